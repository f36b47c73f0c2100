/*
 * Binds two kinds of list entries, ContentItem and ConversationItem, into their own layouts. Each
 * entry's itemType picks the layout and then the bind method that fills its views. It also mixes
 * in the library's load-more module.
 */
package app.ui.adapter

import android.view.View
import android.widget.ImageView
import app.cache.util.AppContextHolder
import app.core.base.common.util.image.applyLabelStyle
import app.core.base.common.util.image.loadImage
import app.ui.chat.common.RouteEntry
import app.ui.chat.common.ViewIds
import app.chat.conversation.ContentItem
import app.chat.conversation.ConversationItem
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import ext.ui.dimen.dip

class ItemAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(), com.chad.library.adapter.base.module.LoadMoreModule {
    init {
        // Each type constant is passed as both the view type and the layout resource to inflate.
        addItemType(RouteEntry.item_content, RouteEntry.item_content)
        addItemType(RouteEntry.item_conversation, RouteEntry.item_conversation)
    }

    public override fun convert(holder: BaseViewHolder, entity: MultiItemEntity) {
        // An item type not listed here is left unbound.
        when (entity.itemType) {
            RouteEntry.item_content -> bindBanner(holder, entity)
            RouteEntry.item_conversation -> bindContent(holder, entity)
        }
    }

    fun bindContent(holder: BaseViewHolder, entity: MultiItemEntity) {
        // The cast throws ClassCastException if a non-ConversationItem reports this type.
        val item = entity as ConversationItem
        holder.getView<ImageView>(ViewIds.iv_cover).loadImage(
            data = item.chatId,
            error = AppContextHolder.ToastConfig.context().dip(3),
            urlTag = item.position
        )
        holder.setText(ViewIds.tv_title, item.title)
        // Both badges get the inverse of selected, so a selected item passes false.
        applyLabelStyle(holder.getView<View>(ViewIds.badge_top),
            !item.selected.get(), item.backgroundRes, item.textColorRes)
        holder.setText(ViewIds.tv_summary, item.summary)
        applyLabelStyle(holder.getView<View>(ViewIds.badge_bottom),
            !item.selected.get(), item.iconRes, item.paddingRes)
    }

    fun bindBanner(holder: BaseViewHolder, entity: MultiItemEntity) {
        val item = entity as ContentItem
        // The cover loads from title and is tagged with textColorRes. The error value is 3 dip,
        // scaled by the context from AppContextHolder.ToastConfig.
        holder.getView<ImageView>(ViewIds.iv_cover).loadImage(
            data = item.title,
            error = AppContextHolder.ToastConfig.context().dip(3),
            urlTag = item.textColorRes
        )
        holder.setText(ViewIds.tv_title, item.subtitle)
        holder.setText(ViewIds.tv_subtitle, item.imageUrl)
    }
}
