package app.ui.chat.common

import cn.mtjandroidkc.plpctseasy.R

/** Colour resources of the chat list's items. */
object ColorIds {
    const val text_default = R.color.chat_text_default
}
