/*
 * Opens the ad dialog for a placement key through the fragment manager. loadAd builds the dialog
 * arguments and hands them to showAd, which creates the dialog and shows it.
 */
package ad.dialog.fragment

import androidx.fragment.app.FragmentManager
import app.common.text.codec.impl.StringDecoder
import app.auth.settings.Consumer
import app.ad.nativead.model.AdResult
import ad.state.model.AdSlotInfo
import ad.dialog.fragment.AdDialogFragment as AdDialog
import ad.dialog.fragment.AdDialogFragment.DialogArgs

object AdLauncher {

    fun loadAd(positionKey: String, fm: FragmentManager, delayed: Boolean = true, callback: Consumer<AdResult<AdSlotInfo>>) {
        // The delayed flag sets both retryable and closeable, and fullscreen is always false; for
        // example, delayed=false gives a dialog that is neither retryable nor closeable.
        val ddb = DialogArgs(positionKey, retryable = delayed, fullscreen = false, closeable = delayed)
        showAd(ddb, fm, callback)
    }

    fun showAd(dialogArgs: DialogArgs, fm: FragmentManager, callback: Consumer<AdResult<AdSlotInfo>>) {
        // The fragment tag ends with the ad id.
        AdDialog.newInstance(dialogArgs, callback).show(fm, StringDecoder.decode(byteArrayOf(), 0x01) + dialogArgs.getAdId())
    }
}
