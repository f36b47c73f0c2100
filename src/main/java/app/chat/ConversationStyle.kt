package app.chat

import cn.mtjandroidkc.plpctseasy.R

/**
 * Look of a conversation item's two labels (app/ui/adapter/ItemAdapter: applyLabelStyle takes a background
 * and a colour): the top one [BACKGROUND]/[TEXT_COLOR], the bottom one [ICON]/[PADDING]; [DEFAULT_POSITION]
 * is the item's image tag.
 */
object ConversationStyle {
    const val DEFAULT_POSITION = 0
    const val BACKGROUND = R.drawable.chat_label_bg
    const val TEXT_COLOR = R.color.chat_label_text
    const val ICON = R.drawable.chat_label_bg
    const val PADDING = R.color.chat_label_text
}
