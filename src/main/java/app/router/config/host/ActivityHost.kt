/*
 * Adapts an activity as a view host whose parent is the window content view; it remembers the last
 * attached payload and matches later payloads against it by equality.
 */
package app.router.config.host

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ui.callback.ViewHost

class ActivityHost(private val activity: Activity) : ViewHost {
    private var payload: Any? = null

    override fun getParent(): ViewGroup? {
        // Returns null if the content view is missing or is not a ViewGroup.
        val content = activity.findViewById<View>(android.R.id.content)
        return if (content is ViewGroup) content else null
    }

    override fun getActivity(): Activity? = activity

    override fun attachView(payload: Any) {
        this.payload = payload
    }

    override fun canHandle(payload: Any): Boolean {
        return this.payload == payload
    }

    /**
     * Nothing is removed, since the content view belongs to the activity.
     */
    override fun close() {
        // no-op
    }
}
