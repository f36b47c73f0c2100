/*
 * Sends analytics events to the shared EventDispatcher instance, with one public method per event.
 * Methods taking no argument call report with an event name alone. Most methods taking a string
 * build a fresh ArrayMap, put the argument under a decrypted key, pass the map and a decrypted
 * event name to track, and then clear the map. Event names and keys are produced at call time by
 * StringDecryptor or StringCipher from a byte array and an integer, while the four award events at
 * the end use plain string literals. The object keeps no fields between calls.
 */
package app.analytics

import android.content.Context
import app.cache.debug.EventDispatcher
import app.cache.util.AppContextHolder
import app.util.crypto.StringCipher
import app.util.crypto.StringDecryptor

/**
 * Reports events to [EventDispatcher], either by name alone or with a single string parameter.
 */
object EventTracker {

    private fun getContext(): Context = AppContextHolder.ToastConfig.appContext()

    /**
     * Uses the parameterised path: track receives the event name together with a map holding one
     * entry, the screen name under its key.
     */
    fun trackScreenView(screenName: String) {
        val params = androidx.collection.ArrayMap<String, String>()
        // Keys and event names are decrypted on every call rather than cached, so each event costs
        // one decrypt call per key and one per name.
        params.put(StringDecryptor.decrypt(byteArrayOf(), 23), screenName)
        EventDispatcher.instance.track(StringDecryptor.decrypt(byteArrayOf(), 62), params)
        // The map is cleared only after track returns, so track must have finished reading it by
        // then; since every call builds its own map, no entry carries over to the next event.
        params.clear()
    }

    /**
     * Name-only event: report gets no parameter map, unlike track.
     */
    fun trackSessionStart() {
        EventDispatcher.instance.report(StringCipher.decrypt(byteArrayOf(), 56))
    }

    fun trackSessionEnd() {
        EventDispatcher.instance.report(StringDecryptor.decrypt(byteArrayOf(), 187))
    }

    /**
     * Passes the same helper and the same arguments as trackSessionEnd.
     */
    fun trackPause() {
        EventDispatcher.instance.report(StringDecryptor.decrypt(byteArrayOf(), 187))
    }

    /**
     * Same pattern as trackScreenView, with the query as the single value; the query is passed on
     * exactly as given, empty or not.
     */
    fun trackSearch(query: String) {
        val params = androidx.collection.ArrayMap<String, String>()
        params.put(StringCipher.decrypt(byteArrayOf(), 242), query)
        EventDispatcher.instance.track(StringDecryptor.decrypt(byteArrayOf(), 227), params)
        params.clear()
    }

    /**
     * One entry holding the selected item, then track and clear, as in trackScreenView.
     */
    fun trackSelect(item: String) {
        val params = androidx.collection.ArrayMap<String, String>()
        params.put(StringDecryptor.decrypt(byteArrayOf(), 87), item)
        EventDispatcher.instance.track(StringCipher.decrypt(byteArrayOf(), 60), params)
        params.clear()
    }

    fun trackResume() {
        EventDispatcher.instance.report(StringCipher.decrypt(byteArrayOf(), 252))
    }

    fun trackOpen() {
        EventDispatcher.instance.report(StringDecryptor.decrypt(byteArrayOf(), 86))
    }

    fun trackClose() {
        EventDispatcher.instance.report(StringDecryptor.decrypt(byteArrayOf(), 156))
    }

    /**
     * One entry holding the share method, sent through track.
     */
    fun trackShare(method: String) {
        val params = androidx.collection.ArrayMap<String, String>()
        params.put(StringDecryptor.decrypt(byteArrayOf(), 21), method)
        EventDispatcher.instance.track(StringCipher.decrypt(byteArrayOf(), 160), params)
        params.clear()
    }

    fun trackLogin() {
        EventDispatcher.instance.report(StringCipher.decrypt(byteArrayOf(), 41))
    }

    fun trackLogout() {
        EventDispatcher.instance.report(StringDecryptor.decrypt(byteArrayOf(), 96))
    }

    fun trackPurchase() {
        EventDispatcher.instance.report(StringCipher.decrypt(byteArrayOf(), 206))
    }

    fun trackRefresh() {
        EventDispatcher.instance.report(StringCipher.decrypt(byteArrayOf(), 213))
    }

    fun trackError() {
        EventDispatcher.instance.report(StringCipher.decrypt(byteArrayOf(), 60))
    }

    fun trackRetry() {
        EventDispatcher.instance.report(StringCipher.decrypt(byteArrayOf(), 186))
    }

    fun trackCancel() {
        EventDispatcher.instance.report(StringCipher.decrypt(byteArrayOf(), 88))
    }

    fun trackDownload() {
        EventDispatcher.instance.report(StringDecryptor.decrypt(byteArrayOf(), 229))
    }

    /**
     * One entry holding the upload target, sent through track.
     */
    fun trackUpload(target: String) {
        val params = androidx.collection.ArrayMap<String, String>()
        params.put(StringDecryptor.decrypt(byteArrayOf(), 247), target)
        EventDispatcher.instance.track(StringDecryptor.decrypt(byteArrayOf(), 95), params)
        params.clear()
    }

    fun trackSubscribe() {
        EventDispatcher.instance.report(StringDecryptor.decrypt(byteArrayOf(), 36))
    }

    fun trackUnsubscribe() {
        EventDispatcher.instance.report(StringDecryptor.decrypt(byteArrayOf(), 155))
    }

    fun trackRate() {
        EventDispatcher.instance.report(StringDecryptor.decrypt(byteArrayOf(), 91))
    }

    fun trackFavorite() {
        EventDispatcher.instance.report(StringDecryptor.decrypt(byteArrayOf(), 81))
    }

    fun trackComment() {
        EventDispatcher.instance.report(StringDecryptor.decrypt(byteArrayOf(), 253))
    }

    fun trackInvite() {
        EventDispatcher.instance.report(StringCipher.decrypt(byteArrayOf(), 130))
    }

    fun trackTutorial() {
        EventDispatcher.instance.report(StringCipher.decrypt(byteArrayOf(), 166))
    }

    fun trackSettings() {
        EventDispatcher.instance.report(StringDecryptor.decrypt(byteArrayOf(), 143))
    }

    fun trackHelp() {
        EventDispatcher.instance.report(StringCipher.decrypt(byteArrayOf(), 110))
    }

    fun trackFeedback() {
        EventDispatcher.instance.report(StringDecryptor.decrypt(byteArrayOf(), 174))
    }

    fun trackShareLink() {
        EventDispatcher.instance.report(StringDecryptor.decrypt(byteArrayOf(), 168))
    }

    fun trackNotification() {
        EventDispatcher.instance.report(StringDecryptor.decrypt(byteArrayOf(), 195))
    }

    fun trackBanner() {
        EventDispatcher.instance.report(StringDecryptor.decrypt(byteArrayOf(), 172))
    }

    fun trackAd() {
        EventDispatcher.instance.report(StringDecryptor.decrypt(byteArrayOf(), 135))
    }

    // The parameter map is filled but the event is reported without it.
    fun trackCampaign(name: String) {
        val params = androidx.collection.ArrayMap<String, String>()
        params.put(StringDecryptor.decrypt(byteArrayOf(), 36), name)
        EventDispatcher.instance.report(StringCipher.decrypt(byteArrayOf(), 7))
        // Clearing affects only this local map, since it was never handed to the dispatcher.
        params.clear()
    }

    /**
     * One entry holding the referral code, sent through track and then cleared.
     */
    fun trackReferral(code: String) {
        val params = androidx.collection.ArrayMap<String, String>()
        params.put(StringCipher.decrypt(byteArrayOf(), 146), code)
        EventDispatcher.instance.track(StringDecryptor.decrypt(byteArrayOf(), 51), params)
        params.clear()
    }

    /** The award detail opened (com.mc.cpyr.chat.ui.RedPackDetailFragment). */
    fun trackScreenOpen() {
        // Literal names are sent as they are, with no decrypt step, unlike the events above.
        EventDispatcher.instance.report("chat_award_open")
    }

    /** A packet's award shown. */
    fun trackAwardShow() {
        EventDispatcher.instance.report("chat_award_show")
    }

    /** The award dialog confirmed. */
    fun trackDialogConfirm() {
        EventDispatcher.instance.report("chat_award_confirm")
    }

    /** The award dialog closed. */
    fun trackDialogClose() {
        EventDispatcher.instance.report("chat_award_close")
    }
}
