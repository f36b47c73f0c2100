/*
 * Checks the permissions first and answers true at once when all are already granted; otherwise it
 * reuses or adds a RequestFragment under a fixed tag and asks through it. The fragment feeds the
 * system's callback into a subject, and each returned Observable takes only the next result.
 */
package app.permission.core

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Asks [activity]'s user for runtime permissions: [request] emits once, true when every permission is granted,
 * then completes. The request goes through a fragment without a view added to the activity.
 */
class PermissionRequest(private val activity: FragmentActivity) {

    fun request(vararg permissions: String): Observable<Boolean> {
        // An empty permission list passes this check, so it too yields true without a dialog.
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            return Observable.just(true)
        }
        val manager = activity.supportFragmentManager
        val fragment = manager.findFragmentByTag(TAG) as? RequestFragment
            ?: RequestFragment().also { manager.beginTransaction().add(it, TAG).commitNow() }
        return fragment.request(permissions)
    }

    class RequestFragment : Fragment() {

        private val results = PublishSubject.create<Boolean>()

        fun request(permissions: Array<out String>): Observable<Boolean> {
            @Suppress("DEPRECATION")
            requestPermissions(permissions, REQUEST_CODE)
            return results.take(1)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            if (requestCode != REQUEST_CODE) return
            // An empty grantResults, as when the request is interrupted, counts as denied.
            results.onNext(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
        }
    }

    private companion object {
        const val TAG = "PermissionRequest"
        const val REQUEST_CODE = 42
    }
}
