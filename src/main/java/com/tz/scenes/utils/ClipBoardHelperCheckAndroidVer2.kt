/*
 * Declares an internal singleton function object whose invoke does nothing.
 */
package com.tz.scenes.utils

internal object ClipBoardHelperCheckAndroidVer2 : () -> Unit {
    override fun invoke() {
    }
}
