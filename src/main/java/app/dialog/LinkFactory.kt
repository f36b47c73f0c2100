/*
 * Turns a link id into a LinkInfo, choosing a type and a localized title and text when the id
 * equals one of three decoded keys.
 */
package app.dialog

import app.base.core.context.AppContextHolder
import app.lifecycle.LazyFactory
import app.lifecycle.StringIds
import app.util.crypto.StringDecoder

object LinkFactory {
    fun createLink(id: String): LinkInfo {
        val context = AppContextHolder.getApplication()
        // Keys are decoded and compared in order on every call until one matches, so the first
        // equal key wins. An unmatched id gets typeId 0 and an empty title and text. In every
        // branch the url is the id itself.
        return when (id) {
            StringDecoder.decode(byteArrayOf(), 162) -> LinkInfo(
                typeId = LazyFactory.TYPE_A,
                title = context.getString(StringIds.A_TITLE),
                text = context.getString(StringIds.A_TEXT),
                url = id
            )
            StringDecoder.decode(byteArrayOf(), 246) -> LinkInfo(
                typeId = LazyFactory.TYPE_B,
                title = context.getString(StringIds.B_TITLE),
                text = context.getString(StringIds.B_TEXT),
                url = id
            )
            StringDecoder.decode(byteArrayOf(), 8) -> LinkInfo(
                typeId = LazyFactory.TYPE_C,
                title = context.getString(StringIds.C_TITLE),
                text = context.getString(StringIds.C_TEXT),
                url = id
            )
            else -> LinkInfo(
                typeId = 0,
                title = "",
                text = "",
                url = id
            )
        }
    }
}
