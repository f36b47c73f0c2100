/*
 * Hand-written binding of the red-packet web dialog layout: its toolbar and the frame under it,
 * looked up by id. inflate builds it with no binding component.
 */
package common.redpacket.web.component.core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import app.ui.binding.RootBinding
import cn.mtjandroidkc.plpctseasy.R

/** Binding of layout/redpacket_web_dialog (NewsTwoPageFragment): a toolbar over the frame of the page and its coin overlay. */
class AdRequest(component: DataBindingComponent?, root: View) : RootBinding(component, root, 0) {

    /**
     * Looked up in the constructor, and a missing id throws as soon as the binding is built.
     */
    val toolbar: Toolbar = root.findViewById(R.id.redpacket_web_toolbar)

    val frameLayout: FrameLayout = root.findViewById(R.id.redpacket_web_frame)

    companion object {
        // Static, so Java callers can write AdRequest.inflate without naming Companion.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AdRequest =
            AdRequest(null, inflater.inflate(R.layout.redpacket_web_dialog, parent, attachToParent))
    }
}
