/*
 * Base fragment that supplies a lazily created view model and reacts to its LiveData. A UI state
 * toggles a toast, and a true finish signal closes the host activity. Subclasses may override
 * createViewModel; by default it returns baseViewModel.
 */
package app.ui.base

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.model.TextToggle
import app.toast.ToastViewModel
import app.toast.ToastViewModelImpl

abstract class BaseVmFragment<T: ViewDataBinding, VM: BaseViewModel> : BaseFragment<T, VM>() {

    /**
     * Built on first access, so createViewModel runs once per fragment instance.
     */
    val viewModel: VM by lazy {
        createViewModel()
    }

    override val pageViewModel: VM get() = viewModel

    /**
     * Created on first use, because requireActivity throws before the fragment is attached.
     */
    private val toast: ToastViewModel by lazy { ToastViewModelImpl(requireActivity()) }

    override fun observeLiveData() {
        viewModel.uiStateLiveData().observe(this, Observer { handleUiState(it) })
        viewModel.finishLiveData().observe(this, Observer {
            // A false value is ignored; only true finishes the activity.
            if (it) {
                requireActivity().finish()
            }
        })
    }

    open fun createViewModel(): VM = baseViewModel

    private fun handleUiState(uiState: TextToggle) {
        // An enabled state sets the text before showing, so the toast displays the latest text; a
        // disabled state hides it whatever its text.
        if (uiState.enabled) {
            toast.showText(uiState.text)
            toast.show()
        } else {
            toast.hide()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
