package app.ui.AdPlacement.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.AdPlacement.R
import app.ui.binding.RootBinding

/**
 * Binding of layout/fragment_wallet (com.mc.cpyr.running.module_purse). The layout binds no expression and no view besides its root.
 */
abstract class FragmentWalletBinding(bindingComponent: Any?, root: View, localFieldCount: Int) :
    RootBinding(bindingComponent, root, localFieldCount) {

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): FragmentWalletBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_wallet, root, attachToRoot)
    }
}
