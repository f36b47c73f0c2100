package app.ui.overlay.base

import android.os.Bundle
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Base of the small dialog-like activities: no title bar; [config] names the fragment the
 * activity shows (the last one attached to it), null until one is attached.
 */
open class BaseDialogActivity : AppCompatActivity() {

    class DialogConfig(val fragment: Fragment)

    var config: DialogConfig? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            config = DialogConfig(fragment)
        }
        super.onCreate(savedInstanceState)
    }
}
