package imageloader.view.ext

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Image loading into image views. */
object ImageViewExt {

    /** Loads the drawable resource [resId] into [view]. */
    fun loadImage(view: ImageView, resId: Int) {
        Glide.with(view).load(resId).into(view)
    }
}
