package app.cache.util

import androidx.annotation.AnimRes
import androidx.annotation.AnimatorRes
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import app.cache.log.LogWrapper
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import oo0o0O0.ooOO0O0o.oo0OOo.oo0OOo_2

object FragmentNavigator {

    // Runs the decoder once when the object is loaded; the result is not kept
    init {
        StringDecryptor.decode(byteArrayOf(), 174)
    }

    fun commitFragment(
        fragmentManager: oo0OOo_2,
        fragment: Fragment,
        @IdRes containerView: Int,
        fragmentName: String,
        @AnimatorRes @AnimRes enterAnimResId: Int,
        @AnimatorRes @AnimRes exitAnimResId: Int,
    ) {
        LogWrapper.debug(PrefFileName.instance, StringDecryptor.decode(byteArrayOf(), 12),
            StringDecryptor.decode(byteArrayOf(), 223) + fragment + StringDecoder.decode(byteArrayOf(), 162) + containerView)
        val fragmentTransaction = fragmentManager.oo0OOo()
        if (fragment.isAdded) {
            fragmentTransaction.oO00Oo0(fragment)
        } else {
            if (fragmentName.isEmpty()) {
                fragmentTransaction.oOO0Oo00(containerView, fragment)
            } else {
                fragmentTransaction.OooOooo(containerView, fragment, fragmentName)
            }
        }

        if (enterAnimResId != 0 && exitAnimResId != 0) {
            fragmentTransaction.o0o000oo(enterAnimResId, exitAnimResId)
        }

        fragmentTransaction.oOooooo0()
    }

    fun replaceFragment(
        fragmentManager: oo0OOo_2,
        fragment: Fragment,
        @IdRes containerView: Int,
        fragmentName: String = "",
    ) {
        LogWrapper.debug(PrefFileName.instance, StringDecoder.decode(byteArrayOf(), 96),
            StringDecryptor.decode(byteArrayOf(), 48) + fragment + StringDecryptor.decode(byteArrayOf(), 143) + containerView)
        commitFragment(
            fragmentManager = fragmentManager,
            fragment = fragment,
            containerView,
            fragmentName,
            0,
            0
        )
    }

    fun showFragment(
        fragmentManager: oo0OOo_2,
        fragment: Fragment,
    ) {
        LogWrapper.debug(PrefFileName.instance, StringDecoder.decode(byteArrayOf(), 1),
            StringDecoder.decode(byteArrayOf(), 107) + fragment)
        val fragmentTransaction = fragmentManager.oo0OOo()

        if (fragment.isAdded) {
            fragmentTransaction.o0oOo00O(fragment)
            fragmentTransaction.oOooooo0()
        }
    }
}
