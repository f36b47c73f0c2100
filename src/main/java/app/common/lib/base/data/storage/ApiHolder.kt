package app.common.lib.base.data.storage

import app.coins.api.Endpoints
import app.net.BaseUrl
import app.common.lib.base.json.gson.GsonProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Reaches the trackers' JSON records, which the app keeps on its server ([appContext].store).
 * The service is built on first use; when it cannot be built (no server address) each request
 * fails through its Single, where the callers handle errors. Requests go out one at a time, in the order they are
 * made (a later save can't overtake an earlier one), and each answer comes back on the main thread.
 */
object ApiHolder {

    val appContext: StoreContext by lazy { StoreContext() }

    /** The store, as StepViewModel reaches it. */
    fun service(): StoreContext.Store = appContext.store

    class StoreContext {

        val store: Store = Store()

        class Store {

            private val api: StoreApi by lazy {
                Retrofit.Builder()
                    .baseUrl(BaseUrl.or(Endpoints.baseUrl))
                    .client(OkHttpClient())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.from(Executors.newSingleThreadExecutor())))
                    .addConverterFactory(GsonConverterFactory.create(GsonProvider.getInstance().gson))
                    .build()
                    .create(StoreApi::class.java)
            }

            /** The JSON stored under [key]. */
            fun fetch(key: String): Single<String> =
                Single.defer { api.fetch(key) }.map { it.string() }.observeOn(AndroidSchedulers.mainThread())

            /** Stores [json] under [key]. */
            fun storeJson(key: String, json: String): Single<Challenge> =
                Single.defer { api.storeJson(key, json) }.observeOn(AndroidSchedulers.mainThread())
        }
    }
}
