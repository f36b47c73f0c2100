/*
 * Runs a login flow that first asks the backend for a stored token and, when that fails, falls
 * back to a login through SocialManager, then reports the outcome to one Listener.
 * requestAndNotify starts the flow; on failure with retryOnError set it calls login2, which on
 * success calls fetchUserInfo, which builds an OAuthTokenInfo from the returned map, reports it,
 * saves a login flag in MMKV and posts the token with uploadUserInfo. Results arrive as codes: 200
 * with a token, -105 when the backend answer is unusable and no retry is allowed, -104 when the
 * SocialManager login fails. The listener field is shared by these callbacks and is cleared when
 * the host is destroyed.
 */
package com.mc.cpyr.wxsdk

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import com.google.gson.Gson
import com.vimedia.social.SocialManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import java.lang.ref.WeakReference
import lib.account.login.model.bus.event.RxBusGuardInject
import app.auth.wechat.oauth.OAuthTokenInfo
import lib.common.base.kit.api.client.ApiHolder
import app.base.log.Logger
import app.common.lib.base.json.gson.GsonProvider as GsonHolder
import lib.common.base.kit.util.scope.SdkConfig
import lib.social.callback.AdPlacement
import lib.social.callback.AdRequest
import lib.strings.crypt.codec.impl.StringDecoder
import app.util.crypto.StringDecryptor
import stream.reactive.base.ext.register
import io.reactivex.rxjava3.functions.Consumer

/**
 * The constructor registers the instance as an observer of host's lifecycle, so onDestroy runs on
 * ON_DESTROY without a call from the caller.
 */
class WXManager(context: Context, host: LifecycleOwner) : LifecycleObserver {

    /**
     * Held weakly so a pending login callback does not keep the Context alive; the toast in login2
     * is skipped once it has been collected.
     */
    private var contextRef: WeakReference<Context>
    private lateinit var host: LifecycleOwner

    /**
     * The JvmName keeps the generated getter from clashing at JVM level with the explicit
     * getSdkConfig() below; lazy builds SdkConfig on first use, after init has assigned host.
     */
    @get:JvmName("sdkConfigValue")
    private val sdkConfig by lazy {
        SdkConfig(this.host)
    }
    /**
     * Same JvmName reason as sdkConfig, here for getGson().
     */
    @get:JvmName("gsonValue")
    private val gson by lazy {
        GsonHolder.getInstance().gson
    }
    /**
     * The default MMKV instance, where login flags are written and read as Booleans.
     */
    private val kv: com.tencent.mmkv.MMKV = com.tencent.mmkv.MMKV.defaultMMKV()
    /**
     * Set by requestAndNotify and read later by the login2 and fetchUserInfo callbacks; a newer
     * call replaces it, and onDestroy clears it so late callbacks report nowhere.
     */
    private var listener: Listener? = null

    init {
        contextRef = WeakReference(context)
        this.host = host
        // Seeds the shared loginState from the stored flag; LiveData.setValue requires the main
        // thread, so the constructor must run there.
        loginState.setValue(isLoggedIn())
        host.getLifecycle().addObserver(this)

    }

    /**
     * Called only from login2 after a successful login; asks SocialManager for the user profile.
     */
    private fun fetchUserInfo() {
        // Both times start at 0, so uploadUserInfo later stamps createdTime with the current time.
        val tokenInfo = OAuthTokenInfo(createdTime = 0L, updateTime = 0L)
        SocialManager.getInstance().updateUserInfo(1, object : AdRequest() {
            override fun onResult(placement: AdPlacement?) {
                // A null placement only logs an error; the listener gets no result in that case.
                if (placement != null) {
                    val map = HashMap<String, String>()
                    // The placement copies its fields into the map, and each token field is then
                    // read by a decoded key; a missing key leaves that field null.
                    placement.collect(map)
                    logger.info(StringDecoder.decode(byteArrayOf(), 204) + map + "]")
                    tokenInfo.accessToken = map[StringDecoder.decode(byteArrayOf(), 29)]
                    tokenInfo.openId = map[StringDecoder.decode(byteArrayOf(), 5)]
                    tokenInfo.unionId = map[StringDecryptor.decrypt(byteArrayOf(), 222)]
                    tokenInfo.headImgUrl = map[StringDecoder.decode(byteArrayOf(), 243)]
                    tokenInfo.nickname = map[StringDecoder.decode(byteArrayOf(), 170)]
                    // A missing value leaves sex null, since ?.toInt() is skipped; only a value
                    // that fails to parse, such as "x", falls back to 1.
                    tokenInfo.sex = try {
                        map[StringDecryptor.decrypt(byteArrayOf(), 94)]?.toInt()
                    } catch (e: Exception) {
                        1
                    }
                    tokenInfo.country = map[StringDecoder.decode(byteArrayOf(), 255)]
                    tokenInfo.province = map[StringDecoder.decode(byteArrayOf(), 47)]
                    tokenInfo.city = map[StringDecryptor.decrypt(byteArrayOf(), 231)]
                    // The listener hears of success before the upload starts, so an upload failure
                    // never changes the reported 200.
                    saveLoginFlag(true)
                    listener?.onResult(200, tokenInfo)
                    uploadUserInfo(tokenInfo)
                } else {
                    logger.error(StringDecryptor.decrypt(byteArrayOf(), 61))
                }
            }
        })
    }

    private fun saveLoginFlag(flag: Boolean) {
        kv.encode(StringDecoder.decode(byteArrayOf(), 35), flag)
    }

    /**
     * Writes the flag again, then stops quietly unless both accessToken and refreshToken are set.
     */
    private fun uploadUserInfo(tokenInfo: OAuthTokenInfo) {
        saveLoginFlag(true)
        if (tokenInfo.accessToken == null || tokenInfo.refreshToken == null) {
            return
        }
        // Keeps an existing creation time on later uploads, while updateTime is refreshed on every
        // call.
        if (tokenInfo.createdTime == 0L) {
            tokenInfo.createdTime = System.currentTimeMillis()
        }
        tokenInfo.updateTime = System.currentTimeMillis()
        // The catch covers only building and starting the request; the block passed to register
        // just logs.
        try {
            val json = getGson().toJson(tokenInfo)
            val observable = ApiHolder.api().post(StringDecoder.decode(byteArrayOf(), 132), json)
                    .timeout(getSdkConfig().timeout(), TimeUnit.SECONDS)
            register(observable) {
                logger.debug(StringDecoder.decode(byteArrayOf(), 3))
            }
        } catch (e: Exception) {
            logger.error(StringDecryptor.decrypt(byteArrayOf(), 48) + e.message)
        }
    }

    /**
     * 解析 token 并通知结果，出错时如果retryOnError为true则改为重新登录
     * @param listener 微信授权回调监听器，提供结果和错误码
     */
    fun requestAndNotify(listener: Listener?, retryOnError: Boolean = true) {
        // Stored before the request so login2 and fetchUserInfo can report to it later.
        this.listener = listener
        // Results are observed on the main thread, so listener calls and any toast from login2 run
        // there.
        val request = ApiHolder.api().request(StringDecoder.decode(byteArrayOf(), 104))
                .timeout(getSdkConfig().timeout(), TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<String> {
                    override fun accept(body: String) {
                        // For empty bodies, parse exceptions and request errors, retryOnError true
                        // falls back to login2 and false reports -105 with a null token.
                        if (body.isNotEmpty()) {
                            try {
                                val tokenInfo = getGson().fromJson(body, OAuthTokenInfo::class.java)
                                // A null parse result falls back to login2 only when retryOnError
                                // is true.
                                if (retryOnError && tokenInfo == null) {
                                    login2()
                                } else {
                                    listener?.onResult(200, tokenInfo)
                                }
                            } catch (e: Exception) {
                                logger.error(StringDecoder.decode(byteArrayOf(), 157) + e.message)
                                if (retryOnError) {
                                    login2()
                                } else {
                                    listener?.onResult(-105, null)
                                }
                            }
                        } else {
                            logger.debug(StringDecryptor.decrypt(byteArrayOf(), 156))
                            if (retryOnError) {
                                login2()
                            } else {
                                listener?.onResult(-105, null)
                            }
                        }
                    }
                }, object : Consumer<Throwable> {
                    // Also receives the TimeoutException raised once getSdkConfig().timeout()
                    // seconds pass without an answer.
                    override fun accept(e: Throwable) {
                        logger.error(StringDecryptor.decrypt(byteArrayOf(), 3) + e.message)
                        if (retryOnError) {
                            login2()
                        } else {
                            listener?.onResult(-105, null)
                        }
                    }
                })
        // disposed with the host (onDestroy), so no answer reaches the listener or starts a login after it
        RxBusGuardInject.getInstance().add(this, request)
    }

    /**
     * Code 1 from SocialManager means success and leads to fetchUserInfo; any other code or a null
     * placement reports -104.
     */
    private fun login2() {
        SocialManager.getInstance().login(1, object : AdRequest() {
            override fun onResult(placement: AdPlacement?) {
                logger.debug(StringDecryptor.decrypt(byteArrayOf(), 178) + placement + "]")
                if (placement != null && placement.code == 1) {
                    fetchUserInfo()
                } else {
                    logger.debug(StringDecoder.decode(byteArrayOf(), 73) + placement?.message + "]")
                    // The message is shown only when there is a placement and the Context is still
                    // alive.
                    if (placement != null) {
                        val context = contextRef.get()
                        if (context != null) {
                            Toast.makeText(context, placement.message, Toast.LENGTH_SHORT).show()
                        }
                    }
                    listener?.onResult(-104, null)
                }
            }
        })
    }

    /**
     * Receives 200 with a token on success, or -105 or -104 with null on failure.
     */
    fun interface Listener {
        fun onResult(code: Int, token: OAuthTokenInfo?)
    }

    /**
     * Disposes subscriptions registered under this instance and drops the listener; SocialManager
     * callbacks already pending can still run but find no listener.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        logger.debug(StringDecryptor.decrypt(byteArrayOf(), 10))
        RxBusGuardInject.getInstance().unregister(this)
        listener = null
    }

    /**
     * Reads the Boolean under its decoded key, giving false when nothing was stored.
     */
    fun isLoggedIn(): Boolean {
        return kv.decodeBool(StringDecoder.decode(byteArrayOf(), 87), false)
    }

    /**
     * loginState is static, so all instances share it and each constructor overwrites it.
     */
    companion object {
        // 登录状态 Live
        @JvmField
        val loginState = MutableLiveData<Boolean>()

        /**
         * A getter, so Logger.channel is called on every log statement rather than once.
         */
        private val logger
            get() = Logger.channel(StringDecoder.decode(byteArrayOf(), 108));

        // 类加载时预先解码字符串
        init {
            StringDecryptor.decrypt(byteArrayOf(), 125)
            StringDecoder.decode(byteArrayOf(), 135)
        }
    }

    /**
     * Public accessor for the lazily built config; the first call builds it from host.
     */
    fun getSdkConfig(): SdkConfig {
        return sdkConfig
    }

    private fun getGson(): Gson {
        return gson
    }
}
