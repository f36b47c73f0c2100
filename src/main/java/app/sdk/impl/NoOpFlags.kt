package app.sdk.impl

import app.sdk.core.api.FeatureSwitches

/**
 * Feature switches that report every placement as disabled.
 */
internal class NoOpFlags : FeatureSwitches {
    override fun isSplashEnabled(placement: Int) = false
    override fun isRewardEnabled(placement: Int) = false
    override fun isInterstitialEnabled(placement: Int) = false
    override fun isBannerEnabled(placement: Int) = false
}
