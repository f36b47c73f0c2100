package app.base.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import android.app.ProgressDialog

/**
 * Abstract base class for fragments with common lifecycle and loading management.
 */
abstract class BaseFragment : Fragment() {

    // Set when the view is created; the first resume after that runs the setup callbacks once.
    var pendingLoad = false
    val loadingDialog by lazy { ProgressDialog(requireContext()) }

    abstract fun loadData()
    abstract fun bindListeners()
    abstract fun setupViews()

    fun finishActivity() {
        activity?.finish()
    }

    fun dismissLoading() {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dismissLoading()
    }

    override fun onResume() {
        super.onResume()
        if (pendingLoad) {
            pendingLoad = false
            loadData()
            bindListeners()
            setupViews()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pendingLoad = true
    }
}
