package app.base.common.dialog.binding

import android.content.DialogInterface
import androidx.databinding.ViewDataBinding
import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver

/**
 * An [app.ui.base.BaseBindingDialogFragment] that goes away with [getDefaultResult] when no result was set,
 * and also hands each result to its target fragment's onActivityResult under [getRequestCode].
 */
abstract class BaseBindingDialogFragment<T : ViewDataBinding> : app.ui.base.BaseBindingDialogFragment<T>() {

    /** The request code the target fragment gets the result with. */
    open fun getRequestCode(): Int = 0

    /** The result reported when the dialog goes away without one. */
    open fun getDefaultResult(): Int = DialogInterface.BUTTON_NEGATIVE

    @Suppress("DEPRECATION")
    override fun createResultObserver(): ReactiveFragmentResultObserver<Int> =
        object : ReactiveFragmentResultObserver<Int>() {
            override fun defaultValue(): Int = getDefaultResult()
        }.also { observer ->
            observer.asObservable().subscribe { code -> targetFragment?.onActivityResult(getRequestCode(), code, null) }
        }
}
