package app.popup.host

/** An activity hosting a popup flow: it is told whether the flow's ad is still pending. */
interface PopupHost {
    fun setAdPending(pending: Boolean)
}
