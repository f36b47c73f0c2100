package app.chat.module.core

import android.graphics.Typeface

/** Text styles the chat pages give their labels (common.widget.ext.textStyle): the typeface style of each. */
enum class TextStyle(val typefaceStyle: Int) {
    EMPHASIS(Typeface.BOLD)
}
