package lib.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Fragment root of ui.base.BaseFragment: its view comes from [inflateView] (the binding
 * fragments inflate their binding there) or, when that gives none, from [layoutRes].
 */
abstract class RequestScope : Fragment() {

    /** Layout inflated when [inflateView] gives no view; 0 for none. */
    open val layoutRes: Int
        get() = 0

    /** Makes the fragment's view; null to fall back to [layoutRes]. */
    open fun inflateView(inflater: LayoutInflater, parent: ViewGroup?): View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateView(inflater, container)
            ?: if (layoutRes != 0) inflater.inflate(layoutRes, container, false) else null
    }
}
