package core.common.module.withdraw.feature.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import cn.mtjandroidkc.plpctseasy.R

/**
 * The coins a withdrawal task paid ("+N coins"), for the reward of kind [ARG_TYPE] claimed as order [ARG_ORDER].
 * [listen]'s onClose runs when the user closes it.
 */
class RewardDialog : DialogFragment() {

    private var onClose: (() -> Unit)? = null

    val coins: Int get() = requireArguments().getInt(ARG_COINS)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.withdraw_reward_coins, coins))
            .setPositiveButton(android.R.string.ok, null)
            .create()

    /** Shows the dialog in [manager] under [tag]; returns it, for [listen]. */
    fun showDialog(manager: FragmentManager, tag: String): RewardDialog {
        show(manager, tag)
        return this
    }

    fun listen(onClose: () -> Unit): RewardDialog {
        this.onClose = onClose
        return this
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onClose?.invoke()
    }

    companion object {
        private const val ARG_COINS = "coins"
        private const val ARG_ORDER = "order"
        private const val ARG_TYPE = "type"

        fun newInstance(coins: Int, orderId: String, type: String): RewardDialog = RewardDialog().apply {
            arguments = Bundle().apply {
                putInt(ARG_COINS, coins)
                putString(ARG_ORDER, orderId)
                putString(ARG_TYPE, type)
            }
        }
    }
}
