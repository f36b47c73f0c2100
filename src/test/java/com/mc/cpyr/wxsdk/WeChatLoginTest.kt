package com.mc.cpyr.wxsdk

import androidx.fragment.app.FragmentActivity
import app.auth.wechat.oauth.OAuthTokenInfo
import backend.LocalBackend
import backend.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** WeChat login as the purse and withdrawal pages start it: with no saved token the user signs in, and stays signed in. */
@RunWith(RobolectricTestRunner::class)
class WeChatLoginTest {

    @Test
    fun loginSignsTheUserInWhenTheServerHasNoToken() = LocalBackend.serving {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val manager = WXManager(activity, activity)

        val results = mutableListOf<Pair<Int, OAuthTokenInfo?>>()
        manager.requestAndNotify({ code, token -> results += code to token }, true)

        assertTrue(awaitMain { results.isNotEmpty() })
        assertEquals(200, results.single().first)
        assertTrue(manager.isLoggedIn())
    }
}
