/*
 * Hosts a routed web page made of two fragments. On creation it looks up a web config in
 * ServiceHub, applies it to this activity, stores it again under a second key, then builds a
 * content fragment and a control fragment through Router and adds each to its own container. If
 * the config is missing, the activity finishes. Activity results are passed to a WebViewHelper
 * view model that is created lazily.
 */
package app.pageweb

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route

import app.navigation.core.impl.launcher.Router
import app.pipe.core.web.ListViewModel
import app.pipe.core.web.RouteEntry
import app.web.bridge.WebRouter
import app.web.bridge.WebViewHelper
import androidx.fragment.app.Fragment
import app.arch.base.android.ui.activity.BankInfo
import app.base.service.ServiceHub
import app.util.core.text.crypto.StringDecoder
import app.util.crypto.StringDecryptor

@Route(path = "/pipe/page/web")
class WebPageActivity : BankInfo() {

    @JvmField
    var url: String? = null
    @JvmField
    var title: String? = null
    @JvmField
    var showTitle: Boolean = false
    @JvmField
    var subtitle: String? = null
    @JvmField
    var cacheKey: String? = null
    /**
     * Container ids are read from RouteEntry once, when the activity is constructed.
     */
    @JvmField
    val firstContainerId = RouteEntry.firstContainer
    @JvmField
    val secondContainerId = RouteEntry.secondContainer

    init {
        StringDecryptor.decrypt(byteArrayOf(), 181)
    }

    @JvmField
    val pipelineLazy = lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(WebViewHelper::class.java)
    }

    override fun initContentView() {
        setContentView(ListViewModel.pageLayout)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs after super, so the activity's fragments see the result as well as the helper.
        getPipeline().onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ServiceHub.getInstance()
        // A missing entry or one of another type ends the activity before any fragment is built.
        val config = ServiceHub.getInstance().get(
            StringDecoder.decode(byteArrayOf(), 214)) as?
            WebRouter.WebConfig ?: run {
            finish()
            return
        }
        config.applyToArgs(this)
        ServiceHub.getInstance().put(
            StringDecoder.decode(byteArrayOf(), 13),
            config)
        // After a restore, the fragment manager brings back the earlier fragments, so adding them
        // again would duplicate them.
        if (savedInstanceState != null) return

        // A route that resolves to something other than a Fragment makes this cast throw.
        val contentFragment = Router.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), 36))
            .navigation() as Fragment

        val controlFragment = Router.getInstance()
            .build(StringDecryptor.decrypt(byteArrayOf(), 66))
            .navigation() as Fragment

        showFragment(contentFragment, firstContainerId)
        showFragment(controlFragment, secondContainerId)
    }

    fun showFragment(fragment: Fragment, containerId: Int) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.add(containerId, fragment)
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        // This commit still runs after state has been saved, but the transaction may be lost if
        // the activity is later restored.
        fragmentTransaction.commitAllowingStateLoss()
    }

    fun getPipeline(): WebViewHelper = pipelineLazy.value
}
