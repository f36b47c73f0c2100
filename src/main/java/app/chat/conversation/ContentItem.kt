/*
 * Holds one content entry for a multi-type list: text, image and style fields plus an observable
 * selection flag. Its fixed itemType lets a multi-item adapter pick its layout.
 */
package app.chat.conversation

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.ui.chat.common.ColorIds
import app.ui.chat.common.RouteEntry
import com.chad.library.adapter.base.entity.MultiItemEntity

data class ContentItem(
    var title: String = "",
    var subtitle: String = "",
    var imageUrl: String = "",
    var selected: ObservableInt = ObservableInt(0),
    var backgroundRes: Int = 0,
    var textColorRes: Int = ColorIds.text_default
) : MultiItemEntity {
    init {
        // Created and discarded; nothing keeps a reference to it.
        ObservableField("")
    }

    /**
     * Every ContentItem reports RouteEntry.item_content, whatever its field values.
     */
    override val itemType: Int = RouteEntry.item_content
}
