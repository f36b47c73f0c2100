package app.common.event

import androidx.lifecycle.Observer
import app.config2.AppConfig2
import app.util.crypto.StringDecryptor
import kotlin.math.abs

/**
 * Passes a value on at most once every two seconds; values arriving in between are only logged.
 */
abstract class ThrottledObserver<T> : Observer<T> {
    private var lastNotifyTime: Long = 0

    override fun onChanged(value: T) {
        if (abs(System.currentTimeMillis() - lastNotifyTime) >= 2000) {
            deliver(value)
            lastNotifyTime = System.currentTimeMillis()
        } else {
            AppConfig2.createSdk().log(StringDecryptor.decrypt2(byteArrayOf(), 130) + value)
        }
    }

    protected abstract fun deliver(value: T)
}
