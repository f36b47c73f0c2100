package base.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * An [app.base.dialog.BaseBindingDialogFragment] whose binding sits in a frame layout ([getLayoutRes], 0: none)
 * and whose theme is [getThemeRes].
 */
abstract class BaseBindingDialogFragment : app.base.dialog.BaseBindingDialogFragment() {

    /** The layout the binding's root is put into; 0 for none. */
    open fun getLayoutRes(): Int = 0

    /** The dialog's theme; -1 for the default. */
    open fun getThemeRes(): Int = -1

    override fun getDialogTheme(): Int = getThemeRes()

    /** Keeps [code] as the dialog's result and closes the dialog. */
    fun dismissWithResult(code: Int) {
        setResultCode(code)
        dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val content = super.onCreateView(inflater, container, savedInstanceState)
        val layoutRes = getLayoutRes()
        if (layoutRes == 0 || content == null) return content
        val frame = inflater.inflate(layoutRes, container, false) as ViewGroup
        frame.addView(content)
        return frame
    }
}
