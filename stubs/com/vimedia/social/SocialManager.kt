// Stand-in for the vimedia social SDK's SocialManager (WeChat sign-in), which can't be had; written from its
// caller (com/mc/cpyr/wxsdk/WXManager). There is no WeChat app to hand off to: a login signs this device's user
// in at once, and the user's info is that user's (an id made on first login and kept in the app's preferences).
package com.vimedia.social

import android.content.Context
import app.cache.util.AppContextHolder
import lib.social.callback.AdPlacement
import lib.social.callback.AdRequest
import java.util.UUID

class SocialManager private constructor() {

    private val prefs get() = AppContextHolder.context().getSharedPreferences("vimedia_social", Context.MODE_PRIVATE)

    /** Signs the user in with the platform [type] (1: WeChat); answers code 1. */
    fun login(type: Int, callback: AdRequest) {
        if (prefs.getString(KEY_OPEN_ID, null) == null) {
            prefs.edit().putString(KEY_OPEN_ID, UUID.randomUUID().toString().replace("-", "")).apply()
        }
        callback.onResult(AdPlacement(1, ""))
    }

    /** The signed-in user's info on platform [type], or an answer with code 0 when no one is signed in. */
    fun updateUserInfo(type: Int, callback: AdRequest) {
        val openId = prefs.getString(KEY_OPEN_ID, null)
        if (openId == null) {
            callback.onResult(AdPlacement(0, "not logged in"))
            return
        }
        callback.onResult(AdPlacement(1, "", mapOf("openid" to openId, "unionid" to openId)))
    }

    companion object {
        private const val KEY_OPEN_ID = "openid"
        private val instance = SocialManager()

        @JvmStatic
        fun getInstance(): SocialManager = instance
    }
}
