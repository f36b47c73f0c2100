package app.ui.AdPlacement.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.AdPlacement.R
import app.ui.binding.RootBinding

/**
 * Binding of layout/fragment_winnex_box (com.mc.cpyr.running.module_purse). The layout binds no expression and no view besides its root.
 */
abstract class FragmentWinnexBoxBinding(bindingComponent: Any?, root: View, localFieldCount: Int) :
    RootBinding(bindingComponent, root, localFieldCount) {

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): FragmentWinnexBoxBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_winnex_box, root, attachToRoot)
    }
}
