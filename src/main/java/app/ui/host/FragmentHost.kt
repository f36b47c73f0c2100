package app.ui.host

import androidx.fragment.app.Fragment
import oo0OOo.oo0o0oO.oo0o0oO.oOO0oOo.oOOo0OOo_2
import oo0o0O0.oO0o0oOo.o0oo00o_2

interface FragmentHost {
    fun getFragmentProvider(): oOOo0OOo_2<Fragment>
    fun bindCallback(ownerProvider: o0oo00o_2?)
}
