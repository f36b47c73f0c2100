package app.toast

/**
 * The loading toast of a page (app.ui.base.BaseVmFragment): a text shown while the page's
 * ViewModel is busy.
 */
interface ToastViewModel {

    /** Sets the text shown with the loading indicator. */
    fun showText(text: String)

    /** Shows the loading toast. */
    fun show()

    /** Hides the loading toast. */
    fun hide()
}
