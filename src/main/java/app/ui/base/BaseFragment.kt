package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.model.TextToggle
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * Fragment over the data-binding layout [getLayoutId] and a [BaseViewModel] of type [VM].
 * Once the view exists it calls, in order: initViews, initListeners, bindListeners,
 * observeLiveData, initData and onPageReady. [uiScope] lives as long as the view.
 */
abstract class BaseFragment<B : ViewDataBinding, VM : BaseViewModel> : Fragment() {

    /** The binding of the current view; set in onCreateView. */
    lateinit var binding: B

    /** The page's ViewModel: the fragment's own [VM] from a ViewModelProvider. */
    val baseViewModel: VM by lazy { ViewModelProvider(this).get(viewModelClass()) }

    /** The ViewModel whose loading state [showLoading] and [hideLoading] set. */
    protected open val pageViewModel: VM get() = baseViewModel

    private var scope: CoroutineScope? = null

    /** Main-thread scope of the current view; cancelled in onDestroyView. */
    val uiScope: CoroutineScope
        get() = scope ?: CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also { scope = it }

    /** The data-binding layout the view is inflated from. */
    abstract fun getLayoutId(): Int

    open fun initViews() {}

    open fun initListeners() {}

    open fun bindListeners() {}

    /** Starts observing the ViewModel's LiveData. */
    open fun observeLiveData() {}

    open fun initData() {}

    /** Called last, when the page is set up. */
    open fun onPageReady() {}

    /** Drops the views the fragment cached; subclasses call it when their view goes. */
    open fun clearCachedViews() {}

    /** Shows the loading state with [text] through the ViewModel. */
    fun showLoading(text: String) {
        pageViewModel.loadState.value = TextToggle(true, text)
    }

    /** Ends the loading state. */
    fun hideLoading() {
        pageViewModel.loadState.value = TextToggle(false)
    }

    /** The class given as VM by the subclass. */
    @Suppress("UNCHECKED_CAST")
    private fun viewModelClass(): Class<VM> {
        var type: Class<*>? = javaClass
        while (type != null) {
            val superType = type.genericSuperclass
            if (superType is ParameterizedType && superType.actualTypeArguments.size == 2) {
                val argument = superType.actualTypeArguments[1]
                val raw = if (argument is ParameterizedType) argument.rawType else argument
                if (raw is Class<*> && BaseViewModel::class.java.isAssignableFrom(raw)) {
                    return raw as Class<VM>
                }
            }
            type = type.superclass
        }
        return BaseViewModel::class.java as Class<VM>
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListeners()
        bindListeners()
        observeLiveData()
        initData()
        onPageReady()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        scope?.cancel()
        scope = null
        binding.unbind()
    }
}
