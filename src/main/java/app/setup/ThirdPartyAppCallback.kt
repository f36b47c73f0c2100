/*
 * When the application is created, writes four key-value pairs into the ParamStore singleton, each
 * key and value produced at call time by StringDecoder.decode or StringDecryptor.decrypt from a
 * byte array and a number.
 */
package app.setup

import android.app.Application
import android.content.Context
import app.sdk.core.param.ParamStore
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import com.dn.vi.app.base.app.callback.IAppCallback

class ThirdPartyAppCallback : IAppCallback {
    override fun attachBaseContext(application: Application, context: Context) = Unit
    override fun onTrimMemory(application: Application, level: Int) = Unit
    override fun onTerminate(application: Application) = Unit
    override fun onLowMemory(application: Application) = Unit

    override fun onCreate(application: Application) {
        // Each putParam call returns the store, so the four writes chain in order on one instance.
        ParamStore.getInstance()
            .putParam(StringDecoder.decode(byteArrayOf(), 59), StringDecryptor.decrypt(byteArrayOf(), 84))
            .putParam(StringDecoder.decode(byteArrayOf(), 169), StringDecoder.decode(byteArrayOf(), 166))
            .putParam(StringDecryptor.decrypt(byteArrayOf(), 13), StringDecryptor.decrypt(byteArrayOf(), 196))
            .putParam(StringDecoder.decode(byteArrayOf(), 99), StringDecryptor.decrypt(byteArrayOf(), 25))
    }

    /**
     * Priority 0, unlike the Int.MAX_VALUE - 1 of the other two callbacks.
     */
    override fun priority(): Int = 0
}
