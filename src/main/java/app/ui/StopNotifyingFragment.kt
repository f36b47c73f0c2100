/*
 * A dialog-style activity that shows a pending scene page on first creation and, on stop, starts
 * the visible fragment if it is an Initializer.
 */
package app.ui

import android.os.Bundle
import app.module.Initializer
import app.scene.trigger.view.SceneNavigator
import app.ui.overlay.base.BaseDialogActivity

class StopNotifyingFragment(): BaseDialogActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh start: after recreation the fragment manager restores the earlier
        // fragment itself; a null page adds nothing.
        if (savedInstanceState == null) SceneNavigator.takePendingPage()?.let {
            supportFragmentManager.beginTransaction().add(android.R.id.content, it).commit()
        }
    }

    /** Lets the currently visible fragment react when this activity stops. */
    fun notifyVisibleFragment() {
        val fragment = config?.fragment ?: return
        if (!fragment.isVisible) return
        if (fragment is Initializer) fragment.start()
    }

    override fun onStop() {
        super.onStop()
        notifyVisibleFragment()
    }
}
