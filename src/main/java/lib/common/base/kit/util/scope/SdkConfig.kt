package lib.common.base.kit.util.scope

import androidx.lifecycle.LifecycleOwner

/** The request settings of a screen's SDK calls ([host] is the screen): how long a request may take, in seconds. */
class SdkConfig(private val host: LifecycleOwner) {

    fun timeout(): Long = TIMEOUT_SECONDS

    private companion object {
        /** The app's network timeout (app/core/net/NetClient). */
        const val TIMEOUT_SECONDS = 15L
    }
}
