/*
 * Loads or preloads an image into an ImageView through Glide. Both entry points pass request a
 * block that sets options and then calls show or preload; request builds the Glide request from
 * the view's context and runs that block before disabling animation and targeting the view. Both
 * entry points return true in every case.
 */
package app.image.impl

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.image.loader.ImageLoadCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

class ImageLoaderImpl : ImageLoadCallback {

    override fun loadImage(view: ImageView, source: Any, placeholder: Int, error: Int, width: Int, height: Int): Boolean {
        request(view, source) { builder, _ ->
            applyOptions(builder, width, height, placeholder, error)
            builder.show()
        }
        return true
    }

    override fun preloadImage(view: ImageView, source: Any, placeholder: Int, error: Int, width: Int, height: Int): Boolean {
        request(view, source) { builder, _ ->
            applyOptions(builder, width, height, placeholder, error)
            builder.preload()
        }
        return true
    }

    fun request(view: ImageView, source: Any, block: (RequestBuilder<Drawable>, RequestBuilder<Drawable>) -> Unit) {
        val builder = Glide.with(view.context).load(source)

        // Apply blocks
        block(builder, builder)

        // Defaults
        builder.dontAnimate()

        // Target
        builder.into(view)
    }

    /**
     * Calls override only when both sides are positive, so 0 by 200 keeps the source size; a zero
     * placeholder or error id falls back to ImageDefaults.placeholder for both.
     */
    fun applyOptions(builder: RequestBuilder<*>, width: Int, height: Int, placeholder: Int, error: Int) {
        if (width > 0 && height > 0) builder.override(width, height)

        if (placeholder != 0) builder.placeholder(placeholder) else builder.placeholder(ImageDefaults.placeholder)
        if (error != 0) builder.error(error) else builder.error(ImageDefaults.placeholder)
    }

}
