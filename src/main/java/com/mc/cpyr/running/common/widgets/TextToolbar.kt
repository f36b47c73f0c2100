/*
 * Builds a toolbar by inflating a data-bound layout into itself, then reads its XML attributes
 * once in init to fill the texts, the container background and a mode flag. The properties keep
 * the values read at construction, and assigning them later does not update the views. Clicks are
 * wired through the two listener setters.
 */
package com.mc.cpyr.running.common.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.res.ColorIds
import app.ui.res.DrawableIds
import app.ui.res.LayoutIds
import app.ui.res.StyleableIds
import app.ui.core.common.res.databinding.ToolbarBinding
import lib.ext.view.setTextColorRes

class TextToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ToolbarBinding

    var barBackground: Drawable
    var title: String
    var subtitle: String
    var mode: Int

    init {
        // Must run before any use of binding, because the lateinit property is assigned only here.
        inflateBinding()
        val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.attrGroupIds)
        // A missing attribute falls back to a white ColorDrawable, so the container always gets a
        // background.
        barBackground = typedArray.getDrawable(StyleableIds.listIndex) ?: ColorDrawable(Color.WHITE)
        title = typedArray.getString(StyleableIds.subtitleIndex).orEmpty()
        subtitle = typedArray.getString(StyleableIds.imageIndex).orEmpty()
        // Any value other than 1, including the default 0, leaves the layout's own colours and
        // back button unchanged.
        mode = typedArray.getInt(StyleableIds.countIndex, 0)
        binding.titleView.text = title
        binding.subtitleView.text = subtitle
        binding.container.background = barBackground
        // Mode 1 recolors the texts and puts an icon on the back button.
        if (mode == 1) {
            val textColor = ColorIds.toolbarText
            binding.titleView.setTextColorRes(textColor)
            binding.subtitleView.setTextColorRes(textColor)
            binding.backButton.setTextColorRes(textColor)
            val drawable = ContextCompat.getDrawable(context, DrawableIds.drawableShape)
            if (drawable != null) {
                // setCompoundDrawables draws nothing for empty bounds, so the bounds are set to
                // the drawable's minimum size; a null drawable clears the start icon instead.
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            }
            binding.backButton.setCompoundDrawables(drawable, null, null, null)
        }
        // Recycled only after every attribute has been read.
        typedArray.recycle()
    }

    fun inflateBinding() {
        val inflated: ViewDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.textToolbar, this, true)
        binding = inflated as ToolbarBinding
    }

    fun setBackClickListener(listener: View.OnClickListener) {
        binding.backButton.setOnClickListener(listener)
    }

    fun setMenuClickListener(listener: View.OnClickListener) {
        binding.subtitleView.setOnClickListener(listener)
    }

}
