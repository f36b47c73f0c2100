package app.sdk.core.api

/**
 * Which ad placements the SDK's config result allows, by result index.
 */
interface FeatureSwitches {
    fun isSplashEnabled(index: Int): Boolean
    fun isRewardEnabled(index: Int): Boolean
    fun isInterstitialEnabled(index: Int): Boolean
    fun isBannerEnabled(index: Int): Boolean
}
