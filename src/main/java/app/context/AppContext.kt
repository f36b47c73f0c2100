/*
 * Gives callers one place to reach the Application, its context and resources, and forwards toasts
 * to ToastUtil.
 */
package app.context

import android.app.Application
import android.content.Context
import android.content.res.Resources
import app.cache.util.AppContextHolder
import app.toast.ToastUtil

object AppContext {
    @JvmField
    var application: Application? = null

    val applicationContext2: Context
        get() = getApplication().applicationContext


    val resources3: Resources
        get() = getApplication().resources


    /**
     * Uses the assigned application if set, otherwise asks AppContextHolder for one.
     */
    fun getApplication(): Application = application ?: AppContextHolder.requireApplication()

    fun showToast(message: String?) {
        ToastUtil.show(message)
    }

}
