package app.crash.report

import android.util.Log
import androidx.fragment.app.Fragment
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import oo0o0O0.ooOO0O0o.oo0OOo.oo0OOo_2

object FragmentNavigator {

    init {
        // Decoded value is discarded
        StringDecoder.decode(byteArrayOf(), 188)
    }

    fun showFragment(
        fragmentManager: oo0OOo_2,
        fragment: Fragment,
        containerId: Int,
        tag: String = ""
    ) {
        Log.i(StringDecryptor.decrypt2(byteArrayOf(), 18), StringDecryptor.decrypt2(byteArrayOf(), 118) + fragment + StringDecoder.decode(byteArrayOf(), 2) + containerId)
        commitFragment(fragmentManager, fragment, containerId, tag, 0, 0)
    }

    fun commitFragment(
        fragmentManager: oo0OOo_2,
        fragment: Fragment,
        containerId: Int,
        tag: String,
        enterAnim: Int,
        exitAnim: Int
    ) {
        Log.i(StringDecoder.decode(byteArrayOf(), 95), StringDecoder.decode(byteArrayOf(), 14) + fragment + StringDecoder.decode(byteArrayOf(), 0) + containerId)
        
        var transaction = fragmentManager.oo0OOo()

        if (fragment.isAdded) {
            transaction.oO00Oo0(fragment)
        } else {
            if (tag.isEmpty()) {
                transaction.oOO0Oo00(containerId, fragment)
            } else {
                transaction.OooOooo(containerId, fragment, tag)
            }
        }

        if (enterAnim != 0 && exitAnim != 0) {
            transaction.o0o000oo(enterAnim, exitAnim)
        }

        transaction.oOooooo0()
    }
}
