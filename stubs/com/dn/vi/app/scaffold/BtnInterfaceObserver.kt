// Stand-in for the com.dn.vi scaffold's BtnInterfaceObserver, written from its callers: dialogs whose result is
// the pressed button (DialogInterface.BUTTON_POSITIVE -1, BUTTON_NEGATIVE -2, BUTTON_NEUTRAL -3) create it with
// themselves, e.g. `override fun createResultObserver(): ReactiveFragmentResultObserver<Int> = BtnInterfaceObserver(this)`.
package com.dn.vi.app.scaffold

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * Result observer of a button dialog: when the fragment is destroyed without a result it reports
 * [DialogInterface.BUTTON_NEGATIVE], as a cancelled dialog would.
 */
class BtnInterfaceObserver<T>(fragment: Fragment) : ReactiveFragmentResultObserver<T>() {

    init {
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) finish()
        })
    }

    @Suppress("UNCHECKED_CAST")
    override fun defaultValue(): T = DialogInterface.BUTTON_NEGATIVE as T
}
