/*
 * RemoteViews for one row of the hot-news list. A row shows either a ranked item or an empty-state
 * message chosen by an error code. bindItemOrEmpty picks between them by checking that the data
 * has a title.
 */
package app.widget.hot.views

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import app.cache.util.AppContextHolder
import app.news.hot.fragment.LayoutIds
import app.news.hot.fragment.NavigationMode
import app.social.model.ShareData
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor

class HotListItemViews :
    RemoteViews(AppContextHolder.context.packageName, LayoutIds.item_hot_news) {
    /**
     * data!! throws on null; bindItemOrEmpty screens out null data before calling this.
     */
    fun bindItem(idx: Int, data: ShareData?) {
        setViewVisibility(NavigationMode.layout_item, View.VISIBLE)
        setViewVisibility(NavigationMode.tv_empty, View.GONE)
        // The rank is 1-based, so idx 0 is shown as 1, followed by a separator and the title.
        setTextViewText(
            NavigationMode.tv_item_title,
            (idx + 1).toString() + StringDecryptor.decrypt(byteArrayOf(), 84) + data!!.title
        )
        val topItemWithSignInId: Int = NavigationMode.iv_top
        // Only the first row, idx 0, shows the top badge.
        setViewVisibility(topItemWithSignInId, if (idx == 0) View.VISIBLE else View.GONE)
        val clickIntent: Intent = Intent()
        val bundle: Bundle = Bundle()
        bundle.putString(StringDecoder.decode(byteArrayOf(), 190), data.title)
        clickIntent.putExtras(bundle)
        // This fill-in intent is merged into the list's PendingIntent template, so a row click
        // passes only this title in its extras.
        setOnClickFillInIntent(NavigationMode.layout_item, clickIntent)
    }

    fun bindItemOrEmpty(idx: Int, data: ShareData?, errCode: Int) {
        val title: String? = data?.title
        // Null data, a null title and an empty title all lead to the empty state.
        if (data == null || title == null || title.isEmpty()) {
            showEmptyState(errCode)
        } else {
            bindItem(idx, data)
        }
    }

    fun showEmptyState(errCode: Int) {
        setViewVisibility(NavigationMode.layout_item, View.GONE)
        setViewVisibility(NavigationMode.tv_empty, View.VISIBLE)
        // Only codes 1 and 2 have a message; any other code leaves the empty view blank.
        val errPrompt: String = when (errCode) {
            1 -> StringDecryptor.decrypt(byteArrayOf(), 100)
            2 -> StringDecryptor.decrypt(byteArrayOf(), 248)
            else -> ""
        }
        setTextViewText(NavigationMode.tv_empty, errPrompt)
    }
}
