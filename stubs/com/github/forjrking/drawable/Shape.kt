// Stand-in for the com.github.forjrking drawable DSL's Shape (not on Maven Central), written from its callers:
// the shape a built drawable takes, as GradientDrawable names them.
package com.github.forjrking.drawable

import android.graphics.drawable.GradientDrawable

enum class Shape(val value: Int) {
    RECTANGLE(GradientDrawable.RECTANGLE),
    OVAL(GradientDrawable.OVAL),
    LINE(GradientDrawable.LINE),
    RING(GradientDrawable.RING)
}
