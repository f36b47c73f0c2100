/*
 * Scales a single child of known intrinsic size to fill the container's width, but only in display
 * mode 4; otherwise it behaves as a plain FrameLayout. addContent records the child's size and
 * mode. measureContent then derives the scale factor and the container height from the available
 * width. layoutContent runs after measuring, centres the child at its intrinsic size and applies
 * that scale.
 */
package app.ad.session.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.util.crypto.StringDecryptor

class AspectRatioLayout(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private val cipherBytes = byteArrayOf()
        init {
            StringDecryptor.decrypt2(cipherBytes, 81)
        }
    }

    /**
     * Intrinsic, unscaled size of the content; in the custom path the first child is measured at
     * exactly this size.
     */
    var contentWidth: Int = 0
    var contentHeight: Int = 0
    /**
     * Written by measureContent and read by layoutContent, so it is only meaningful after a
     * measure pass.
     */
    var scale: Float = 1f
    var displayMode: Int = 0  // 仅模式 4 时按宽度等比缩放内容

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // 只在模式 4 且尺寸有效时才自定义布局
        if (hasValidSize()) {
            layoutContent(left, top, right, bottom)
        } else {
            super.onLayout(changed, left, top, right, bottom)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 只在模式 4 且尺寸有效时才自定义测量
        if (hasValidSize()) {
            measureContent(widthMeasureSpec, heightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    fun addContent(view: View, width: Int, height: Int, mode: Int) {
        contentWidth = width
        contentHeight = height
        displayMode = mode
        scale = 1f
        addView(view)
    }

    fun hasValidSize(): Boolean {
        return displayMode == 4 && contentWidth > 0 && contentHeight > 0
    }

    fun layoutContent(left: Int, top: Int, right: Int, bottom: Int) {
        val contentChild = getChildAt(0) ?: return

        val w = right - left
        val h = bottom - top

        val availableW = w - paddingStart - paddingEnd
        val availableH = h - paddingTop - paddingBottom
        
        // 计算居中裁剪偏移量
        // 当要放大视图以填充间距时,负边距用于居中
        val offsetX = (contentWidth - availableW) / 2
        // Example: a 1080x1920 available area with 720x1280 content gives offsetX -180 and offsetY
        // -320. The child spans 180..900 by 320..1600, plus padding, and scale 1.5 enlarges it to
        // cover the area.
        val offsetY = (contentHeight - availableH) / 2

        // The view's pivot defaults to its centre, so scaling the centred child grows it evenly on
        // every side.
        contentChild.scaleX = scale
        contentChild.scaleY = scale
        // 确保子视图填充整个容器,通过负边距实现居中
        contentChild.layout(
            -offsetX + paddingStart,
            -offsetY + paddingTop,
            w + offsetX - paddingEnd,
            h + offsetY - paddingBottom
        )
    }

    fun measureContent(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val contentChild = getChildAt(0) ?: return

        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val availableWidth = width - (paddingStart + paddingEnd)
        
        // Example: 1080 px available for 720 px content gives scale 1.5 and a measured height of
        // 1920 plus vertical padding; the height follows the content's aspect ratio, not
        // heightMeasureSpec.
        scale = availableWidth.toFloat() / contentWidth
        
        val scaledHeight = (contentHeight * scale).toInt()

        setMeasuredDimension(width, scaledHeight + paddingTop + paddingBottom)
        contentChild.measure(
            MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY)
        )
    }
}
