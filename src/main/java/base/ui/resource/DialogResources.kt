package base.ui.resource

import cn.mtjandroidkc.plpctseasy.R

/** The frame layout and theme of the ad/countdown binding dialogs (ad.countdown.dialog.BaseBindingDialog). */
object DialogResources {

    /** A full-size FrameLayout the dialog's binding is put into. */
    fun layoutRes(): Int = R.layout.dialog_binding_frame

    /** A floating dialog theme with a transparent window, no title and a dimmed background. */
    fun themeRes(): Int = R.style.BindingDialogTheme
}
