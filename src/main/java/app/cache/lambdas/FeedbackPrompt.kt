package app.cache.lambdas

import android.app.Activity
import android.app.AlertDialog
import app.cache.debug.DeviceUtils

/**
 * The prompt the RPG mine page's device-id row opens: the device id, for the user to quote when giving feedback.
 */
class FeedbackPrompt(private val activity: Activity) : Runnable {
    override fun run() {
        AlertDialog.Builder(activity)
            .setMessage(DeviceUtils.getDeviceSn())
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
