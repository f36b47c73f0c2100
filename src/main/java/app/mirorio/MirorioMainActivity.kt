/*
 * Shows a routed fragment in the window's content area after tinting the status bar, and adds it
 * only when the content container holds none yet.
 */
package app.mirorio

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.common.lib.res.Colors
import app.device.rom.StatusBarUtil
import app.util.crypto.string.codec.StringDecoder
import app.util.crypto.StringDecryptor
import com.alibaba.android.arouter.facade.annotation.Route
import app.navigation.core.impl.launcher.Router
import app.base.ui.core.view.activity.BaseActivity

@Route(path = "/mirorio/pages/main")
class MirorioMainActivity : BaseActivity() {
    override fun initView() {
        StatusBarUtil.setStatusBarColor(
            this, ContextCompat.getColor(
                this,
                Colors.statusBar
            )
        )
        // On recreation the fragment manager restores the earlier fragment itself, so adding
        // another would stack two in one container.
        if (supportFragmentManager.findFragmentById(android.R.id.content) != null) return

        // navigation() gives null when no route matches the path, and that becomes an exception.
        val fragment = Router.getInstance().build(StringDecryptor.decrypt2(byteArrayOf(), 59)).navigation()
            ?: throw NullPointerException(StringDecoder.decode(
                byteArrayOf(), 163
            ))

        val transaction = supportFragmentManager.beginTransaction()

        // The cast throws if the route resolves to something other than a Fragment.
        transaction.add(android.R.id.content, fragment as Fragment)

        transaction.commitAllowingStateLoss()
    }
}
