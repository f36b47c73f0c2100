/*
 * Adds a fragment to a container, or shows it again if it is already added, in one FragmentManager
 * transaction and logs each request. showFragment is a shortcut without animations that passes
 * zeros into commitFragment.
 */
package app.crash.report

import android.util.Log
import androidx.fragment.app.Fragment
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import androidx.fragment.app.FragmentManager

object FragmentNavigator {

    init {
        // Decoded value is discarded
        StringDecoder.decode(byteArrayOf(), 188)
    }

    fun showFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        tag: String = ""
    ) {
        Log.i(StringDecryptor.decrypt2(byteArrayOf(), 18), StringDecryptor.decrypt2(byteArrayOf(), 118) + fragment + StringDecoder.decode(byteArrayOf(), 2) + containerId)
        commitFragment(fragmentManager, fragment, containerId, tag, 0, 0)
    }

    fun commitFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        tag: String = "",
        enterAnim: Int = 0,
        exitAnim: Int = 0
    ) {
        Log.i(StringDecoder.decode(byteArrayOf(), 95), StringDecoder.decode(byteArrayOf(), 14) + fragment + StringDecoder.decode(byteArrayOf(), 0) + containerId)
        
        var transaction = fragmentManager.beginTransaction()

        // Animations apply only when both ids are nonzero. For example, enterAnim set with
        // exitAnim 0 gives no animation.
        if (enterAnim != 0 && exitAnim != 0) {
            transaction.setCustomAnimations(enterAnim, exitAnim)
        }

        // A fragment that is already added is only shown, so containerId and tag have no effect in
        // that case.
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            // An empty tag adds the fragment without a tag, so it cannot be found later by tag.
            if (tag.isEmpty()) {
                transaction.add(containerId, fragment)
            } else {
                transaction.add(containerId, fragment, tag)
            }
        }

        // commit() is asynchronous and throws IllegalStateException if the manager's state has
        // already been saved.
        transaction.commit()
    }
}
