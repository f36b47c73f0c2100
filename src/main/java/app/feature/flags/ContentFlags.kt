package app.feature.flags

import app.ads.provider.ConfigReader

/**
 * Whether the content switch is in use: on unless the remote config turns it off
 * ([ConfigReader.isEnabled]). Decides between [app.provider.flag.ContentFlagClient] and
 * [app.provider.flag.NoOpFlagClient] (sdk.config.ImplProvider) and whether sdk.config.AnalyseManager
 * follows config updates.
 */
fun isContentEnabled(): Boolean = ConfigReader.isEnabled()
