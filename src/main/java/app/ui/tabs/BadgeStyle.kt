package app.ui.tabs

/**
 * Text style of the tab views ([app.ui.badge.BadgeView]): a negative size or a 0 colour
 * leaves the layout's own; style 0 normal, 1 bold, 2 sans serif.
 */
object BadgeStyle {

    fun textSize(): Float = -1f

    fun textColorRes(): Int = 0

    fun textStyle(): Int = 0
}
