/*
 * Defines the calls that ImageLoader forwards; both take identical arguments and return a Boolean,
 * which ImageLoader turns into false when no implementation is held.
 */
package app.image.loader

import android.widget.ImageView

interface ImageLoadCallback {
    fun loadImage(
        view: ImageView,
        path: Any,
        cacheKey: Int,
        fallbackKey: Int,
        width: Int,
        fallbackResId: Int,
    ): Boolean

    fun preloadImage(
        view: ImageView,
        path: Any,
        cacheKey: Int,
        fallbackKey: Int,
        width: Int,
        fallbackResId: Int,
    ): Boolean
}
