package app.web.dialog.touch

import app.cache.debug.AppSession

/** The parameter every red-packet reward event carries besides its own: the app's channel. */
object DefaultPairHolder {
    val defaultPair: Pair<String, String>
        get() = "channel" to AppSession.instance.channel()
}
