package com.vellafen.api.biz.ad.entity.ad

/**
 * 對外報告的廣告狀態（AdResult.status）。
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
