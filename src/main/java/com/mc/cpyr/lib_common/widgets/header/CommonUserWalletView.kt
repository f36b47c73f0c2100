package com.mc.cpyr.lib_common.widgets.header

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.cache.debug.AppSession
import app.module.lib.common.LayoutIds
import app.module.lib.common.Styleable
import app.module.lib.common.databinding.WalletBinding
import app.ui.util2.DisplayUtils.formatFloat
import app.util.crypto.StringDecryptor
import com.github.forjrking.drawable.Shape
import com.mc.cpyr.lib_common.databinding.DrawableLoader

/**
 * A compound view that displays a user's gold balance next to an icon.
 *
 * The background color can be set via XML attributes, and balance updates
 * are shown with a smooth animation.
 */
class CommonUserWalletView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Internal Data Binding instance used to access views within the wallet layout.
     */
    private val binding: WalletBinding

    /**
     * Background color of the wallet, as read from the XML attributes.
     */
    private lateinit var label: String

    /**
     * Provides access to the [AppCompatImageView] used as the wallet's icon.
     *
     * @return The [AppCompatImageView] instance.
     */
    fun getIconView(): AppCompatImageView = binding.iconView

    /**
     * Initializes the view, inflates the layout, and parses custom XML attributes.
     *
     * @param context The [Context] for the view.
     * @param attrs The custom XML [AttributeSet].
     * @param defStyleAttr The default style attribute.
     */
    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            LayoutIds.userWalletView,
            this,
            true
        )
        visibility =
            if (!AppSession.DeviceUtils.isHidden()) View.VISIBLE else View.GONE

        context.obtainStyledAttributes(attrs, Styleable.UserWalletView).run {
            label = getString(Styleable.UserWalletView_label)
                ?: StringDecryptor.decrypt2(byteArrayOf(), 92)

            binding.container.background =
                DrawableLoader.builder(Shape.RECTANGLE).apply {
                    color(label)
                    cornerRadius(16f)
                }.build()
            recycle()
        }
    }

    /**
     * Animates the gold balance text from its current value to a new target value.
     *
     * @param targetGold The target gold balance to animate towards.
     */
    fun animateGoldBalance(targetGold: Float) {
        val startValue = binding.balanceView.text.toString().toFloatOrNull() ?: 0f
        val animator = ValueAnimator.ofFloat(startValue, targetGold).apply {
            duration = 1000 // Animation duration in ms
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                binding.balanceView.text = formatFloat(value, 2).toString()
            }
        }
        animator.start()
    }

    /**
     * Sets the user's gold balance and triggers a smooth animation to the new value.
     *
     * @param goldBalance The new gold balance to be displayed.
     */
    fun setUserGold(goldBalance: Float) {
        animateGoldBalance(goldBalance)
    }
}
