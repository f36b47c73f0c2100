package app.core.framework.common.value

import app.sdk.kit.runtime.base.factory.session.SessionCallback

/**
 * Source of the app's values; holds the session callback set at start-up.
 */
object ValueSource {

    @Volatile
    private var callback: SessionCallback? = null

    fun setCallback(callback: SessionCallback) {
        this.callback = callback
    }

    /** What the source holds: the session callback set at start-up (null before). */
    fun options(): SessionCallback? = callback
}
