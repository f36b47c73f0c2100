package app.common.lib.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import cn.mtjandroidkc.plpctseasy.R

/**
 * Binding of layout/activity_ad (com.vellafen.api.biz.ad.AdActivity): the ad's container and the loading view shown
 * until the ad is.
 */
class ActivityAdBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {

    val adContainer: FrameLayout = root.findViewById(R.id.ad_container)

    val historyItem: View = root.findViewById(R.id.ad_loading)

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() = Unit

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
