package com.mc.cpyr.lib_common.widgets.header

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.module.lib.common.LayoutIds
import app.module.lib.common.Styleable
import app.module.lib.common.databinding.ToolbarBinding

/**
 * A reusable toolbar widget featuring a back button and a wallet view.
 *
 * This component can be configured via XML using the [Styleable.HeaderToolbar] attributes:
 * - mode: Determines which of the back and wallet views are shown.
 * - background: Sets the container's background.
 *
 * It handles click events through the [ToolbarListener] interface, allowing the host activity
 * to respond to back and wallet interactions.
 */
class CommonHeaderToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /** Data binding instance for accessing views within the inflated layout. */
    private lateinit var binding: ToolbarBinding

    /**
     * Listener for toolbar interactions.
     */
    private var toolbarListener: ToolbarListener? = null

    /**
     * Interface definition for a callback to be invoked when toolbar elements are clicked.
     */
    interface ToolbarListener {
        /** Invoked when the back arrow is clicked. */
        fun onBackClick()

        /** Invoked when the wallet balance view is clicked. */
        fun onWalletClick()
    }

    /** Internal storage for the toolbar's custom background drawable. */
    private lateinit var toolbarBackground: Drawable

    /**
     * Configuration mode of the toolbar: 0 hides the wallet view, 2 hides the back button.
     */
    private var mode: Int = 0

    /**
     * Initializes the toolbar and parses custom XML attributes.
     *
     * @param context The context to inflate the layout.
     * @param attrs The attribute set from XML.
     * @param defStyleAttr The default style attribute.
     */
    init {

        inflateBinding()

        context.obtainStyledAttributes(attrs, Styleable.HeaderToolbar).run {
            toolbarBackground =
                getDrawable(Styleable.HeaderToolbar_background) ?: ColorDrawable(Color.WHITE)

            mode = getInt(Styleable.HeaderToolbar_mode, 0)

            binding.walletView.visibility = if (mode != 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.backView.visibility = if (mode == 2) {
                View.GONE
            } else {
                View.VISIBLE
            }
            binding.container.background = toolbarBackground
            recycle()
        }


        bindClickListeners()
    }

    /**
     * Internal helper to inflate and attach the [ToolbarBinding] to the view.
     */
    private fun inflateBinding() {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            LayoutIds.headerToolbar,
            this,
            true
        )
    }

    /**
     * Internal helper to set up click listeners for interactive elements.
     */
    private fun bindClickListeners() {
        binding.backView.setOnClickListener {
            toolbarListener?.onBackClick()
        }

        binding.walletView.setOnClickListener {
            toolbarListener?.onWalletClick()
        }
    }

    /**
     * Sets the listener notified of toolbar clicks.
     *
     * @param listener The listener to notify.
     */
    fun setToolbarListener(listener: ToolbarListener) {
        this.toolbarListener = listener
    }

    /**
     * Updates the gold balance displayed in the wallet section.
     *
     * @param goldBalance The numeric balance to display.
     */
    fun setWalletBalance(goldBalance: Float) {
        binding.walletView.setUserGold(goldBalance)
    }

    /**
     * Retrieves the wallet view component for external configuration.
     */
    fun getWalletView(): CommonUserWalletView = binding.walletView
}
