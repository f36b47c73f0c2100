/*
 * Reads the app's label string and converts dp values to pixels, both through the context held by
 * AppContextHolder.
 */
package app.anim.transition

import android.content.Context
import android.util.TypedValue
import app.cache.util.AppContextHolder

/**
 * App resource helpers for name and dimension conversion
 */
object AppResourceHelper {
    
    fun getAppName(): String {
        try {
            val context = AppContextHolder.context;
            val packageManager = context.packageManager;
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0);
            val stringId = packageInfo.applicationInfo.labelRes;
            // A labelRes of 0 or any other failure makes this throw, so the catch path returns an
            // empty string.
            return context.resources.getString(stringId);
        } catch (e: Exception) {
            e.printStackTrace();
        }
        return "";
    }
    
    fun dpToPx(dp: Float): Float {
        val appContext: Context = AppContextHolder.context
        val r = appContext.resources
        // The result is dp times display density, so density 2.0 turns 8f into 16f.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            r.displayMetrics
        )
    }
}
