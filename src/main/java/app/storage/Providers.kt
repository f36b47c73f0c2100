package app.storage

import android.content.SharedPreferences
import app.strings.StringCodec
import com.dn.dg.SafeSDK
import com.google.gson.Gson

/**
 * Lazy providers for Gson and SharedPreferences.
 */
internal object Providers {

    /** Shared JSON serialiser. */
    val gsonLazy: Lazy<Gson> = lazy { Gson() }

    /**
     * Private shared-preferences store, opened through the [SafeSDK] context.
     */
    val prefsLazy: Lazy<SharedPreferences> = lazy {
        SafeSDK.context.getSharedPreferences(StringCodec.decode(byteArrayOf()), 0)
    }
}
