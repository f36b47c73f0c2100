/*
 * Resolves a lifecycle owner or a FragmentManager from a Context by checking its runtime type. A
 * FragmentActivity or a Fragment is accepted, and any other value throws IllegalArgumentException
 * with a decoded message.
 */
package app.ui.util2

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.util.crypto.string.decode.StringDecoder
import androidx.lifecycle.LifecycleOwner

/**
 * 从 Context 获取宿主或 FragmentManager 的工具函数
 */
object FragmentUtils {

    /**
     * 获取宿主
     * 支持 FragmentActivity 和 Fragment 作为宿主
     */
    @JvmStatic
    fun requireHost(context: Context): LifecycleOwner {
        // The value is widened to Any so the when can test it against Fragment, which is not a
        // Context type.
        val host: Any = context
        return when (host) {
            is FragmentActivity -> host
            is Fragment -> host
            else -> throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 233))
        }
    }

    /**
     * 获取 FragmentManager
     * 支持 FragmentActivity 和 Fragment 作为宿主
     */
    @JvmStatic
    fun getFragmentManager(context: Context): FragmentManager {
        val host: Any = context
        return when (host) {
            is FragmentActivity -> host.supportFragmentManager
            is Fragment -> host.childFragmentManager
            else -> throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 60))
        }
    }


}
