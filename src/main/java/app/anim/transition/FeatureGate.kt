package app.anim.transition

import android.net.ConnectivityManager
import app.cache.util.AppContextHolder

/** Whether a checked feature may go on: the check [choice] selects needs a connected network. */
object FeatureGate {
    fun checkEnabled(choice: Int): Boolean {
        val manager = AppContextHolder.context.getSystemService(ConnectivityManager::class.java)
        @Suppress("DEPRECATION")
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
