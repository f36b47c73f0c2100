/*
 * Starts screens through the app router, and holds two JSON helpers. Each navigate method builds
 * the route, attaches the caller's value as one string extra and navigates. They differ only in
 * the route and key strings and in what they navigate from. toJson and fromJson hand their work to
 * JsonUtil and may return null.
 */
package app.livedata.sync

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import app.router.RouteBuilder
import app.util.JsonUtil
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor

object RouteNavigator {
    @JvmStatic
    fun navigateFromActivity(activity: Activity, value: String) {
        RouteBuilder.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), 90))
            .withString(StringDecoder.decode(byteArrayOf(), 95), value)
            .navigation(activity)
    }

    @JvmStatic
    fun navigateFromContext(context: Context, value: String) {
        RouteBuilder.getInstance()
            .build(StringDecryptor.decrypt2(byteArrayOf(), 203))
            .withString(StringDecryptor.decrypt2(byteArrayOf(), 209), value)
            .navigation(context)
    }

    @JvmStatic
    fun toJson(obj: Any): String? = JsonUtil.toJson2(obj)

    @JvmStatic
    fun <T> fromJson(json: String, clazz: Class<T>): T? = JsonUtil.fromJson2(json, clazz)

    /**
     * requireContext throws IllegalStateException if the fragment is not attached to a context.
     */
    @JvmStatic
    fun navigateFromFragment(fragment: Fragment, value: String) {
        RouteBuilder.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), 59))
            .withString(StringDecoder.decode(byteArrayOf(), 213), value)
            .navigation(fragment.requireContext())
    }
}
