package cn.mtjandroidkc.plpctseasy

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.article.feature.daily.databinding.NewArticleDailyLifeHeadBinding
import app.lifecycle.splash.binding.SplashBinding

/**
 * The app module's binding mapper: which binding class each of its layouts gets.
 */
class DataBinderMapperImpl : DataBinderMapper() {

    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            R.layout.gve -> SplashBinding(component, view)
            R.layout.badge_view -> app.databinding.BadgeViewBinding(component, view)
            R.layout.new_article_daily_life_head -> NewArticleDailyLifeHeadBinding(component, view)
            R.layout.elapsed_time -> app.timer.databinding.ElapsedTimeBinding(component, view)
            R.layout.countdown -> app.timer.databinding.CountdownBinding(component, view)
            R.layout.dismiss_item -> app.ui.databinding.ItemBinding(component, view)
            R.layout.timeline_dialog -> app.main.core.feature.timeline.databinding.DialogBinding(component, view)
            R.layout.dialog_info -> app.ui.binding2.DialogInfoBinding(component, view)
            R.layout.spinner -> app.ui.binding2.SpinnerBinding(component, view)
            else -> null
        }

    override fun getDataBinder(component: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? =
        if (views.size == 1) getDataBinder(component, views[0], layoutId) else null

    override fun getLayoutId(tag: String?): Int = 0
}
