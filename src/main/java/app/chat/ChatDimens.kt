package app.chat

import cn.mtjandroidkc.plpctseasy.R

/** Dimension resources of the chat list's conversation items. */
object ChatDimens {
    const val ITEM_PADDING = R.dimen.chat_item_padding
}
