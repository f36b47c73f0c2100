package app.common.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * An [app.base.dialog.BaseBindingDialogFragment] shown as a bottom sheet: [getPeekHeight] is the sheet's
 * collapsed height, [getDialogHeight] its full height and [getBackgroundDrawable] the sheet's background.
 */
abstract class BaseBindingDialogFragment : app.base.dialog.BaseBindingDialogFragment() {

    /** The sheet's collapsed height in px; BottomSheetBehavior.PEEK_HEIGHT_AUTO by default. */
    open fun getPeekHeight(): Int = BottomSheetBehavior.PEEK_HEIGHT_AUTO

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme).apply {
            behavior.peekHeight = getPeekHeight()
        }

    override fun onStart() {
        super.onStart()
        val dialog = dialog as? BottomSheetDialog ?: return
        // The sheet dialog's window spans the screen; the size and background go to the sheet itself.
        dialog.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val sheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        getBackgroundDrawable()?.let { sheet.background = it }
        sheet.layoutParams = sheet.layoutParams.apply { height = getDialogHeight() }
        dialog.behavior.peekHeight = getPeekHeight()
    }
}
