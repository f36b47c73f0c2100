/*
 * Looks up text and colors in the resources held by AppContext, resolving colors with no theme.
 */
package app.util

import androidx.core.content.res.ResourcesCompat
import app.context.AppContext

object TextResources {
    fun getText2(resId: Int): CharSequence {
        return AppContext.resources3.getText(resId)
    }

    fun getColor(resId: Int): Int {
        return ResourcesCompat.getColor(AppContext.resources3, resId, null)
    }
}
