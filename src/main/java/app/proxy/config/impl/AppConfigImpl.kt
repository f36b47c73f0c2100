/*
 * Implements ApiService by combining calls through a lazily built Retrofit ConfigApi with JSON
 * snapshots held in KeyValueStore. The three fetch methods, loadStatus, loadList and loadItem,
 * each collect device parameters from RequestSigner, sign them, call one ConfigApi endpoint, and
 * turn a thrown exception into ApiResponse.error rather than letting it propagate. updateDetail
 * and saveItem serialize a response and store it. loadDetail and loadItems parse stored JSON
 * through the matching type tokens and return null when the stored string is empty. Every suspend
 * method switches to Dispatchers.IO itself, so callers need not pick a dispatcher.
 */
package app.proxy.config.impl

import app.ads.config.remote.SerializedNameFieldNamingStrategy
import app.ads.provider.AnalyticsEvent
import app.ads.provider.ErrorMapper
import app.ads.provider.ProxyConfig
import app.api.service2.ApiService
import app.net.BaseUrl
import app.net.sign.ConfigApi
import app.base.event.EventKeys
import app.base.storage.KeyValueStore
import app.cache.debug.CacheFlagManager
import app.cache.util.JsonUtils
import app.client.info.ClientInfo
import app.core.net.NetClient
import app.core.net.adapter.HttpDefaults
import app.cache.debug.EventDispatcher
import app.net.sign.RequestSigner
import app.net.sign.response.ApiResponse
import app.net.sign.response.SyncTask
import app.proxy.env.EnvironmentSwitch
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class AppConfigImpl : ApiService {
    /**
     * Built on first use and reused afterwards; the default synchronized lazy mode means
     * concurrent first calls still produce a single ConfigApi.
     */
    private val serviceHolder: ConfigApi by lazy {
        val gson = Gson().newBuilder()
            .setFieldNamingStrategy(SerializedNameFieldNamingStrategy())
            .create()
        // Passing ClientBuilderConfigurator lets NetClient apply its interceptor to the OkHttp
        // builder behind this service.
        val client = NetClient.buildClient(ClientBuilderConfigurator)
        val builder = Retrofit.Builder()
        builder.client(client)
        builder.baseUrl(BaseUrl.or(StringDecryptor.decryptString(byteArrayOf(), 122)))
        // Retrofit tries call adapter factories in registration order, so the RxJava3 adapter,
        // whose calls run on Schedulers.io(), gets the first chance at each ConfigApi return type,
        // and HttpDefaults' factory is consulted after it.
        builder.addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
        builder.addConverterFactory(GsonConverterFactory.create(gson))
        builder.addCallAdapterFactory(HttpDefaults.instance.callFactory())
        builder.build().create(ConfigApi::class.java)
    }

    private fun service(): ConfigApi = serviceHolder

    override suspend fun loadStatus(): ApiResponse<AnalyticsEvent> =
        withContext(Dispatchers.IO) {
            val params = RequestSigner.collectDeviceParams()
            val query = StringDecryptor.decryptString(byteArrayOf(), 107)
            // Only loadStatus adds this extra pair, holding ClientInfo.current().value(). It is
            // added before signing, so it is among the parameters handed to signParamsSimple.
            params.add(query to ClientInfo.current().value())
            val signed = RequestSigner.signParamsSimple(params)
            try {
                service().fetchActiveInfo(signed).await()
            } catch (e: Exception) {
                // A failure becomes an error response carrying the exception message; a null
                // message turns into the text "null" through toString().
                ApiResponse.error(message = e.message.toString())
            }
        }

    override suspend fun updateDetail(item: ApiResponse<AnalyticsEvent>): Boolean =
        withContext(Dispatchers.IO) {
            val json = JsonUtils.instance.toJson3(item)
            // When toJson3 gives null or an empty string, nothing is written, and false tells the
            // caller the save did not happen.
            if (!json.isNullOrEmpty()) {
                KeyValueStore.instance.putString(StringDecoder.decryptString(byteArrayOf(), 119), json)
                true
            } else false
        }

    override suspend fun loadDetail(): ApiResponse<AnalyticsEvent>? =
        withContext(Dispatchers.IO) {
            val cached = KeyValueStore.instance.getString(
                StringDecoder.decryptString(
                    byteArrayOf(),
                    111
                )
            )
            // getString returns a non-null string here. An empty value means nothing is stored, so
            // the method returns null instead of parsing.
            if (cached.isNotEmpty()) {
                // ConfigTypeToken supplies the full generic type, so the AnalyticsEvent payload
                // type is not lost to erasure.
                JsonUtils.instance.fromJson3(cached, ConfigTypeToken().type)
            } else null
        }

    override suspend fun loadItems(): ApiResponse<ProxyConfig>? =
        withContext(Dispatchers.IO) {
            val cached = KeyValueStore.instance.getString(
                StringDecryptor.decryptString(
                    byteArrayOf(),
                    216
                )
            )
            if (cached.isNotEmpty()) {
                JsonUtils.instance.fromJson3(cached, ReadConfigTypeToken().type)
            } else null
        }

    override fun getCacheTime(): Long {
        val entry = KeyValueStore.instance.getEntry(StringDecryptor.decryptString(byteArrayOf(), 19))
        // Only the entry's expiry is read, not its stored value; a missing entry yields 0.
        return entry?.expiry() ?: 0L
    }

    override suspend fun saveItem(item: ApiResponse<ProxyConfig>): Boolean =
        withContext(Dispatchers.IO) {
            val json = JsonUtils.instance.toJson3(item)
            if (!json.isNullOrEmpty()) {
                KeyValueStore.instance.putString(StringDecoder.decryptString(byteArrayOf(), 12), json)
                true
            } else false
        }

    override suspend fun loadList(): ApiResponse<List<SyncTask>> =
        withContext(Dispatchers.IO) {
            val params = RequestSigner.collectDeviceParams()
            val signed = RequestSigner.signParamsSimple(params)
            try {
                service().fetchAppVersions(signed).await()
            } catch (e: Exception) {
                ApiResponse.error(message = e.message.toString())
            }
        }

    override suspend fun loadItem(): ApiResponse<ProxyConfig> =
        withContext(Dispatchers.IO) {
            val params = RequestSigner.collectDeviceParams()
            // The value paired with this key depends on EnvironmentSwitch: one StringDecryptor
            // string when enabled, a StringDecoder string otherwise.
            params.add(StringDecryptor.decryptString(byteArrayOf(), 55) to (
                if (EnvironmentSwitch.instance.isEnabled()) StringDecryptor.decryptString(byteArrayOf(), 170)
                else StringDecoder.decryptString(byteArrayOf(), 49)
            ))
            // Unlike the other two fetches, this one signs through signParams and passes
            // CacheFlagManager's flag.
            val signed = RequestSigner.signParams(CacheFlagManager.instance.isEnabled, params)
            try {
                // Recorded before the request, so the event is logged even when the call then
                // throws.
                EventDispatcher.instance.record(
                    StringDecryptor.decryptString(
                        byteArrayOf(),
                        221
                    )
                )
                val response = service().fetchAppConfig(signed).await()
                // A response without data triggers one of two events, chosen by hasStatus. In both
                // branches the caller still receives this same response rather than an error.
                if (response.data == null) {
                    if (response.hasStatus()) {
                        EventDispatcher.dispatchEvent(
                            StringDecryptor.decryptString(byteArrayOf(), 240),
                            ErrorMapper.mapMessage(StringDecoder.decryptString(byteArrayOf(), 85))
                        )
                        return@withContext response
                    } else {
                        EventDispatcher.dispatchEvent(
                            StringDecryptor.decryptString(
                                byteArrayOf(),
                                153
                            ), ErrorMapper.mapMessage(StringDecoder.decryptString(byteArrayOf(), 209))
                        )
                    }
                }
                response
            } catch (e: Exception) {
                // Before the exception becomes an error response, it is reported under
                // EventKeys.requestError with ErrorMapper's mapping.
                EventDispatcher.dispatchEvent(
                    EventKeys.requestError(),
                    ErrorMapper.mapError(e)
                )
                ApiResponse.error(message = e.message.toString())
            }
        }

    companion object {
        /**
         * Runs once, when the companion is initialized together with the class; the three returned
         * values are discarded.
         */
        init {
            StringDecryptor.decryptString(byteArrayOf(), 194)
            StringDecryptor.decryptString(byteArrayOf(), 146)
            StringDecoder.decryptString(byteArrayOf(), 146)
        }
    }
}
