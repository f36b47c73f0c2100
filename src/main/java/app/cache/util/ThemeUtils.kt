/*
 * Resolves a theme attribute to a resource id, and resolveThemeAttrOrDefault falls back to
 * ThemeDefaults.fallbackRes when the result is 0.
 */
package app.cache.util

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import app.cache.ThemeAttrs
import app.cache.ThemeDefaults

object ThemeUtils {

    @JvmStatic
    fun resolveThemeAttrOrDefault(context: Context): Int =
        resolveThemeAttr(context, ThemeAttrs.defaultAttr).takeIf { it != 0 } ?: ThemeDefaults.fallbackRes

    @JvmStatic
    fun resolveThemeAttr(context: Context, @AttrRes attrRes: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attrRes, typedValue, true)
        // resourceId stays 0 when the attribute is unset or resolves to an inline value, which is
        // what triggers that fallback.
        return typedValue.resourceId
    }
}
