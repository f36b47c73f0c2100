/*
 * Base for fragments whose view comes from a data binding. inflateView stores the object from
 * createBinding and returns its root, initViews runs after the view exists, and onResume flushes
 * pending bindings. binding is lateinit, so nothing may touch it before inflateView.
 */
package ui.base

import android.os.Bundle
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

abstract class BindingFragment<T : ViewDataBinding> : BaseFragment() {
    lateinit var binding: T

    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup?): View? {
        binding = createBinding(inflater, parent)
        return binding.root
    }

    /**
     * Always 0, because the view here comes from createBinding in inflateView.
     */
    override val layoutRes: Int
        get() = 0

    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): T

    /** Sets up the views and observers once the binding is made. */
    open fun initViews() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        scheduleBindingUpdate()
    }

    fun scheduleBindingUpdate() {
        // The lifecycle owner is assigned on the next frame, so LiveData-backed binding
        // expressions start observing only after that frame.
        Choreographer.getInstance().postFrameCallback {
            binding.lifecycleOwner = this@BindingFragment
        }
    }

    override fun onResume() {
        super.onResume()
        binding.executePendingBindings()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.unbind()
        binding.lifecycleOwner = null
    }
}
