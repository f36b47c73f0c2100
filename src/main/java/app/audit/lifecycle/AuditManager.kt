package app.audit.lifecycle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Holds the app's audit (review mode) status; screens that depend on it, such as the main tabs,
 * observe [getStatusLiveData] and refresh when it changes. No status is known until one is set.
 */
object AuditManager {

    private val statusLiveData = MutableLiveData<Boolean>()

    @JvmStatic
    fun getStatusLiveData(): LiveData<Boolean> = statusLiveData
}
