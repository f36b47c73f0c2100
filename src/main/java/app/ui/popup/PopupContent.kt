package app.ui.popup

import android.view.LayoutInflater
import android.view.View

/** What a popup shows (app.ui.layout.ScreenUtils2.createView): its view and where it sits against its anchor. */
interface PopupContent {
    fun onCreateView(inflater: LayoutInflater): View

    fun getOffsetX(): Int

    fun getOffsetY(): Int

    /** The view the popup is placed against, or null. */
    fun getAnchor(): View?

    /** A Gravity value: which side of the anchor the popup takes. */
    fun getAlignment(): Int
}
