package app.common.core.signin.morning.ui.dialog

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.dialog.BaseDialogFragment
import app.common.core.signin.morning.databinding.DialogSignInBinding
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver

/**
 * The early-rise check-in confirmation GetUpEarlyFragment shows once the check-in is allowed; its
 * result (the button, or BUTTON_NEGATIVE when closed otherwise) tells the page to record the check-in.
 */
class SignInDialog : BaseDialogFragment<Int>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val binding = DialogSignInBinding.inflate(inflater, container, false)
        binding.confirmButton.setOnClickListener {
            deliverResult(DialogInterface.BUTTON_POSITIVE)
            dismissAllowingStateLoss()
        }
        return binding
    }

    override fun createResultObserver(): ReactiveFragmentResultObserver<Int> = BtnInterfaceObserver(this)
}
