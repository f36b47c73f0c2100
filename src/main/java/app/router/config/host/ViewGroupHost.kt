/*
 * Wraps a given container as a view host, remembering the last attached payload for equality
 * checks and clearing the container's children on close.
 */
package app.router.config.host

import android.app.Activity
import android.view.ViewGroup
import app.ui.callback.ViewHost

class ViewGroupHost(private val container: ViewGroup) : ViewHost {
    private var payload: Any? = null

    override fun getParent(): ViewGroup? = container

    override fun attachView(payload: Any) {
        this.payload = payload
    }

    override fun canHandle(payload: Any): Boolean {
        return this.payload == payload
    }

    override fun close() {
        // Removes every child view, including views not added through this host.
        container.removeAllViews()
    }

    /**
     * No activity is tracked, so callers always get null.
     */
    override fun getActivity(): Activity? {
        return null
    }

    class Marker
}
