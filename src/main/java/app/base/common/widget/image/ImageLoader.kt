package app.base.common.widget.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads pictures into image views (Glide). */
object ImageLoader {

    /** Loads [url] into [view], cropped round when [circle], showing [placeholder] until it is there. */
    fun load(view: ImageView, url: String?, circle: Boolean, placeholder: Drawable?) {
        var request = Glide.with(view).load(url).placeholder(placeholder)
        if (circle) request = request.circleCrop()
        request.into(view)
    }
}
