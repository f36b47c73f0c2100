/*
 * Shows a full-screen dialog with a transparent background that logs a show event, loads an ad
 * into its container and closes on a close tap or after five seconds. Setup runs from
 * onActivityCreated, once the binding from createBinding exists. Every view teardown reports
 * result code -1 through setResultCode. The observer from createResultObserver receives that code.
 */
package rallavel.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import androidx.databinding.ViewDataBinding
import app.ui.dialog.AdDialogFragment
import ad.display.AdManager
import app.anim.transition.CountdownTimer as TransitionTimer
import app.cache.debug.EventDispatcher
import app.step.module.cash.databinding.LuckyGiftBagBinding
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver
import java.util.concurrent.TimeUnit

class LuckyGiftBagDialog : AdDialogFragment<Int>() {

    companion object {
        val TAG = LuckyGiftBagDialog::class.java.simpleName
    }

    /**
     * Returned by getTagName as this dialog's tag name; nothing else in the class reads it.
     */
    private val productKey = "double_mfzs"

    private lateinit var binding: LuckyGiftBagBinding
    /**
     * Read only by shouldShowAd; this class never reassigns it, so it stays true.
     */
    private var dismissEnabled = true

    override fun createResultObserver(): ReactiveFragmentResultObserver<Int> {
        return BtnInterfaceObserver(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // Kept in a field because setupViews reads adContainer and close from it later. Passing
        // false for attachToRoot leaves attaching the view to the dialog framework.
        binding = LuckyGiftBagBinding.inflate(inflater, container, false)

        return binding
    }

    override fun getDialogHeight(): Int {
        return LayoutParams.MATCH_PARENT
    }

    override fun getDialogWidth(): Int {
        return LayoutParams.MATCH_PARENT
    }

    override fun getBackgroundDrawable(): Drawable? {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // setupViews hands viewLifecycleOwner to the ad load, so it runs here, after the view has
        // been created.
        setupViews()

    }

    override fun onDestroyView() {
        // Set on every teardown, whether the close button, the timer or the host removed the
        // dialog.
        setResultCode(-1)
        super.onDestroyView()
    }

    override fun getTagName(): String {
        return productKey
    }

    override fun shouldShowAd(): Boolean {
        return dismissEnabled
    }

    private fun scheduleAutoDismiss() {
        // After 5 seconds the timer calls dismissAllowingStateLoss. That variant does not throw if
        // the host's state was already saved when the timer fires.
        TransitionTimer(this)
            .schedule(TimeUnit.SECONDS, 5L) {
                dismissAllowingStateLoss()
            }
    }

    private fun setupViews() {
        EventDispatcher.instance.onEvent("Z_8888_result_show")
        // Fills placement "load_msg" into adContainer for as long as the view lifecycle lasts; the
        // status callback ignores its result.
        AdManager.showAdInto(
            "load_msg",
            binding.adContainer,
            viewLifecycleOwner
        ) {
            // the ad status is not used here
        }
        // A tap logs its own click event before dismissing, which keeps it separate from the
        // unlogged timer close.
        binding.close.setOnClickListener {
            EventDispatcher.instance.onEvent("Z_8888_result_click")
            dismissAllowingStateLoss()
        }
        scheduleAutoDismiss()
    }

}
