package app.shared.kit.module.body.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.pages.viewmodel.PageViewModel
import cn.mtjandroidkc.plpctseasy.R
import com.mc.cpyr.running.common.widgets.TextToolbar

/**
 * Binding of layout/body_layout (BodyFragment). With [viewModel] set, the inputs show its stored
 * values: height (thirdIntSubject), weight (secondIntSubject) and age (fourthIntSubject), in the
 * order BodyFragment reads them back (first, second, third input).
 */
class BodyLayoutBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {

    val backView: TextToolbar = root.findViewById(R.id.back_view)

    val titleView: TextView = root.findViewById(R.id.title_view)

    val radioGroup: RadioGroup = root.findViewById(R.id.radio_group)

    val firstInput: EditText = root.findViewById(R.id.first_input)

    val secondInput: EditText = root.findViewById(R.id.second_input)

    val thirdInput: EditText = root.findViewById(R.id.third_input)

    val submitButton: Button = root.findViewById(R.id.submit_button)

    val adContainer: FrameLayout = root.findViewById(R.id.ad_container)

    private var dirty = false
    private var observed: PageViewModel? = null
    private val observers = ArrayList<Pair<LiveData<Int>, Observer<Int>>>()

    var viewModel: PageViewModel? = null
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
            observers.forEach { (data, observer) -> data.removeObserver(observer) }
            observers.clear()
            observed = null
        }
        if (vm != null && owner != null && observed == null) {
            watch(vm.thirdIntSubject, firstInput)
            watch(vm.secondIntSubject, secondInput)
            watch(vm.fourthIntSubject, thirdInput)
            observed = vm
        }
        dirty = vm != null && owner == null
    }

    private fun watch(data: LiveData<Int>, input: EditText) {
        val observer = Observer<Int> { value -> input.setText(value?.toString() ?: "") }
        data.observe(lifecycleOwner!!, observer)
        observers.add(data to observer)
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BodyLayoutBinding =
            DataBindingUtil.inflate(inflater, R.layout.body_layout, parent, attachToParent)
    }
}
