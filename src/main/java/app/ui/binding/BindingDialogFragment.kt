package app.ui.binding

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

/**
 * Activity (despite its name) over a data-binding layout ([getLayoutId]) and a ViewModel of type [VM]:
 * the layout is set as content view on create, then initListeners, initViews, initData and
 * initObservers run in the order of app.base.ui.BaseActivity.
 */
abstract class BindingDialogFragment<VB : ViewDataBinding, VM : ViewModel> : AppCompatActivity() {

    /** The binding of the content view; set in onCreate. */
    lateinit var binding: VB

    /** The activity's ViewModel, from [createViewModel] on first use. */
    val viewModel: VM by lazy { createViewModel() }

    abstract fun getLayoutId(): Int

    abstract fun createViewModel(): VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this
        initListeners()
        initViews(savedInstanceState)
        initData()
        initObservers()
    }

    open fun initListeners() {}

    abstract fun initViews(savedInstanceState: Bundle?)

    open fun initData() {}

    open fun initObservers() {}
}
