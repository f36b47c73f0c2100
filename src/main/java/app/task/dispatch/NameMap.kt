package app.task.dispatch

import app.ads.provider.KeyResolver

/** Maps the names the server's flow config gives (route keys, step ad names) to ad position names. */
object NameMap {

    /** The value [KeyResolver] knows for [name], else [name] itself. */
    fun lookup(name: String): String = KeyResolver.resolve(name) ?: name
}
