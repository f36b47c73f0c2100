/*
 * Declares how a PageRoute becomes a Fragment, or null, and how a FragmentState gets bound.
 */
package app.nav.contract

import androidx.fragment.app.Fragment
import app.nav.model.FragmentState
import app.nav.model.PageRoute

/**
 * 页面工厂接口
 */
interface FragmentProvider {
    fun createFragment(route: PageRoute): Fragment?
    fun bindState(state: FragmentState)
}
