/*
 * Outward statuses; entity.AdStatus.toApiStatus maps internal ones onto these.
 */
package com.vellafen.api.biz.ad.entity.ad

/**
 * 对外报告的广告状态（AdResult.status）。
 */
enum class AdStatus {
    NORMAL,
    LOAD_SUCCESS,
    LOAD_END,
    SHOW_SUCCESS,
    SHOW_FAILED,
    REWARD,
    CLICK,
    CLOSE,
    ERROR,
}
