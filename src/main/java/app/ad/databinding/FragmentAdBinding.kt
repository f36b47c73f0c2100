/*
 * Inflates layout/ad_bonus_dialog and looks up its four views once, in the constructor. Callers
 * get it only through inflate, with a null DataBindingComponent. Each platform-typed findViewById
 * result is null-checked when assigned to its non-null property, so a layout that lacks an id
 * throws there.
 */
package app.ad.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import app.ui.binding.RootBinding
import cn.mtjandroidkc.plpctseasy.R
import com.mc.cpyr.lib_common.widgets.CountDownCloseView

/**
 * Binding of layout/ad_bonus_dialog (app.ad.dialog.AdDialogFragment): the title, the close button, the count-down
 * confirm button and the native-ad frame.
 */
class FragmentAdBinding(component: DataBindingComponent?, root: View) : RootBinding(component, root, 0) {

    val titleView: TextView = root.findViewById(R.id.title_view)

    val closeButton: View = root.findViewById(R.id.close_button)

    val confirmButton: CountDownCloseView = root.findViewById(R.id.confirm_button)

    val adContainer: FrameLayout = root.findViewById(R.id.ad_container)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentAdBinding {
            // Passing parent without attaching gives the root layout params that fit parent; the
            // optional addView attaches it afterwards.
            val root = inflater.inflate(R.layout.ad_bonus_dialog, parent, false)
            if (attachToParent) parent?.addView(root)
            return FragmentAdBinding(null, root)
        }
    }
}
