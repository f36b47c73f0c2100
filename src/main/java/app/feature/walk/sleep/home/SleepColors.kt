package app.feature.walk.sleep.home

/** The sleep page's start-button gradient, from left to right. */
object SleepColors {
    const val GRADIENT_START: Int = 0xFF5C6BC0.toInt()
    const val GRADIENT_END: Int = 0xFF7E57C2.toInt()
}
