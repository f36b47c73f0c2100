package app.ui.chat.common

import cn.mtjandroidkc.plpctseasy.R

/** The chat list's item types; each is the layout its items are shown with (app/ui/adapter/ItemAdapter). */
object RouteEntry {
    const val item_content = R.layout.chat_item_content
    const val item_conversation = R.layout.chat_item_conversation
}
