/*
 * A data-binding fragment base that holds off on loadData until the view is inflated, the fragment
 * is resumed and it is not hidden, then runs it once per created view. onCreateView, onResume and
 * onHiddenChanged(false) each retry that check, while onPause and onDestroyView clear the matching
 * flags.
 */
package app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.ui.BaseBindingFragment

abstract class BaseLazyFragment<T : ViewDataBinding> : BaseBindingFragment<T>() {
    var resumed: Boolean = false
    var viewCreated: Boolean = false
    var cacheMap: HashMap<*, *>? = null

    @JvmField
    var needsLoad: Boolean = true

    abstract fun getLayoutId(): Int

    /**
     * Returns the binding field as it is; the real inflation is in onCreateView, which assigns
     * binding from getLayoutId().
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T {
        return binding
    }

    /** Calls [loadData] once per created view, as soon as the view exists and the fragment is resumed and visible. */
    fun loadDataIfReady() {
        if (needsLoad && viewCreated && resumed && !isHidden()) {
            needsLoad = false
            loadData()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reset on each new view, so a view recreated after onDestroyView loads its data again.
        needsLoad = true
        val t: T =
            DataBindingUtil.inflate<ViewDataBinding>(inflater, getLayoutId(), container, false) as T
        binding = t
        viewCreated = true
        loadDataIfReady()
        return binding.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With this cleared, no load runs until a new view exists, and cached entries are dropped
        // as well.
        viewCreated = false
        clearCache()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            loadDataIfReady()
        }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        loadDataIfReady()
    }

    abstract fun loadData()
    override fun clearCache() {
        if (cacheMap != null) {
            cacheMap!!.clear()
        }
    }
}
