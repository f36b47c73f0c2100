/*
 * Starts WeChat login through WXManager.requestAndNotify and checks the code reported to the
 * callback. One test checks that a live owner is signed in and stays signed in. The other checks
 * that a request made by an owner destroyed before the answer came back never reaches its
 * callback.
 */
package com.mc.cpyr.wxsdk

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.auth.wechat.oauth.OAuthTokenInfo
import backend.LocalBackend
import backend.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** WeChat login as the purse and withdrawal pages start it: with no saved token the user signs in, and stays signed in. */
@RunWith(RobolectricTestRunner::class)
class WeChatLoginTest {

    @Test
    fun loginSignsTheUserInWhenTheServerHasNoToken() = LocalBackend.serving {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val manager = WXManager(activity, activity)

        val results = mutableListOf<Pair<Int, OAuthTokenInfo?>>()
        // The callback collects every reply, so the test can check that exactly one arrives.
        manager.requestAndNotify({ code, token -> results += code to token }, true)

        assertTrue(awaitMain { results.isNotEmpty() })
        // single() also fails on a repeated reply; 200 is the success code.
        assertEquals(200, results.single().first)
        assertTrue(manager.isLoggedIn())
    }

    @Test
    fun aPageClosedWhileItsTokenIsAskedForGetsNoAnswer() = LocalBackend.serving {
        // A hand-made LifecycleOwner lets the test move straight to DESTROYED without tearing down
        // an activity.
        val closed = object : LifecycleOwner {
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override fun getLifecycle(): Lifecycle = registry
        }
        val results = mutableListOf<Int>()
        WXManager(RuntimeEnvironment.getApplication(), closed).requestAndNotify({ code, _ -> results += code }, false)
        // The owner is destroyed while its request is still out.
        closed.registry.currentState = Lifecycle.State.DESTROYED

        // a page still open asks next; once its answer is in, the first would have had its own
        val open = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val later = mutableListOf<Int>()
        WXManager(open, open).requestAndNotify({ code, _ -> later += code }, true)
        assertTrue(awaitMain { later.isNotEmpty() })
        // The later request's reply has arrived, so the earlier one's would have too. An empty
        // list shows it was dropped.
        assertEquals(emptyList<Int>(), results)
    }
}
