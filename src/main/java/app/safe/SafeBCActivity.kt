/*
 * Records the time the activity is created and, in onDestroy, sends a tracking event whose
 * parameter is a bucket for how long the activity stayed open. onCreate sets the tracker's user id
 * twice: once right away and once more in a coroutine that runs when the lifecycle reaches
 * CREATED.
 */
package app.safe

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.common.event.TrackerBridge
import app.ui.overlay.base.BaseDialogActivity
import com.security.crypto.text.codec.StringDecoder
import app.util.crypto.StringDecryptor
import kotlin.math.abs

class SafeBCActivity : BaseDialogActivity() {

    /**
     * Creation time in epoch milliseconds. It stays 0 until onCreate sets it.
     */
    @JvmField
    var startTime: Long = 0

    fun reportElapsedTime() {
        // Rounds the stay duration in seconds up to its reporting bucket
        fun calcElapsed(): Int {
            // abs keeps the result non-negative if the clock moved backwards. For example, 45
            // seconds falls in 30..59 and reports 60, and 400 seconds is capped at 300.
            val elapsedTime = abs(System.currentTimeMillis() - startTime) / 1000
            return when (elapsedTime) {
                in 0..9 -> 10
                in 10..29 -> 30
                in 30..59 -> 60
                in 60..179 -> 180
                in 180..299 -> 300
                else -> 300
            }
        }

        val timeType = calcElapsed()
        val event = StringDecryptor.decrypt(byteArrayOf(), 112)
        val params = mapOf(StringDecoder.decode(byteArrayOf(), 157) to timeType.toString())
        TrackerBridge.trackEvent(event, params)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TrackerBridge.setUserId(StringDecoder.decode(byteArrayOf(), 124))
        lifecycleScope.launchWhenCreated {
            TrackerBridge.setUserId(StringDecoder.decode(byteArrayOf(), 15))
        }
        startTime = System.currentTimeMillis()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        reportElapsedTime()
        super.onDestroy()
    }
}
