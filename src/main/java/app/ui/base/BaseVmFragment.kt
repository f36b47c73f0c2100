package app.ui.base

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.model.TextToggle
import app.toast.ToastViewModel
import app.toast.ToastViewModelImpl

abstract class BaseVmFragment<T: ViewDataBinding, VM: BaseViewModel> : BaseFragment<T, VM>() {

    val viewModel by lazy {
        createViewModel()
    }

    override fun observeLiveData() {
        (baseViewModel as BaseViewModel).uiStateLiveData().observe(this, Observer { handleUiState(it) })
        (baseViewModel as BaseViewModel).finishLiveData().observe(this, Observer {
            if (it) {
                requireActivity().finish()
            }
        })
    }

    open fun createViewModel(): ToastViewModel = ToastViewModelImpl(requireActivity())

    private fun handleUiState(uiState: TextToggle) {
        if (uiState.enabled) {
            viewModel.showText(uiState.text)
            viewModel.show()
        } else {
            viewModel.hide()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
