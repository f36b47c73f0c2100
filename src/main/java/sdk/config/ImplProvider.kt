/*
 * Chooses the flag client once: content-backed when content is enabled, otherwise a no-op client.
 */
package sdk.config

import app.feature.flags.isContentEnabled
import app.provider.flag.ContentFlagClient
import app.provider.flag.FlagClient
import app.provider.flag.NoOpFlagClient

/**
 * Impl 懒加载提供者
 */
object ImplProvider : () -> FlagClient {
    override fun invoke(): FlagClient {
        return if (isContentEnabled()) {
            ContentFlagClient()
        } else {
            NoOpFlagClient()
        }
    }
}
