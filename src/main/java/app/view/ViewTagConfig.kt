/*
 * Holds shared view resource ids and three binding lambdas. These are assigned by init, which runs
 * when the object is first used and can be called again to reset them.
 */
package app.view

import android.view.View
import app.R

object ViewTagConfig {
    var defaultTextColor = -1
        private set

    var defaultBackgroundColor = -1
        private set

    var stateColors = IntArray(0)
        private set

    var defaultColors = IntArray(0)
        private set
    lateinit var bindTextAction: (View, Any?) -> Unit

    lateinit var bindTagAction: (View, Any?) -> Unit

    lateinit var bindListAction: (View, Any?) -> Unit

    /**
     * Runs on first access so the lateinit lambdas are set before any caller reads them.
     */
    init {
        init()
    }

    fun init() {

        defaultTextColor = R.layout.view_state_primary

        defaultBackgroundColor = R.layout.view_state_secondary


        defaultColors = intArrayOf(
            R.id.state_text,
            R.id.state_text
        )

        stateColors = intArrayOf(
            R.id.state_container,
            R.id.state_subtext
        )

        // A null value leaves the existing text unchanged.
        bindTextAction = { view, o ->
            if (o != null) {
                setTextById(view, R.id.state_text, o.toString())
            }
        }

        // Binding a tag does nothing.
        bindTagAction = { view, o -> }

        // Works like bindTextAction but writes to the subtext view.
        bindListAction = { view, o ->
            if (o != null) {
                setTextById(view, R.id.state_subtext, o.toString())
            }
        }
    }
}
