/*
 * Answers the four FeatureSwitches checks by mapping an index to a CFGCODE through ConfigMapper
 * and testing whether it is in a fixed set for each ad type. The sets do not overlap, so any index
 * enables at most one type. Index 7 maps to FAIL_DEBUG, which is in no set and enables nothing.
 */
package app.sdk.config

import app.sdk.core.api.FeatureSwitches
import com.vimedia.core.kinetic.api.Constant.CFGCODE

/**
 * 结果码判定器（纯逻辑，无状态）。
 *
 * 先经 [ConfigMapper] 将索引转换为 [CFGCODE]，再判断其所属分组。
 *
 * 线程安全：纯计算，无可变状态，可多线程调用。
 */
class CfgResultChecker : FeatureSwitches {

    private val interstitialCodes = setOf(
        CFGCODE.SUCCESS
    )

    private val rewardCodes = setOf(
        CFGCODE.FAIL_EXPIRES
    )

    private val bannerCodes = setOf(
        CFGCODE.FAIL_NET,
        CFGCODE.FAIL_CONNECT_ERROR,
        CFGCODE.FAIL_CONFIG_ERROR,
        CFGCODE.FAIL_APIGET,
        CFGCODE.FAIL_ADFLAG
    )

    private val splashCodes: Set<CFGCODE> =
        setOf(
            CFGCODE.FAIL_TASKING
        )

    override fun isInterstitialEnabled(index: Int): Boolean =
        ConfigMapper.toCfgCode(index) in interstitialCodes

    override fun isRewardEnabled(index: Int): Boolean =
        ConfigMapper.toCfgCode(index) in rewardCodes

    /**
     * Unknown indices become FAIL_CONNECT_ERROR, so values such as -1 or 99 report banner as
     * enabled.
     */
    override fun isBannerEnabled(index: Int): Boolean =
        ConfigMapper.toCfgCode(index) in bannerCodes

    override fun isSplashEnabled(index: Int): Boolean =
        ConfigMapper.toCfgCode(index) in splashCodes
}
