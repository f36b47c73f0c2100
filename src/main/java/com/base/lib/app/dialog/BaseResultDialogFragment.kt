package com.base.lib.app.dialog

import android.view.Window
import androidx.lifecycle.lifecycleScope
import app.base.dialog.BaseDialogFragment
import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver

/**
 * A [BaseDialogFragment] that names its parts as the chat's award detail does: [getResultObserver] carries its result,
 * [dismissWithResultOf] keeps the result it goes away with, [setupWindow] shapes its window once it starts, and [scope]
 * runs work while it lives.
 */
abstract class BaseResultDialogFragment<T> : BaseDialogFragment<T>() {

    /** Coroutine scope of the dialog's life. */
    val scope get() = lifecycleScope

    /** The layout the dialog is made of; its binding comes from createBinding. */
    open fun getLayoutId(): Int = 0

    abstract fun getResultObserver(): ReactiveFragmentResultObserver<T>

    override fun createResultObserver(): ReactiveFragmentResultObserver<T> = getResultObserver()

    fun dismissWithResultOf(result: T) = setResultCode(result)

    open fun setupWindow(window: Window) {}

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { setupWindow(it) }
    }
}
