/*
 * Reports whether the device has a connection. On Android 10 and later it checks network
 * capabilities, and on older versions it uses the deprecated NetworkInfo. getConnectivityManager
 * supplies the system service through AppContextHolder.
 */
package app.cache.util

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor

object NetworkHelper {

    fun isNetworkConnected(): Boolean {
        return try {
            val connectivityManager = getConnectivityManager()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val net = connectivityManager.activeNetwork
                // With no active network the capabilities are null and the result is false.
                val caps = connectivityManager.getNetworkCapabilities(net) ?: return false
                // Only Wi-Fi, cellular or Ethernet transports count, and any other transport gives
                // false.
                when {
                    caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)     -> true
                    caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                    caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                    else -> false
                }
            } else {
                @Suppress("DEPRECATION")
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                activeNetworkInfo != null && activeNetworkInfo.isConnected
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun getConnectivityManager(): ConnectivityManager {
        val app = AppContextHolder.requireApplication()
        val systemService = app.getSystemService(StringDecoder.decode(byteArrayOf(), 173))
            ?: throw NullPointerException(StringDecryptor.decode(byteArrayOf(), 15))
        return systemService as ConnectivityManager
    }
}
