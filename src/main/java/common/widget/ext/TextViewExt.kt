package common.widget.ext

import android.view.View
import android.widget.TextView
import app.chat.module.core.TextStyle

/** Sets the view's background resource (0 clears it). */
fun View.background(resId: Int) = setBackgroundResource(resId)

/** Sets the text colour. */
fun TextView.color(color: Int) = setTextColor(color)

/** Sets the typeface style of [style]. */
fun TextView.textStyle(style: TextStyle) = setTypeface(typeface, style.typefaceStyle)
