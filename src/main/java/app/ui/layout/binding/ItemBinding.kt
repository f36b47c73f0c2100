/*
 * Holds the three views of one withdrawal amount row, each looked up once by id from the given
 * root, so the row's adapter can set them without searching again.
 */
package app.ui.layout.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import app.ui.binding.RootBinding
import cn.mtjandroidkc.plpctseasy.R

/** Binding of layout/withdraw_amount_item (app.ui.adapter2.ItemAdapter): check mark, money and coins. */
class ItemBinding(component: DataBindingComponent?, root: View) : RootBinding(component, root, 0) {

    /**
     * A missing id fails construction with a NullPointerException.
     */
    val icon: ImageView = root.findViewById(R.id.withdraw_icon)

    val moneyText: TextView = root.findViewById(R.id.withdraw_money_text)

    val coinsText: TextView = root.findViewById(R.id.withdraw_coins_text)
}
