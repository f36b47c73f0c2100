package app.anim.transition.animation.ui.progress.format

import java.util.Locale

/** Formats an animated amount for display, with two decimals. */
class ProgressFormatter private constructor() {

    fun format(value: Float): String = String.format(Locale.getDefault(), "%.2f", value)

    companion object {
        private val INSTANCE = ProgressFormatter()

        fun instance(): ProgressFormatter = INSTANCE
    }
}
