package ads.cpu.feed

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import ad.state.model.AdSlotInfo
import app.ad.nativead.model.AdResult
import app.ads.template.ViewFactory
import app.auth.settings.Consumer
import app.image.request.ImageRequest
import app.social.model.ShareData
import app.social.model.ShareKey
import app.social.model.ShareListener
import app.ui.fontscale.items.FontPreviewItem
import app.ui.fontscale.items.FontScaleSampleItem
import app.ui.fontscale.items.FrameItemDelegate
import app.ui.fontscale.items.ImagesItem
import app.ui.fontscale.items.NewsItemAdapter
import app.ui.fontscale.items.TextItemDelegate
import app.ui.item.ItemViewHolder
import app.ui.item.SecondItemViewHolder
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * The rows of the news lists: [loadAd] registers the news rows (chosen by the item's type, see
 * CpuFeedAds.convert), [bindAd] the ad cards the view models insert ([createAdItem], [createSpacingItem]).
 */
object AdCardHelper {

    /** Registers the news rows of [category]; their views report to the listener registered under it. */
    fun loadAd(activity: FragmentActivity, adapter: MultiTypeAdapter, category: String) {
        adapter.register(ShareData::class.java).to(
            TextItemDelegate(category),
            NewsItemAdapter(category),
            ImagesItem(category),
            FontPreviewItem(category),
            FontScaleSampleItem(category),
        ).withLinker { _, item -> rowOf(item) }
    }

    /** Registers the ad cards; their clicks, shows and closes go to [listener]. */
    fun bindAd(activity: FragmentActivity, adapter: MultiTypeAdapter, listener: ShareListener?) {
        adapter.register(ImageRequest::class.java, FrameItemDelegate(activity, Consumer { result ->
            report(activity, listener, result)
        }))
    }

    /** The template of the ad card inserted at [position]. */
    fun createAdItem(position: Int): ViewFactory = ItemViewHolder()

    /** The template the ad card at [position] falls back to. */
    fun createSpacingItem(position: Int): ViewFactory = SecondItemViewHolder()

    /** The loaded items in the order they are shown: the contents first, the ads after them. */
    fun sortAdItems(items: List<Any>): List<Any> = items.sortedBy { (it as? ShareData)?.type == 5 }

    /** The tab of a news category: its name. */
    fun createAdTextView(context: Context, item: ShareKey): View =
        TextView(context).apply { text = item.keyId }

    private fun rowOf(item: ShareData): Int = when (item.type) {
        1 -> if ((item.tags?.size ?: 0) >= 3) 2 else 1
        3, 4 -> 3
        5 -> 4
        else -> 0
    }

    private fun report(context: Context, listener: ShareListener?, result: AdResult<AdSlotInfo>) {
        val slot = result.data ?: return
        when (result.status) {
            AdStatus.CLICK -> listener?.onShareClick(context, slot)
            AdStatus.CLOSE -> listener?.onShareCancel(context, slot)
            AdStatus.SHOW_SUCCESS -> listener?.onShareComplete(context, slot)
            else -> {}
        }
    }
}
