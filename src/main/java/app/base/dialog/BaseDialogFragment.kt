package app.base.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver
import io.reactivex.rxjava3.core.Observable

/**
 * Dialog whose content is a data binding and whose result of type [T] goes back to the caller.
 *
 * - Content: [createBinding] inflates it; its root is the fragment's view.
 * - Look: [getDialogStyle] and [getDialogTheme] go to [setStyle] (-1: no title, the default theme),
 *   [getAnimationStyle] to the window's animations (-1: none), [getBackgroundDrawable] to the window
 *   background (null: the theme's); the window gets [getDialogWidth] x [getDialogHeight] at [getDialogGravity].
 * - Result: [showForResult] shows the dialog and returns its results. [deliverResult] emits a value at
 *   once; [setResultCode] keeps one for when the dialog goes away. A dialog that goes away with neither
 *   reports the observer's default value. [createResultObserver] says which observer carries them.
 * - [canDismiss]: when false, neither the back key nor a touch outside closes the dialog.
 */
abstract class BaseDialogFragment<T> : DialogFragment() {

    private var observer: ReactiveFragmentResultObserver<T>? = null

    /** Whether the back key or a touch outside may close the dialog; read when the dialog starts. */
    open var canDismiss: Boolean = true

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    abstract fun createResultObserver(): ReactiveFragmentResultObserver<T>

    /** A DialogFragment style (STYLE_NORMAL, STYLE_NO_TITLE, ...); -1 for STYLE_NO_TITLE. */
    open fun getDialogStyle(): Int = -1

    /** The dialog's theme resource; -1 (or 0) for the default. */
    open fun getDialogTheme(): Int = -1

    /** The window's animation style resource; -1 for none. */
    open fun getAnimationStyle(): Int = -1

    /** The window background; null keeps the theme's. */
    open fun getBackgroundDrawable(): Drawable? = null

    open fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getDialogGravity(): Int = Gravity.CENTER

    /** Clears views a subclass keeps; called by subclasses when their view goes. */
    open fun clearViewCache() {}

    /** The observer of this dialog's results, made on first use. */
    protected fun resultObserver(): ReactiveFragmentResultObserver<T> =
        observer ?: createResultObserver().also { observer = it }

    /** Emits [data] to the caller now. */
    open fun deliverResult(data: T) {
        resultObserver().deliver(data)
    }

    /** Keeps [result]; the caller gets it when the dialog goes away. */
    fun setResultCode(result: T) {
        resultObserver().setResult(result)
    }

    /** Shows the dialog and returns its results: what it delivers, then the result it goes away with. */
    fun showForResult(manager: FragmentManager, tag: String?): Observable<T & Any> {
        val observable = resultObserver().asObservable()
        show(manager, tag)
        return observable
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val style = getDialogStyle().takeIf { it >= 0 } ?: STYLE_NO_TITLE
        setStyle(style, getDialogTheme().coerceAtLeast(0))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createBinding(inflater, container).root

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        val window = dialog.window
        if (window != null) {
            getBackgroundDrawable()?.let { window.setBackgroundDrawable(it) }
            window.setLayout(getDialogWidth(), getDialogHeight())
            window.setGravity(getDialogGravity())
            getAnimationStyle().takeIf { it > 0 }?.let { window.setWindowAnimations(it) }
        }
        if (!canDismiss) {
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        observer?.finish()
    }
}
