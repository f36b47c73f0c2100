package app.core.common.ui.base.page

/** The offset a flow page's state starts from on each side (FragmentState.setScrollPosition). */
object FingerprintBinding {

    fun defaultOffset(): Int = 0
}
