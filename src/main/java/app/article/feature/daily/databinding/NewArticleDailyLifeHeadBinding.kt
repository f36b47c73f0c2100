/*
 * Gives typed access to the header's title text and back button, looked up by id in the root when
 * the binding is built; it binds no variables, so its refresh hooks do nothing.
 */
package app.article.feature.daily.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import cn.mtjandroidkc.plpctseasy.R

/**
 * Binding of the daily-life article header (new_article_daily_life_head): its text and back button.
 */
class NewArticleDailyLifeHeadBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {

    /**
     * The field is non-null, so construction throws if the root has no view with this id.
     */
    val tvArticleDailyLife: TextView = root.findViewById(R.id.tv_article_daily_life)

    val backButton: View = root.findViewById(R.id.back_button)

    /**
     * With no bound variables there is nothing to invalidate, execute or react to.
     */
    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() = Unit

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        /**
         * Lets Java callers write NewArticleDailyLifeHeadBinding.inflate(...) without going
         * through Companion.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): NewArticleDailyLifeHeadBinding =
            DataBindingUtil.inflate(inflater, R.layout.new_article_daily_life_head, parent, attachToParent)
    }
}
