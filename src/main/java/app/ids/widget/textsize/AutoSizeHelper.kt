package app.ids.widget.textsize

import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView

/**
 * Keeps a TextView's text (app.news.view.ScalableTextView) at its base size times the system's font scale: the base is
 * the view's size when made, or what [setTextSize]/[setBaseTextSize] give; while attached it follows font-scale changes.
 */
class AutoSizeHelper(
    private val view: TextView,
    private val context: Context,
    attrs: AttributeSet?,
    defStyle: Int
) {
    private var baseSize: Float = view.textSize / context.resources.configuration.fontScale

    private val callbacks = object : ComponentCallbacks {
        override fun onConfigurationChanged(newConfig: Configuration) = apply(newConfig.fontScale)
        override fun onLowMemory() {}
    }

    fun setTextSize(unit: Int, size: Float) {
        setBaseTextSize(TypedValue.applyDimension(unit, size, context.resources.displayMetrics))
    }

    /** [baseSize] in pixels. */
    fun setBaseTextSize(baseSize: Float) {
        this.baseSize = baseSize
        apply(context.resources.configuration.fontScale)
    }

    fun onAttached() {
        apply(context.resources.configuration.fontScale)
        context.applicationContext.registerComponentCallbacks(callbacks)
    }

    fun onDetached() {
        context.applicationContext.unregisterComponentCallbacks(callbacks)
    }

    private fun apply(fontScale: Float) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseSize * fontScale)
    }
}
