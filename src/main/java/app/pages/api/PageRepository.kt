/*
 * Gives the view model two Rx calls over JsonStore: loadAllPages reads a Margins object, and
 * loadPage stores one and yields a Challenge. Both targets come from StringDecryptor.decrypt2.
 */
package app.pages.api

import app.common.lib.base.data.storage.Challenge
import app.layout.margin.Margins
import app.remote.json.JsonStore
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import io.reactivex.rxjava3.core.Single

class PageRepository {
    //加载数据
    fun loadAllPages(): Single<Margins> {
        return JsonStore.loadJson(StringDecryptor.decrypt2(byteArrayOf(), 57), Margins::class.java)
    }

    /**
     * The return type is nullable, so callers chain on it with safe calls.
     */
    fun loadPage(margins: Margins): Single<Challenge>? {
        return JsonStore.store(StringDecryptor.decrypt2(byteArrayOf(), 173), margins)
    }

    companion object {
        //类加载时解码，结果不使用
        init {
            StringDecoder.decrypt2(byteArrayOf(), 114)
        }
    }
}
