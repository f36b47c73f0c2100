/*
 * A FrameLayout that inflates the item_top_bar layout into itself through data binding when it is
 * constructed. It exposes setters for the bound title text and action view, plus the red-number
 * text view. The binding is assigned once in init, so every accessor relies on that inflation.
 */
package com.mc.cpyr.rgp.model.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import app.module.game.shared.core.R
import app.module.game.shared.core.databinding.LazyFactory
import app.util.text.crypto.codec.StringDecoder

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, with defaults filling the
 * omitted parameters.
 */
class RpgToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    val binding: LazyFactory

    init {
        // The inflater is a system service looked up by a decoded name and cast to LayoutInflater;
        // attachToRoot true adds the inflated views as children of this toolbar.
        this.binding = DataBindingUtil.inflate(
            context.getSystemService(StringDecoder.decode(byteArrayOf(), 193)) as LayoutInflater,
            R.layout.item_top_bar, this, true
        )
    }

    val redNumTextView: TextView
        get() = binding.redNumText

    // Shows or hides the action view and sets its click listener either way.
    fun setActionButton(visible: Boolean, listener: View.OnClickListener) {
        if (visible) {
            binding.actionButton.visibility = View.VISIBLE
        } else {
            binding.actionButton.visibility = View.GONE
        }
        binding.actionButton.setOnClickListener(listener)
    }

    fun setTitle(title: String) {
        binding.titleText.text = title
    }
}
