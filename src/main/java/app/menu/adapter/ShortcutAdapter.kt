/*
 * Binds NamedValue rows the same way as MenuAdapter, but each click triggers an app action chosen
 * by the row's position. Each of the first three positions runs its own ActionDispatcher action
 * first. It then either sends a local broadcast through the context from AppContextHolder or
 * navigates with ARouter to a decoded route path. Clicks on rows past the third have no effect.
 */
package app.menu.adapter

import android.content.Intent
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.data.model.playlist.NamedValue
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.dispatch.actions.ActionDispatcher
import app.menu.ViewIds
import app.menu.LayoutIds
import app.cache.util.AppContextHolder
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor

class ShortcutAdapter : BaseQuickAdapter<NamedValue, BaseViewHolder>(LayoutIds.SHORTCUT_ITEM) {
    public override fun convert(holder: BaseViewHolder, item: NamedValue) {
        holder.setImageResource(ViewIds.ICON, item.order)
        holder.setText(ViewIds.TITLE, item.name)
        holder.setText(ViewIds.SUBTITLE, item.value)
        // A new listener is made on every bind, so the holder it keeps is always the one currently
        // showing this row.
        holder.itemView.setOnClickListener(ShortcutClickListener(holder))
    }

    class ShortcutClickListener(
        private val holder: BaseViewHolder
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            // The position is read at click time from the latest layout, so the branch follows the
            // row's current place in the list.
            when (holder.layoutPosition) {
                0 -> {
                    ActionDispatcher.runAction54()
                    val intent = Intent(StringDecryptor.decrypt2(byteArrayOf(), 85))
                    // The broadcast is delivered only to receivers registered with
                    // LocalBroadcastManager in this process for the decoded action.
                    LocalBroadcastManager.getInstance(AppContextHolder.ToastConfig.context()).sendBroadcast(intent)
                }
                1 -> {
                    ActionDispatcher.runAction10()
                    // Unlike the other two branches, this one opens a routed screen instead of
                    // broadcasting.
                    ARouter.getInstance()
                        .build(StringDecoder.decode(byteArrayOf(), 24))
                        .navigation()
                }
                2 -> {
                    ActionDispatcher.runAction69()
                    val intent = Intent(StringDecoder.decode(byteArrayOf(), 225))
                    LocalBroadcastManager.getInstance(AppContextHolder.ToastConfig.context()).sendBroadcast(intent)
                }
            }
        }
    }
}
