package app.ui.callback

/** A running ad request or shown ad that its holder can close (ad.loader.bridge.AdLoader, ImageRequest.target). */
interface Filter {
    fun close()
}
