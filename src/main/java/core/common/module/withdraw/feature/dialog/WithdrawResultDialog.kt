/*
 * Shows a one-button alert for a withdrawal outcome. newInstance stores the flag in the fragment
 * arguments, and onCreateDialog reads it back through success, so the outcome is still there when
 * the fragment is recreated.
 */
package core.common.module.withdraw.feature.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import cn.mtjandroidkc.plpctseasy.R

/** The outcome of a withdrawal request: accepted, or refused by the server. */
class WithdrawResultDialog : DialogFragment() {

    /**
     * Throws when there is no arguments bundle, so create the dialog with newInstance. A bundle
     * without the key reads as false, which shows the failed message.
     */
    val success: Boolean get() = requireArguments().getBoolean(ARG_SUCCESS)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(if (success) R.string.withdraw_result_success else R.string.withdraw_result_failed)
            .setPositiveButton(android.R.string.ok, null)
            .create()

    companion object {
        private const val ARG_SUCCESS = "success"

        fun newInstance(success: Boolean): WithdrawResultDialog = WithdrawResultDialog().apply {
            arguments = Bundle().apply { putBoolean(ARG_SUCCESS, success) }
        }
    }
}
