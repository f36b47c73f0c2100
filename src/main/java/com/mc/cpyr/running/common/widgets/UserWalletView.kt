/*
 * Shows the user's gold in a rounded card. Init inflates the data-bound layout and hides the whole
 * view when AppSession.showUpdateDialog is set. It also paints the content container with a
 * rectangle of corner radius 16, filled from a colour string attribute. setUserGold changes the
 * gold by animating the text from the number it shows to the new one.
 */
package com.mc.cpyr.running.common.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.cache.debug.AppSession
import com.mc.cpyr.lib_common.databinding.DrawableLoader
import app.ui.res.LayoutIds
import app.ui.res.StyleableIds
import app.ui.binding2.ImageTextBinding
import app.util.security.text.crypto.StringDecoder
import com.github.forjrking.drawable.Shape

class UserWalletView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding: ImageTextBinding
    private var color: String

    init {
        val inflated: ViewDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.userWalletView, this, true)
        binding = inflated as ImageTextBinding

        // The flag is checked once at construction, so a later change to it does not show or hide
        // an existing view.
        visibility = if (!AppSession.showUpdateDialog) {
            View.VISIBLE
        } else {
            View.GONE
        }

        val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.singleAttrIds)
        color = typedArray.getString(StyleableIds.rootIndex)
            ?: StringDecoder.decode(byteArrayOf(), 205)

        val container = binding.contentLayout
        val builder = DrawableLoader.builder(Shape.RECTANGLE)
        builder.color(color)
        builder.cornerRadius(16f)
        container.background = builder.build()
        typedArray.recycle()
    }

    val icon: AppCompatImageView get() = binding.iconImage

    fun animateGold(gold: Int) {
        // The start value is the number currently shown, and blank or non-numeric text starts from
        // 0. For example, showing 120 and setting 300 counts up from 120 to 300 over one second.
        val currentGold = binding.titleText.text.toString().toIntOrNull() ?: 0
        ValueAnimator.ofInt(currentGold, gold).apply {
            duration = 1000L
            addUpdateListener {
                val value = it.animatedValue as Int
                binding.titleText.text = value.toString()
            }
            start()
        }
    }

    /** Set the user's current gold/balance */
    fun setUserGold(gold: Int) {
        animateGold(gold)
    }


}
