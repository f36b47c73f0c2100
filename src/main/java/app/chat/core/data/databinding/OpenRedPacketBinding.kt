/*
 * Looks up the red-packet layout's five views once, in the constructor, and exposes them as
 * fields. The constructor passes zero local fields to ViewDataBinding, so the binding observes
 * nothing, and its data-binding hooks do no work.
 */
package app.chat.core.data.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import cn.mtjandroidkc.plpctseasy.R

/**
 * Binding of layout/chat_open_red_packet (com.mc.cpyr.chat.ui.OpenRedPacketDialogFragment): the sender's head
 * and name, the open button and the close button.
 */
class OpenRedPacketBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {

    /**
     * Each lookup is checked against the non-null property type, so a layout without one of these
     * ids fails with a NullPointerException when the binding is built.
     */
    val rootLayout: FrameLayout = root.findViewById(R.id.rootLayout)

    val icon: ImageView = root.findViewById(R.id.icon)

    val titleText: TextView = root.findViewById(R.id.titleText)

    val openImage: ImageView = root.findViewById(R.id.openImage)

    val closeButton: ImageView = root.findViewById(R.id.closeButton)

    /**
     * With no variables or observed fields, invalidateAll, executeBindings and onFieldChange have
     * nothing to update, and hasPendingBindings reports no pending work.
     */
    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() = Unit

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        /**
         * Inflates chat_open_red_packet through DataBindingUtil, which adds the root to parent
         * only when attachToParent is true.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): OpenRedPacketBinding =
            DataBindingUtil.inflate(inflater, R.layout.chat_open_red_packet, parent, attachToParent)
    }
}
