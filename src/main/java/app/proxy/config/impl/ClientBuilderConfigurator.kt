/*
 * Adds a DecryptingInterceptor to each OkHttp builder it is given; AppConfigImpl passes it to
 * NetClient.buildClient.
 */
package app.proxy.config.impl

import app.auth.settings.Consumer
import app.network.interceptor.DecryptingInterceptor
import okhttp3.OkHttpClient

internal object ClientBuilderConfigurator : Consumer<OkHttpClient.Builder> {
    override fun accept(builder: OkHttpClient.Builder) {
        builder.addInterceptor(DecryptingInterceptor())
    }
}
