package app.ui.callback

import android.app.Activity
import android.view.ViewGroup

/** Where an ad is shown: a container view or an activity (app.router.config.host.*). */
interface ViewHost {
    fun getParent(): ViewGroup?

    fun getActivity(): Activity?

    fun attachView(payload: Any)

    fun canHandle(payload: Any): Boolean

    fun close()
}
