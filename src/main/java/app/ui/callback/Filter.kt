package app.ui.callback

/** A running ad request or shown ad that its holder can close (ad.loader.bridge.AdLoader, ImageRequest.target). */
interface Filter {
    /** The host the ad is shown in; a recycled list row hands its own (app.ui.fontscale.items.FrameItemDelegate). */
    var source: ViewHost?

    fun close()
}
