/*
 * Binds the body-data form. Each view of body_layout is looked up by id once, when the binding is
 * built. observe links three of the ViewModel's int subjects to the three inputs, so each new
 * value replaces that input's text. inflate returns the binding that DataBindingUtil produces for
 * body_layout.
 */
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
import app.pages.viewmodel.PageViewModel
import app.ui.binding.ViewModelBinding
import cn.mtjandroidkc.plpctseasy.R
import com.mc.cpyr.running.common.widgets.TextToolbar

/**
 * Binding of layout/body_layout (BodyFragment). With [viewModel] set, the inputs show its stored
 * values: height (thirdIntSubject), weight (secondIntSubject) and age (fourthIntSubject), in the
 * order BodyFragment reads them back (first, second, third input).
 */
class BodyLayoutBinding(component: DataBindingComponent?, root: View) : ViewModelBinding<PageViewModel>(component, root) {

    val backView: TextToolbar = root.findViewById(R.id.back_view)

    val titleView: TextView = root.findViewById(R.id.title_view)

    val radioGroup: RadioGroup = root.findViewById(R.id.radio_group)

    val firstInput: EditText = root.findViewById(R.id.first_input)

    val secondInput: EditText = root.findViewById(R.id.second_input)

    val thirdInput: EditText = root.findViewById(R.id.third_input)

    val submitButton: Button = root.findViewById(R.id.submit_button)

    val adContainer: FrameLayout = root.findViewById(R.id.ad_container)

    override fun observe(vm: PageViewModel) {
        // A null value clears the input to an empty text instead of showing "null". For example, a
        // value of 170 shows as "170".
        watch(vm.thirdIntSubject) { firstInput.setText(it?.toString() ?: "") }
        watch(vm.secondIntSubject) { secondInput.setText(it?.toString() ?: "") }
        watch(vm.fourthIntSubject) { thirdInput.setText(it?.toString() ?: "") }
    }

    companion object {
        /**
         * attachToParent goes to DataBindingUtil unchanged. A null parent gives a root view that
         * is not added to anything.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BodyLayoutBinding =
            DataBindingUtil.inflate(inflater, R.layout.body_layout, parent, attachToParent)
    }
}
