/*
 * Hosts a single fragment chosen at runtime. loadFragment reads a route string from the launching
 * intent's extras and asks ARouter to build it with the remaining extras. It then shows the result
 * in the view given by contentId. When no fragment comes back, the activity pops its back stack or
 * finishes.
 */
package app.container

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.base.core.ui.library.R
import app.arch.base.android.ui.activity.BankInfo
import app.crash.report.FragmentNavigator
import app.crash.report.LogHelper2
import app.crash.report.WindowHelper
import com.security.crypto.text.codec.StringDecoder
import app.util.crypto.StringDecryptor

@Route(path = "/open/activity/container")
open class ContainerActivity : BankInfo() {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 127)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        WindowHelper.immersiveWindow(window)
        val mToolbar = findViewById<Toolbar?>(R.id.id_toolbar)
    }

    override fun loadFragment() {
        val bundle = intent.extras
        val fragment: Fragment? = when {
            bundle == null -> {
                LogHelper2.logWarning(StringDecoder.decode(byteArrayOf(), 62), StringDecoder.decode(byteArrayOf(), 245))
                null
            }
            else -> {
                // The route is read from the extras under a key. If that key is missing, the
                // warning branch runs and the fragment is null.
                val route = bundle.getString(StringDecryptor.decrypt(byteArrayOf(), 200))
                if (route == null) {
                    LogHelper2.logWarning(
                        StringDecryptor.decrypt(byteArrayOf(), 227),
                        StringDecryptor.decrypt(byteArrayOf(), 82)
                    )
                    null
                } else {
                    LogHelper2.logInfo(StringDecoder.decode(byteArrayOf(), 192), StringDecoder.decode(byteArrayOf(), 174) + route)
                    // One entry is removed from the bundle before it is forwarded, so the built
                    // target receives only the remaining extras.
                    bundle.remove(StringDecoder.decode(byteArrayOf(), 132))
                    val build = ARouter.getInstance().build(route).with(bundle)
                    // The safe cast yields null when navigation returns null or a non-Fragment
                    // object, so that case also ends in popFragmentOrFinish.
                    build.navigation() as? Fragment
                }
            }
        }
        LogHelper2.logInfo(StringDecoder.decode(byteArrayOf(), 15), StringDecryptor.decrypt(byteArrayOf(), 177) + fragment)
        if (fragment != null) {
            FragmentNavigator.showFragment(supportFragmentManager, fragment, contentId)
        } else {
            popFragmentOrFinish()
        }
    }

    /**
     * With one or more back stack entries, only the top entry is popped and the activity stays
     * open. With zero entries, the activity finishes.
     */
    fun popFragmentOrFinish() {
        val fgCount = supportFragmentManager.backStackEntryCount
        if (fgCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    /**
     * Subclasses can override this to place the fragment in another container. By default the
     * fragment fills the window's content view.
     */
    open val contentId: Int
        get() = android.R.id.content
}
