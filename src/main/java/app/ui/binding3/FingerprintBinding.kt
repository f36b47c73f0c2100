/*
 * Holds the views of the fingerprint screen: a content frame, icon, title, message and two
 * buttons, each found by id when the binding is made. No data binding runs: invalidation does
 * nothing and no bindings are ever pending, so the fragment sets every view itself.
 */
package app.ui.binding3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import cn.mtjandroidkc.plpctseasy.R

/**
 * Binding of layout/scenes_fingerprint (app.payment.fingerprint.FingerprintFragment).
 */
class FingerprintBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {

    /**
     * Each lookup runs once in the constructor; a missing id makes the property null despite its
     * non-null type.
     */
    val contentLayout: FrameLayout = root.findViewById(R.id.content_layout)

    val iconImage: ImageView = root.findViewById(R.id.icon_image)

    val titleText: TextView = root.findViewById(R.id.title_text)

    val messageText: TextView = root.findViewById(R.id.message_text)

    /**
     * The primary and secondary buttons are looked up separately, so the fragment wires their
     * clicks on its own.
     */
    val confirmButton: Button = root.findViewById(R.id.confirm_button)

    val secondaryButton: Button = root.findViewById(R.id.secondary_button)

    override fun invalidateAll() = Unit

    /**
     * Never pending, so executePendingBindings and the frame callback never do work.
     */
    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() = Unit

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        /**
         * DataBindingUtil picks the binding registered for scenes_fingerprint, and the declared
         * return type casts it to this class.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FingerprintBinding =
            DataBindingUtil.inflate(inflater, R.layout.scenes_fingerprint, parent, attachToParent)
    }
}
