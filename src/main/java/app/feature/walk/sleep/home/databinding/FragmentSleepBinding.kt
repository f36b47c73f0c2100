package app.feature.walk.sleep.home.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.playlist.ui.SleepViewModel
import cn.mtjandroidkc.plpctseasy.R
import com.mc.cpyr.running.common.widgets.TextToolbar

/**
 * Binding of layout/fragment_sleep (SleepFragment). With [viewModel] set, the timer text shows its
 * timerText (the clock, or the time asleep while timing).
 */
class FragmentSleepBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {

    val titleBar: TextToolbar = root.findViewById(R.id.title_bar)

    val timerText: TextView = root.findViewById(R.id.timer_text)

    val button: AppCompatButton = root.findViewById(R.id.button)

    val adContainer: FrameLayout = root.findViewById(R.id.ad_container)

    private var dirty = false
    private var observed: SleepViewModel? = null
    private val timerObserver = Observer<String> { value -> timerText.text = value }

    var viewModel: SleepViewModel? = null
        set(value) {
            field = value
            dirty = true
            requestRebind()
        }

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = dirty

    override fun executeBindings() {
        val vm = viewModel
        val owner = lifecycleOwner
        if (vm !== observed) {
            observed?.timerText?.removeObserver(timerObserver)
            observed = null
        }
        if (vm != null && owner != null && observed == null) {
            vm.timerText.observe(owner, timerObserver)
            observed = vm
        }
        dirty = vm != null && owner == null
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentSleepBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_sleep, parent, attachToParent)
    }
}
