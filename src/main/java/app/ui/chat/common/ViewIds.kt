package app.ui.chat.common

import cn.mtjandroidkc.plpctseasy.R

/** View ids of the chat list's items (layouts chat_item_conversation and chat_item_content). */
object ViewIds {
    const val iv_cover = R.id.iv_cover
    const val tv_title = R.id.tv_title
    const val tv_subtitle = R.id.tv_subtitle
    const val tv_summary = R.id.tv_summary
    const val badge_top = R.id.badge_top
    const val badge_bottom = R.id.badge_bottom
}
