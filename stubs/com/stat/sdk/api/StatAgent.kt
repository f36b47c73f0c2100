/* Stand-in for the stat SDK's event agent (the analytics service can't be had): each event is written to the log. */
package com.stat.sdk.api

import android.util.Log

object StatAgent {
    fun onEvent(event: String, params: Map<String, String>) {
        Log.i("StatAgent", "$event $params")
    }
}
