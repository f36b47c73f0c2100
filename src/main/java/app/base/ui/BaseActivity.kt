/*
 * Base activity that runs four setup hooks in a fixed order during onCreate, listeners first and
 * observers last, and can finish itself when stopped.
 */
package app.base.ui

import android.os.Bundle
import com.qq.e.base.IBase

abstract class BaseActivity : androidx.appcompat.app.AppCompatActivity(), IBase {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initListeners()
        initViews(savedInstanceState)
        initData()
        initObservers()
    }

    /** Whether the activity finishes once it is no longer visible. */
    private var autoFinish = false

    fun setAutoFinish(autoFinish: Boolean) {
        this.autoFinish = autoFinish
    }

    override fun onStop() {
        super.onStop()
        // Because this runs on every stop, leaving the activity for any other screen or app closes
        // it while the flag is set.
        if (autoFinish) finish()
    }

    abstract fun initListeners()
    abstract fun initViews(savedInstanceState: Bundle?)
    abstract fun initData()
    abstract fun initObservers()
}
