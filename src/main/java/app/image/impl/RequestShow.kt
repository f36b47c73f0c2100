package app.image.impl

import com.bumptech.glide.RequestBuilder

/**
 * Marks [this] request as one whose image is shown: ImageLoaderImpl.loadImage calls it where
 * preloadImage calls `preload()`; the image is then shown by the `into(view)` every request ends with,
 * so, unlike `preload()`, it starts no load of its own.
 */
internal fun RequestBuilder<*>.show(): RequestBuilder<*> = this
