package app.common.ui.base.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import io.reactivex.Observable
import io.reactivex.subjects.ReplaySubject

/**
 * Dialog whose content is a binding of type [T] and whose result, a button code
 * (DialogInterface.BUTTON_POSITIVE -1, ...), reaches the caller through an RxJava 2 [Observable].
 *
 * [getThemeResId] is the dialog's theme and [getAnimationRes] the window's animations (-1: the defaults),
 * [createBackground] the window background (null: the theme's). [notifyResult] emits a code at once;
 * the stream completes when the dialog goes away.
 */
abstract class BaseBindingDialogFragment<T : ViewDataBinding> : DialogFragment() {

    private val results: ReplaySubject<Int> = ReplaySubject.create()

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    open fun getThemeResId(): Int = -1

    open fun getAnimationRes(): Int = -1

    open fun createBackground(): Drawable? = null

    /** Emits [code] to the caller. */
    fun notifyResult(code: Int) {
        if (!results.hasComplete()) results.onNext(code)
    }

    /** Shows the dialog and returns the codes it reports. */
    fun showForResult(manager: FragmentManager, tag: String?): Observable<Int> {
        show(manager, tag)
        return results.hide()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, getThemeResId().coerceAtLeast(0))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createBinding(inflater, container).root

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        createBackground()?.let { window.setBackgroundDrawable(it) }
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        getAnimationRes().takeIf { it > 0 }?.let { window.setWindowAnimations(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        results.onComplete()
    }
}
