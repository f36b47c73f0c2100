/*
 * Base fragment that empties its optional cache map each time its view is destroyed.
 */
package app.ui.base3

import androidx.databinding.ViewDataBinding
import app.ui.base.BaseVmFragment
import app.ui.base.BaseViewModel

abstract class BaseFragment<T : ViewDataBinding, VM : BaseViewModel> : BaseVmFragment<T, VM>() {
    /**
     * Null until something assigns it, and clearing does nothing while it is null.
     */
    var cache: HashMap<*, *>? = null

    override fun clearCachedViews() {
        cache?.clear()
    }

    override fun onDestroyView() {
        // The superclass runs first, then the cache is emptied.
        super.onDestroyView()
        clearCachedViews()
    }
}
