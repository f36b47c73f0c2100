package app.flow.support

import android.util.Log

/** Book-keeping of the page flows: a flow no provider can serve is logged before it fails. */
object FlowSupport {
    private const val TAG = "FlowSupport"

    fun onUnsupportedFlow() {
        Log.w(TAG, "unsupported flow")
    }
}
