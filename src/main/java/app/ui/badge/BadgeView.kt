/*
 * A tab-style item view that shows an icon, a label and either a number badge or a dot badge. Each
 * setter stores its value in a field and applies it only if the binding exists. The layout is
 * inflated on the first attach, which then replays the stored icon, name, selection and badge
 * state, so setters may be called before the view is attached. BadgeStyle text settings are
 * reapplied on every attach.
 */
package app.ui.badge

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import androidx.databinding.DataBindingUtil
import app.R
import app.ui.tabs.BadgeStyle
import app.databinding.BadgeViewBinding
import common.view.image.setImageResouerce

class BadgeView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0 ) : FrameLayout(context, attrs, defStyleAttr), BadgeSetter{

    private var binding: BadgeViewBinding? = null

    var mBadgeNumber = 0

    var mBadgeShow = false

    var mResId = 0

    var mName: CharSequence = ""

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The binding is kept after detach, so a later attach reuses it instead of inflating
        // again.
        if (binding == null) binding = DataBindingUtil.inflate<BadgeViewBinding>(LayoutInflater.from(context), R.layout.badge_view, this, true) as BadgeViewBinding

        BadgeStyle.let {
            // A negative size keeps the layout's own text size, while zero is applied.
            if (it.textSize() >= 0f) binding?.tvName?.textSize = it.textSize()
            // A resource id of 0 keeps the layout's text color.
            if (it.textColorRes() != 0) binding?.tvName?.setTextColor(ContextCompat.getColorStateList(context, it.textColorRes()))
            // Style codes 0, 1 and 2 map to default, bold and sans serif, and any other value
            // falls back to default.
            binding?.tvName?.typeface = when (it.textStyle()) {
                0 -> Typeface.DEFAULT
                1 -> Typeface.DEFAULT_BOLD
                2 -> Typeface.SANS_SERIF
                else -> Typeface.DEFAULT
            }
        }

        binding?.ivIcon?.setImageResouerce(mResId)
        binding?.tvName?.text = mName

        binding?.root?.let {
            it.isSelected = isSelected
            // A positive count wins over the dot flag, so mBadgeNumber 3 with mBadgeShow true
            // shows "3" and no dot.
            if (mBadgeNumber > 0) setBadge(mBadgeNumber) else setBadge(mBadgeShow)
        }

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding!!.unbind()
    }

    // A number badge hides the dot badge
    override fun setBadge(number: Int) {
        // The count is stored even when the binding is null, so onAttachedToWindow can replay it.
        mBadgeNumber = number
        binding?.apply {
            viewDot.visibility = GONE
            // Zero or a negative count hides both badges.
            if (number > 0) {
                tvBadge.visibility = VISIBLE
                tvBadge.text = number.toString()
            }
            else {
                tvBadge.visibility = GONE
            }
        }
    }

    fun setImageResource(res: Int) {
        mResId = res
        binding?.ivIcon?.setImageResouerce(res)
    }

    fun setText(name: CharSequence) {
        this.mName = name
        binding?.tvName?.text = name
    }

    // A dot badge hides the number badge
    override fun setBadge(show: Boolean) {
        // mBadgeNumber is not reset here, so after a reattach a stored positive count still takes
        // precedence over the dot.
        mBadgeShow = show
        binding?.apply {
            tvBadge.visibility = GONE
            if (show) viewDot.visibility = VISIBLE else viewDot.visibility = GONE
        }
    }

}
