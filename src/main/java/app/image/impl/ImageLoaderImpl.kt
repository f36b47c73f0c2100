package app.image.impl

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.image.loader.ImageLoadCallback
import app.media.loading.AdRequest
import app.media.loading.FeatureSwitch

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

    fun request(view: ImageView, source: Any, block: (FeatureSwitch<Drawable>, FeatureSwitch<Drawable>) -> Unit) {
        val builder = AdRequest.getCategoryKey(view.context).load(source)

        // Apply blocks
        block(builder, builder)

        // Defaults
        builder.noAnimation()

        // Target
        builder.into(view)
    }

    fun applyOptions(builder: FeatureSwitch<*>, width: Int, height: Int, placeholder: Int, error: Int) {
        if (width > 0 && height > 0) builder.setSize(width, height)

        if (placeholder != 0) builder.setPlaceholder(placeholder) else builder.setPlaceholder(ImageDefaults.placeholder)
        if (error != 0) builder.setError(error) else builder.setError(ImageDefaults.placeholder)
    }

}
