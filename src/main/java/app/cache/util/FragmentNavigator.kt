/*
 * Adds or reveals fragments through FragmentManager transactions. replaceFragment hands its work
 * to commitFragment, while showFragment acts only on fragments that are already added. Each call
 * logs through LogWrapper, then begins and commits its own transaction.
 */
package app.cache.util

import androidx.annotation.AnimRes
import androidx.annotation.AnimatorRes
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import app.cache.log.LogWrapper
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import androidx.fragment.app.FragmentManager

object FragmentNavigator {

    // Runs the decoder once when the object is loaded; the result is not kept
    init {
        StringDecryptor.decode(byteArrayOf(), 174)
    }

    fun commitFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        @IdRes containerView: Int,
        fragmentName: String,
        @AnimatorRes @AnimRes enterAnimResId: Int,
        @AnimatorRes @AnimRes exitAnimResId: Int,
    ) {
        LogWrapper.debug(PrefFileName.instance, StringDecryptor.decode(byteArrayOf(), 12),
            StringDecryptor.decode(byteArrayOf(), 223) + fragment + StringDecoder.decode(byteArrayOf(), 162) + containerView)
        val fragmentTransaction = fragmentManager.beginTransaction()
        // Custom animations are set only when both ids are nonzero, so a single animation on its
        // own is ignored; replaceFragment passes 0 for both.
        if (enterAnimResId != 0 && exitAnimResId != 0) {
            fragmentTransaction.setCustomAnimations(enterAnimResId, exitAnimResId)
        }
        // An attached fragment is only shown, not added again, so containerView and fragmentName
        // are ignored for it.
        if (fragment.isAdded) {
            fragmentTransaction.show(fragment)
        } else {
            // An empty name adds the fragment without a tag.
            if (fragmentName.isEmpty()) {
                fragmentTransaction.add(containerView, fragment)
            } else {
                fragmentTransaction.add(containerView, fragment, fragmentName)
            }
        }

        fragmentTransaction.commit()
    }

    /**
     * Delegates to commitFragment with both animation ids 0; fragments already in the container
     * are left in place.
     */
    fun replaceFragment(
        fragmentManager: FragmentManager,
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
        fragmentManager: FragmentManager,
        fragment: Fragment,
    ) {
        LogWrapper.debug(PrefFileName.instance, StringDecoder.decode(byteArrayOf(), 1),
            StringDecoder.decode(byteArrayOf(), 107) + fragment)
        val fragmentTransaction = fragmentManager.beginTransaction()

        // A fragment that is not yet added is skipped and its transaction is never committed, so
        // the call has no effect.
        if (fragment.isAdded) {
            fragmentTransaction.show(fragment)
            fragmentTransaction.commit()
        }
    }
}
