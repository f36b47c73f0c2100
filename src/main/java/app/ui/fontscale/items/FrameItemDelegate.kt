package app.ui.fontscale.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.auth.settings.Consumer
import app.ad.nativead.model.AdResult
import ad.state.model.AdSlotInfo
import app.image.request.ImageRequest
import com.drakeet.multitype.ItemViewBinder
import androidx.lifecycle.LifecycleOwner
import app.router.config.host.ViewGroupHost
import app.router.config.host.ViewGroupHostFactory
import app.news.hot.fragment.R
import ad.loader.bridge.AdLoader

/**
 * Delegate for rendering ad items in a RecyclerView.
 *
 * This delegate manages ad loading and display through the [AdLoader].
 *
 * @property binding Passed to every [AdSlotInfo] this delegate creates
 * @property factory Receives the results of the ads loaded through [AdLoader]
 * @see AdLoader for ad loading implementation
 */
class FrameItemDelegate(
    private val binding: LifecycleOwner,
    private val factory: Consumer<AdResult<AdSlotInfo>>
) : ItemViewBinder<ImageRequest, FrameItemDelegate.FrameHolder>() {

    /**
     * Binds an ad to the view holder.
     *
     * If the ad is already loaded, updates the container. Otherwise, initiates
     * a new ad load through [AdLoader].
     *
     * @param holder The frame view holder to bind
     * @param item The ad item to display
     */
    override fun onBindViewHolder(holder: FrameHolder, item: ImageRequest) {
        val target = item.target
        when (target) {
            null -> {
                val slotInfo = AdSlotInfo(item.url, binding, item.thumbnail)
                slotInfo.setNextSlot(item.fallback)
                item.target = AdLoader.instance.loadAd(slotInfo, holder.state, factory)
            }
            else -> {
                target.source = holder.state
            }
        }
    }

    /**
     * Creates a new view holder for ad items.
     *
     * The holder contains a [FrameLayout] that acts as the ad container.
     *
     * @param inflater Layout inflater for inflating views
     * @param group Parent ViewGroup for the new view
     * @return A new [FrameHolder] instance
     */
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        group: ViewGroup
    ): FrameHolder {
        val frameLayout = FrameLayout(group.context)
        frameLayout.id = R.id.ad_container;
        frameLayout.layoutParams = FrameLayout.LayoutParams(-1, -2)
        return FrameHolder(frameLayout)
    }

    /**
     * View holder for ad items.
     *
     * Contains a [FrameLayout] for ad content and a [ViewGroupHost] built on it.
     *
     * @property frame The container layout for ad views
     * @property state The host wrapping [frame]
     */
    class FrameHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        val frame: FrameLayout = itemView as FrameLayout
        val state: ViewGroupHost = ViewGroupHostFactory.create(frame)
    }
}
