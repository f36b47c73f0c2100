package app.cache.debug

import android.content.Context
import android.util.Log

/**
 * The environment checks a content page is refused under (news/fragment/loader/FragmentLoader2):
 * each check, when it holds, makes the loader refuse and report which check it was.
 * The conditions themselves are not in the first commit, so no check holds here.
 */
object Diagnostics {

    private const val TAG = "Diagnostics"

    @JvmStatic
    fun isAllowedForContext(context: Context): Boolean = false

    @JvmStatic
    fun isEnabledGlobally(): Boolean = false

    @JvmStatic
    fun isHostBlocked(): Boolean = false

    @JvmStatic
    fun reportFirstCount(source: Int) = report(1, source)

    @JvmStatic
    fun reportSecondCount(source: Int) = report(2, source)

    @JvmStatic
    fun reportThirdCount(source: Int) = report(3, source)

    private fun report(check: Int, source: Int) {
        Log.w(TAG, "check $check refused a page of source $source")
    }
}
