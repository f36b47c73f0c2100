/*
 * Finds the withdraw page's content views once, under the root it is given, and keeps them as
 * fields, so callers reach them with no further lookups. It holds no other state.
 */
package core.running.withdraw.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mc.cpyr.running.common.widgets.withdraw.CommonWithdrawView
import core.running.withdraw.R

/** The views of layout/withdraw_common_content, included in layout/fragment_withdraw_common_v2 as `content`. */
class WithdrawCommonContentBinding(@JvmField val root: View) {
    /**
     * Every lookup runs in the constructor. A missing id fails the non-null property at once, not
     * later when the view is used.
     */
    @JvmField val backButton: View = root.findViewById(R.id.back_button)
    @JvmField val recordButton: View = root.findViewById(R.id.record_button)
    @JvmField val coinText: TextView = root.findViewById(R.id.coin_text)
    @JvmField val moneyText: TextView = root.findViewById(R.id.money_text)
    @JvmField val withdrawView: CommonWithdrawView = root.findViewById(R.id.withdraw_view)
    @JvmField val amountList: RecyclerView = root.findViewById(R.id.amount_list)
    @JvmField val withdrawButton: View = root.findViewById(R.id.withdraw_button)
    @JvmField val adContainer: FrameLayout = root.findViewById(R.id.ad_container)
}
