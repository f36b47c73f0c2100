/*
 * Finds five views once, when built, and reacts to the two ViewModelBinding hooks. onViewModelSet
 * wires or clears the check-in button's click, and observe ties the date and timer texts to the
 * model's streams.
 */
package app.common.core.signin.morning.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import app.signin.vm.GetUpEarlyViewModel
import app.ui.binding.ViewModelBinding
import cn.mtjandroidkc.plpctseasy.R
import com.mc.cpyr.running.common.widgets.TextToolbar

/**
 * Binding of layout/get_up_early (GetUpEarlyFragment). With [viewModel] set, the texts show its
 * dateText and timerText, and the check-in button calls its onSignInClick.
 */
class GetUpEarlyBinding(component: DataBindingComponent?, root: View) : ViewModelBinding<GetUpEarlyViewModel>(component, root) {

    /**
     * The binding itself never touches titleBar or adContainer; it only exposes them.
     */
    val titleBar: TextToolbar = root.findViewById(R.id.title_bar)

    val dateText: TextView = root.findViewById(R.id.date_text)

    val timerText: TextView = root.findViewById(R.id.timer_text)

    val signInButton: Button = root.findViewById(R.id.sign_in_button)

    val adContainer: FrameLayout = root.findViewById(R.id.ad_container)

    override fun onViewModelSet(vm: GetUpEarlyViewModel?) {
        // The listener calls the model it was built with. A null model sets a null listener, which
        // drops the previous model's click handler instead of leaving it in place.
        signInButton.setOnClickListener(vm?.let { model -> View.OnClickListener { model.onSignInClick(it) } })
    }

    override fun observe(vm: GetUpEarlyViewModel) {
        // Each value watch passes on is written straight into the matching TextView.
        watch(vm.dateText) { dateText.text = it }
        watch(vm.timerText) { timerText.text = it }
    }

    companion object {
        /**
         * Inflates get_up_early through DataBindingUtil, which attaches the root only when
         * attachToParent is true.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): GetUpEarlyBinding =
            DataBindingUtil.inflate(inflater, R.layout.get_up_early, parent, attachToParent)
    }
}
