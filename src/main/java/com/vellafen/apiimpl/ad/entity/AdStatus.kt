package com.vellafen.apiimpl.ad.entity

import com.vellafen.api.biz.ad.entity.ad.AdStatus as ApiAdStatus

/**
 * 廣告加載流程內部的狀態（AdLifecycle.dispatch）。
 */
enum class AdStatus {
    NORMAL,
    LOAD_START,
    LOADING,
    LOAD_SUCCESS,
    LOAD_FAILED,
    LOAD_END,
    SHOW_SUCCESS,
    SHOW_FAILED,
    REWARD,
    CLICK,
    CLOSE,
    ERROR;

    /**
     * 對外報告的狀態；僅流程內部的狀態（開始、加載中、單次加載失敗——結論由 LOAD_END 給出）返回 null。
     */
    fun toApiStatus(): ApiAdStatus? = when (this) {
        NORMAL -> ApiAdStatus.NORMAL
        LOAD_START, LOADING, LOAD_FAILED -> null
        LOAD_SUCCESS -> ApiAdStatus.LOAD_SUCCESS
        LOAD_END -> ApiAdStatus.LOAD_END
        SHOW_SUCCESS -> ApiAdStatus.SHOW_SUCCESS
        SHOW_FAILED -> ApiAdStatus.SHOW_FAILED
        REWARD -> ApiAdStatus.REWARD
        CLICK -> ApiAdStatus.CLICK
        CLOSE -> ApiAdStatus.CLOSE
        ERROR -> ApiAdStatus.ERROR
    }
}
