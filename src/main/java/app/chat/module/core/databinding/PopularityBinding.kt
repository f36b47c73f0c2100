/*
 * Finds the popularity layout's five views once, when the binding is built, using the chat
 * module's own R ids rather than the app's. It tracks no observable fields (zero local fields), so
 * every data-binding hook is a no-op and the fragment sets the texts and starts the countdown
 * itself.
 */
package app.chat.module.core.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.chat.module.core.CountdownView
import app.chat.module.core.R

/**
 * Binding of layout/fragment_popularity (com.mc.cpyr.chat.ui.PopularityFragment): the day's count, its
 * description, the watch-ad action with its countdown, and the close button.
 */
class PopularityBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {

    val countText: TextView = root.findViewById(R.id.countText)

    val descriptionText: TextView = root.findViewById(R.id.descriptionText)

    val actionText: TextView = root.findViewById(R.id.actionText)

    /**
     * The view under countdownView must be a CountdownView; any other type fails the cast when the
     * binding is built.
     */
    val countdownView: CountdownView = root.findViewById(R.id.countdownView)

    val closeButton: ImageView = root.findViewById(R.id.closeButton)

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() = Unit

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
