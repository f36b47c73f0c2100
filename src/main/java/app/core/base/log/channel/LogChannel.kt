package app.core.base.log.channel

import android.util.Log

/**
 * A named log channel: lines go to the Android log under "[name]/tag".
 */
class LogChannel(val name: String) {

    fun log(tag: String, message: String) {
        Log.d("$name/$tag", message)
    }

    companion object {
        @JvmField
        val DEFAULT = LogChannel("app")
    }
}
