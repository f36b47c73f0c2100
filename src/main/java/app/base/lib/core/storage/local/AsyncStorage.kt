package app.base.lib.core.storage.local

import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Local text records (MMKV), read and written off the main thread. A key with nothing stored
 * reads as an error (NoSuchElementException).
 */
class AsyncStorage private constructor() {

    private val kv: MMKV get() = MMKV.defaultMMKV()

    /** The text stored under [key]. */
    fun read(key: String): Single<String> = Single.fromCallable {
        kv.decodeString(key, null) ?: throw NoSuchElementException(key)
    }.subscribeOn(Schedulers.io())

    /** Stores [content] under [key]; emits whether it was written. */
    fun write(key: String, content: String): Single<Boolean> = Single.fromCallable {
        kv.encode(key, content)
    }.subscribeOn(Schedulers.io())

    companion object {
        private val holder by lazy { AsyncStorage() }

        fun getInstance(): AsyncStorage = holder
    }
}
