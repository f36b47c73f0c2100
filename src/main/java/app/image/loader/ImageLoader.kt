/*
 * Lazily created singleton that keeps an optional ImageLoadCallback in its ValueHolder base and
 * forwards every load or preload to it. Each call goes through resolveListener, which reads the
 * held value. When that value is null, it logs an error through DefaultCacheKey and the call
 * returns false. The Safe variants default the numeric arguments to zero and reuse cacheKey as
 * fallbackKey.
 */
package app.image.loader

import android.graphics.Bitmap
import android.widget.ImageView
import app.auth.settings.Consumer
import app.auth.settings.Result2
import app.cache.log.error
import app.core.base.ValueHolder
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor

class ImageLoader : ValueHolder<ImageLoadCallback?>(), ImageLoadCallback {
    companion object {

        /**
         * Kotlin's default lazy mode synchronizes creation, so concurrent first calls still share
         * one instance.
         */
        private val instance: Lazy<ImageLoader> = lazy { ImageLoader() }

        init {
            // Decrypted once when the class loads; the result is not used.
            StringDecryptor.decrypt2(byteArrayOf(), 0xd0)
        }

        /**
         * Returns the same instance as getImageLoader.
         */
        fun getInstance(): ImageLoader {
            return getImageLoader()
        }

        fun getImageLoader(): ImageLoader {
            return instance.value
        }
    }

    fun loadImageSafe(
        view: ImageView,
        path: Any,
        cacheKey: Int = 0,
        width: Int = 0,
        fallbackResId: Int = 0,
    ): Boolean {
        // Reuses cacheKey as fallbackKey, so loadImageSafe(v, p, 5) becomes loadImage(v, p, 5, 5,
        // 0, 0).
        return loadImage(view, path, cacheKey, cacheKey, width, fallbackResId)
    }

    fun preloadImageSafe(
        view: ImageView,
        path: Any,
        cacheKey: Int = 0,
        width: Int = 0,
        fallbackResId: Int = 0,
    ): Boolean {
        // Applies the same key reuse as loadImageSafe, but for preloading.
        return preloadImage(view, path, cacheKey, cacheKey, width, fallbackResId)
    }

    override fun loadImage(
        view: ImageView,
        path: Any,
        cacheKey: Int,
        fallbackKey: Int,
        width: Int,
        fallbackResId: Int,
    ): Boolean {
        // A null callback yields false; otherwise the callback's own Boolean is returned
        // unchanged.
        return resolveListener()?.loadImage(
            view,
            path,
            cacheKey,
            fallbackKey,
            width,
            fallbackResId,
        ) ?: false
    }

    override fun preloadImage(
        view: ImageView,
        path: Any,
        cacheKey: Int,
        fallbackKey: Int,
        width: Int,
        fallbackResId: Int,
    ): Boolean {
        return resolveListener()?.preloadImage(
            view,
            path,
            cacheKey,
            fallbackKey,
            width,
            fallbackResId,
        ) ?: false
    }

    /**
     * callback is invoked only when no ImageLoadCallback is held, and it receives a Result2
     * created from a decoded message. The load methods pass no callback.
     */
    fun resolveListener(
        callback: Consumer<Result2<Bitmap>>? = null,
    ): ImageLoadCallback? {
        var listener = getValue()
        if (listener == null) {
            DefaultCacheKey.error(
                StringDecoder.decode(byteArrayOf(), 0xb9),
                StringDecryptor.decrypt2(byteArrayOf(), 0x18),
            )
            listener = null
            callback?.accept(Result2.create(message = StringDecoder.decode(byteArrayOf(), 0x22)))
        }
        return listener
    }
}
