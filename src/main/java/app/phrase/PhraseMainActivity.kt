/*
 * Injects routed fields, tints the status bar, then adds a routed fragment to the content area on
 * every initView call, tagged by its class name.
 */
package app.phrase

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.common.lib.style.Palette
import app.device.rom.StatusBarUtil
import app.util.crypto.string.codec.StringDecoder
import app.util.crypto.StringDecryptor
import com.alibaba.android.arouter.facade.annotation.Route
import app.navigation.core.impl.launcher.Router
import app.base.ui.core.view.activity.BaseActivity

@Route(path = "/phrase/main")
class PhraseMainActivity : BaseActivity() {
    override fun initView() {
        // Must run before the fields it fills are read; here it runs first.
        Router.getInstance().inject(this)

        StatusBarUtil.setStatusBarColor(
            this, ContextCompat.getColor(
                this,
                Palette.statusBar
            )
        )

        // A null result means no route matched, and it is raised as an exception with a decoded
        // message.
        val fragment = Router.getInstance().build(StringDecryptor.decrypt2(byteArrayOf(), 196)).navigation()
            ?: throw NullPointerException(StringDecoder.decode(
                byteArrayOf(), 35
            ))

        val transaction = supportFragmentManager.beginTransaction()

        // The tag lets the fragment be found later by its simple class name.
        transaction.add(android.R.id.content, fragment as Fragment, fragment.javaClass.simpleName)

        // This commit also goes through after the activity has saved its state, at the cost of
        // losing it on restore.
        transaction.commitAllowingStateLoss()
    }
}
