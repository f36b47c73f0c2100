package app.ui.host

/** A screen that shows ads and is told when one stops showing (its ad was clicked through or closed). */
interface AdHost {
    fun setAdShowing(showing: Boolean)
}
