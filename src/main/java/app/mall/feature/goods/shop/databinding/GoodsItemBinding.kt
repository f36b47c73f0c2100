/*
 * Keeps the goods row's image, title, URL text and action button, each found once at construction;
 * a missing id throws there, because the properties are non-null.
 */
package app.mall.feature.goods.shop.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import cn.mtjandroidkc.plpctseasy.R

/** Binding of layout/goods_item (GoodsAdapter's row). */
class GoodsItemBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {

    val imageView: ImageView = root.findViewById(R.id.image_view)

    val titleText: TextView = root.findViewById(R.id.title_text)

    val urlText: TextView = root.findViewById(R.id.url_text)

    val actionButton: TextView = root.findViewById(R.id.action_button)

    /**
     * These no-op overrides mean nothing is bound or observed, so the views change only when code
     * sets them.
     */
    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() = Unit

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
