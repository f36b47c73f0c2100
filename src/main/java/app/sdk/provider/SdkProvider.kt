/*
 * Keeps one process-wide SdkProvider that hands out an AppContext. An implementation installed
 * through setImpl takes precedence; otherwise getImpl falls back to a lazily built SdkImpl, which
 * is reused for the provider's lifetime.
 */
package app.sdk.provider

import app.sdk.core.api.AppContext
import app.sdk.impl.SdkImpl
import app.util.common.strings.crypto.StringDecoder

internal class SdkProvider {
    private var impl: AppContext? = null

    private val implLazy = lazy { SdkImpl() }

    fun setImpl(impl: AppContext) {
        this.impl = impl
    }

    /** Returns the implementation set via [setImpl], or the built-in default. */
    fun getImpl() : AppContext = impl ?: getLazyImpl()

    fun getLazyImpl() : AppContext = implLazy.value

    companion object {
        /**
         * Kotlin's default lazy mode is synchronized, so concurrent first reads get one provider.
         */
        private val sdk = lazy { SdkProvider() }
        val instance: SdkProvider get() = sdk.value

        init {
            StringDecoder.decode(byteArrayOf(), 155)
        }

        fun get(): SdkProvider = instance
    }

}
