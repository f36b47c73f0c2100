/*
 * Text view that hands text sizing to an AutoSizeHelper and ties the helper to the window attach
 * and detach callbacks. It shows its text in bold while selected.
 */
package app.news.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.ids.widget.textsize.AutoSizeHelper

class ScalableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {
    @JvmField
    val helper: AutoSizeHelper

    init {
        helper = AutoSizeHelper(this, context, attrs, defStyle)
    }

    fun applyTextSize(unit: Int, size: Float) {
        helper.setTextSize(unit, size)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skipped when the view is rendered in the IDE layout editor, where the helper's attach
        // and detach hooks are not run.
        if (!isInEditMode) {
            helper.onAttached()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isInEditMode) {
            helper.onDetached()
        }
    }

    fun setBaseTextSize(baseSize: Float) {
        helper.setBaseTextSize(baseSize)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            // Keeps the current typeface's family and adds bold. Deselecting builds a NORMAL
            // variant from it to remove the bold.
            setTypeface(getTypeface(), Typeface.BOLD)
        } else {
            setTypeface(Typeface.create(getTypeface(), Typeface.NORMAL))
        }
    }
}
