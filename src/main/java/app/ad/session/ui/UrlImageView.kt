/*
 * Loads its image from imageUrl once per URL value, putting the request off until layout so the
 * view's size can be passed to ImageLoader. Setting a different URL clears loadStarted and
 * requests a new layout; onLayout then claims the flag and issues one preload.
 */
package app.ad.session.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.cache.util.DensityUtil
import app.image.loader.ImageLoader
import app.util.crypto.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

class UrlImageView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var imageUrl: String = ""
        set(value) {
            if (value != field) {
                field = value
                loadStarted.set(false)
                requestLayout()
            }
        }
    val loadStarted = AtomicBoolean(false)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    companion object {
        private val cipherBytes = byteArrayOf()
        init {
            StringDecoder.decode(cipherBytes, 0)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        
        val width = right - left
        val height = bottom - top
        
        // compareAndSet lets only the first layout after a URL change start a load, however often
        // layout runs; an empty URL leaves the flag unset.
        if (imageUrl.isNotEmpty() && loadStarted.compareAndSet(false, true)) {
            if (width > 0 || height > 0) {
                // Square target sized by the larger side, e.g. 300x200 requests 300x300.
                val size = maxOf(width, height)
                ImageLoader.getInstance().preloadImageSafe(
                    this,
                    imageUrl,
                    0,
                    size,
                    size
                )
            } else {
                // When both sides are zero, falls back to the dpToPx values for 360 by 640.
                val metrics = DensityUtil
                val defaultWidth = metrics.dpToPx(360f)
                val defaultHeight = metrics.dpToPx(640f)

                ImageLoader.getInstance().preloadImageSafe(
                    this,
                    imageUrl,
                    0,
                    defaultWidth,
                    defaultHeight
                )
            }
        }
    }
}
