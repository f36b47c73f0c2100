/*
 * Top-level view helpers: child lookup and text setting that print and swallow exceptions, a
 * debounced click extension, a network availability check and a plain inflate wrapper.
 */
package app.view

import android.content.Context
import android.net.ConnectivityManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.util.crypto.StringDecoder
import java.util.concurrent.TimeUnit

// 从父视图中查找子视图
inline fun <reified T : View> findViewById(parent: View, id: Int): T? {
    // Any exception during lookup is printed and becomes null, so callers must handle null as well
    // as a missing id.
    return try {
        parent.findViewById<T>(id)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

// 为视图设置点击监听器
fun View.setDebouncedClickListener(interval: Long = 500L, unit: TimeUnit = TimeUnit.MILLISECONDS, action: (View) -> Unit) {
    // With the defaults, a second tap within 500 ms is ignored.
    setOnClickListener(DebouncingClickListener(interval, unit, action))
}

fun isNetworkAvailable(context: Context?): Boolean {
    if (context != null) {
        val cm =
            context.getSystemService(StringDecoder.decode(byteArrayOf(), 115)) as ConnectivityManager
        val networkInfo = cm.activeNetworkInfo
        // No active network gives false, and so does a null context.
        return networkInfo?.isAvailable ?: false
    }
    return false
}


fun inflate2(
    context: Context,
    @LayoutRes layoutId: Int,
    root: ViewGroup,
    attachToRoot: Boolean
): View {
    val inflate = LayoutInflater.from(context).inflate(layoutId, root, attachToRoot)
    return inflate
}

fun setTextById(viewContent: View, id: Int, text: String): Unit {
    try {
        // A missing view is skipped by the safe call. Other exceptions are only printed, so a
        // failed write goes unnoticed.
        viewContent.findViewById<TextView>(id)?.text = text
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
}
