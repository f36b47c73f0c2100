/*
 * Ties the sleep screen's views to a SleepViewModel. The toolbar, button and ad container are
 * plain lookups, while the timer text is kept in step with the view model through observe.
 */
package app.feature.walk.sleep.home.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import app.playlist.ui.SleepViewModel
import app.ui.binding.ViewModelBinding
import cn.mtjandroidkc.plpctseasy.R
import com.mc.cpyr.running.common.widgets.TextToolbar

/**
 * Binding of layout/fragment_sleep (SleepFragment). With [viewModel] set, the timer text shows its
 * timerText (the clock, or the time asleep while timing).
 */
class FragmentSleepBinding(component: DataBindingComponent?, root: View) : ViewModelBinding<SleepViewModel>(component, root) {

    val titleBar: TextToolbar = root.findViewById(R.id.title_bar)

    val timerText: TextView = root.findViewById(R.id.timer_text)

    val button: AppCompatButton = root.findViewById(R.id.button)

    val adContainer: FrameLayout = root.findViewById(R.id.ad_container)

    override fun observe(vm: SleepViewModel) {
        // Inside the lambda, timerText is this binding's TextView and vm.timerText is the source.
        // Each value it delivers replaces the displayed text.
        watch(vm.timerText) { timerText.text = it }
    }

    companion object {
        /**
         * Creation goes through DataBindingUtil, so the fragment_sleep layout must map to this
         * binding class.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentSleepBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_sleep, parent, attachToParent)
    }
}
