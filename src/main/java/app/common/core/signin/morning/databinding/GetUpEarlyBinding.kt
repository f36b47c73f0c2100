package app.common.core.signin.morning.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.signin.vm.GetUpEarlyViewModel
import cn.mtjandroidkc.plpctseasy.R
import com.mc.cpyr.running.common.widgets.TextToolbar

/**
 * Binding of layout/get_up_early (GetUpEarlyFragment). With [viewModel] set, the texts show its
 * dateText and timerText, and the check-in button calls its onSignInClick.
 */
class GetUpEarlyBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {

    val titleBar: TextToolbar = root.findViewById(R.id.title_bar)

    val dateText: TextView = root.findViewById(R.id.date_text)

    val timerText: TextView = root.findViewById(R.id.timer_text)

    val signInButton: Button = root.findViewById(R.id.sign_in_button)

    val adContainer: FrameLayout = root.findViewById(R.id.ad_container)

    private var dirty = false
    private var observed: GetUpEarlyViewModel? = null
    private val observers = ArrayList<Pair<LiveData<String>, Observer<String>>>()

    var viewModel: GetUpEarlyViewModel? = null
        set(value) {
            field = value
            signInButton.setOnClickListener(value?.let { vm -> View.OnClickListener { vm.onSignInClick(it) } })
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
            observers.forEach { (data, observer) -> data.removeObserver(observer) }
            observers.clear()
            observed = null
        }
        if (vm != null && owner != null && observed == null) {
            watch(vm.dateText, dateText)
            watch(vm.timerText, timerText)
            observed = vm
        }
        dirty = vm != null && owner == null
    }

    private fun watch(data: LiveData<String>, view: TextView) {
        val observer = Observer<String> { value -> view.text = value }
        data.observe(lifecycleOwner!!, observer)
        observers.add(data to observer)
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): GetUpEarlyBinding =
            DataBindingUtil.inflate(inflater, R.layout.get_up_early, parent, attachToParent)
    }
}
