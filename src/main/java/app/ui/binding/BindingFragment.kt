package app.ui.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.base.ui.BaseFragment
import java.lang.reflect.ParameterizedType

/**
 * Fragment over a data-binding layout ([layoutId]) and a ViewModel of type [VM].
 * app.base.ui.BaseFragment runs loadData, bindListeners and setupViews on the first resume
 * after the view is made.
 */
abstract class BindingFragment<B : ViewDataBinding, VM : ViewModel> : BaseFragment() {

    /** The binding of the current view; set in onCreateView. */
    lateinit var binding: B

    /** The fragment's ViewModel, from [createViewModel] on first use. */
    val viewModel: VM by lazy { createViewModel() }

    /** The data-binding layout the view is inflated from. */
    abstract val layoutId: Int

    /** Makes the ViewModel; by default the fragment's own [VM] from a ViewModelProvider. */
    open fun createViewModel(): VM {
        return ViewModelProvider(this).get(viewModelClass())
    }

    /** The class given as VM by the subclass. */
    @Suppress("UNCHECKED_CAST")
    private fun viewModelClass(): Class<VM> {
        var type: Class<*>? = javaClass
        while (type != null) {
            val superType = type.genericSuperclass
            if (superType is ParameterizedType && superType.rawType == BindingFragment::class.java) {
                val argument = superType.actualTypeArguments[1]
                val raw = if (argument is ParameterizedType) argument.rawType else argument
                return raw as Class<VM>
            }
            type = type.superclass
        }
        throw IllegalStateException("${javaClass.name} does not name its ViewModel type")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.unbind()
    }
}
