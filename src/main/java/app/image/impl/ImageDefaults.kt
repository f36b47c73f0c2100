package app.image.impl

import cn.mtjandroidkc.plpctseasy.R

/** What ImageLoaderImpl falls back to when the caller gives no placeholder or error image. */
object ImageDefaults {
    val placeholder: Int = R.drawable.image_placeholder
}
