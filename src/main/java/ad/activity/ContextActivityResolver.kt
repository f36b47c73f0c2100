/*
 * Finds the Activity behind a Context, looking through at most one ContextWrapper layer, and
 * offers it as a FragmentHost when that Activity is a FragmentActivity.
 */
package ad.activity

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import lifecycle.data.FragmentHost

object ContextActivityResolver {
    /**
     * The Activity case must come before ContextWrapper because an Activity is itself a
     * ContextWrapper; a wrapper whose base context is another wrapper yields null.
     */
    fun findActivity(mContext: Context): Activity? = when (mContext) {
        is Activity -> mContext
        is ContextWrapper -> mContext.baseContext as? Activity
        else -> null
    }

    fun findFragmentActivity(mContext: Context): FragmentHost? {
        val activity = findActivity(mContext)
        return if (activity is FragmentActivity) activity as FragmentHost else null
    }
}
