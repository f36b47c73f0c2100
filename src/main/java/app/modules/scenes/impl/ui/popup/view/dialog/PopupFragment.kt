package app.modules.scenes.impl.ui.popup.view.dialog

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.auth.settings.ResultCallback

/** The popup dialog page of a scene; reports to its callback when it is dismissed. */
class PopupFragment : DialogFragment() {

    private var callback: ResultCallback<Fragment, Boolean>? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.onResult(this, true)
        callback = null
    }

    companion object {
        fun newInstance(callback: ResultCallback<Fragment, Boolean>): PopupFragment =
            PopupFragment().apply { this.callback = callback }
    }
}
