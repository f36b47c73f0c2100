/*
 * Dialog showing the gold a step tier paid. The title and amount are kept in the fragment's
 * arguments, createBinding inflates GoldRewardBinding, and onViewCreated fills the texts. The
 * confirm button reports the amount through deliverResult and then dismisses, with
 * BtnInterfaceObserver as the result observer.
 */
package core.app.running.module.stepreward.dialog.gold

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.dialog.BaseDialogFragment
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver
import core.app.running.module.stepreward.databinding.GoldRewardBinding

/** The gold a step tier paid: [title] and [amount]; its button delivers the amount to the caller and closes it. */
class GoldRewardDialog() : BaseDialogFragment<Int>() {

    /**
     * Values go into arguments rather than fields, so they survive a recreation through the no-arg
     * constructor.
     */
    constructor(title: String, amount: Int) : this() {
        arguments = Bundle().apply { putString("title", title); putInt("amount", amount) }
    }

    /**
     * Read from arguments on each access; an empty string when the arguments or the title are
     * absent.
     */
    private val title: String get() = arguments?.getString("title").orEmpty()
    /**
     * Zero when the arguments or the amount are absent.
     */
    private val amount: Int get() = arguments?.getInt("amount") ?: 0

    /**
     * Set only in createBinding, so reading it before that call throws.
     */
    private lateinit var binding: GoldRewardBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        GoldRewardBinding.inflate(inflater, container, false).also { binding = it }

    override fun createResultObserver(): ReactiveFragmentResultObserver<Int> = BtnInterfaceObserver(this)

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.text = title
        binding.goldText.text = amount.toString()
        binding.confirmButton.setOnClickListener {
            // The result goes out before the dismiss; the state-loss variant lets the dismiss go
            // through even after the host has saved its state.
            deliverResult(amount)
            dismissAllowingStateLoss()
        }
    }

    companion object {
        val dialogTag: String = GoldRewardDialog::class.java.simpleName
    }
}
