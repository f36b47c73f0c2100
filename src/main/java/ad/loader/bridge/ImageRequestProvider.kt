/*
 * Defines how ad results are fetched by resource key, how an ad is loaded into a view host, and
 * how keys map to integer codes.
 */
package ad.loader.bridge

import app.ad.nativead.model.AdResult
import app.auth.settings.Consumer
import ad.state.model.AdSlotInfo
import app.ui.callback.Filter
import app.ui.callback.ViewHost

interface ImageRequestProvider {
    fun fetchImage(
        resourceKey: String,
        listener: Consumer<AdResult<AdSlotInfo>>,
    ): Boolean

    /**
     * Unlike fetchImage, this reports through a nullable Filter rather than a Boolean.
     */
    fun loadAd(
        slotInfo: AdSlotInfo,
        viewHost: ViewHost,
        listener: Consumer<AdResult<AdSlotInfo>>,
    ): Filter?

    fun resolveKeyCode(resourceKey: String): Int
}
