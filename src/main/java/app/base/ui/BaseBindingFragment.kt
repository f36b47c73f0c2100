package app.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * Fragment whose view is a data binding made by [createBinding]. Once the view exists it calls
 * [onViewReady], then [initData]. [uiScope] runs coroutines on the main thread while the view
 * lives; it is cancelled, and the binding unbound, when the view is destroyed.
 */
abstract class BaseBindingFragment<T : ViewDataBinding> : Fragment() {

    /** The binding of the current view. */
    lateinit var binding: T

    private var scope: CoroutineScope? = null

    /** Main-thread scope of the current view; cancelled in onDestroyView. */
    val uiScope: CoroutineScope
        get() = scope ?: CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also { scope = it }

    /** Makes the binding of the fragment's view. */
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    /** The binding; only while the view exists. */
    fun requireBinding(): T = binding

    /** Called from onCreate, before the view exists. */
    open fun onInit(savedInstanceState: Bundle?) {}

    /** Called once the view and its binding exist, before [onViewReady]: reads the fragment's arguments. */
    open fun initArguments() {}

    /** Called once the view and its binding exist. */
    open fun onViewReady() {}

    /** Called the first time the fragment is resumed (shown to the user). */
    open fun onFirstVisible() {}

    private var visibleOnce = false

    /** Called after [onViewReady] to load the page's data. */
    open fun initData() {}

    /** Drops what the fragment cached for its view; subclasses call it when their view goes. */
    open fun clearCache() {}

    /** The main-thread scheduler, for the fragment's Rx chains. */
    protected fun mainScheduler(): io.reactivex.rxjava3.core.Scheduler =
        io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onInit(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = createBinding(inflater, container)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initArguments()
        onViewReady()
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (!visibleOnce) {
            visibleOnce = true
            onFirstVisible()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        scope?.cancel()
        scope = null
        binding.unbind()
    }
}
