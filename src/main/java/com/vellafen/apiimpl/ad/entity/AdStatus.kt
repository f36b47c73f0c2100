/*
 * Internal statuses of the ad load flow. toApiStatus maps each one onto the outward AdStatus of
 * the same name, or onto null when the status stays inside the flow.
 */
package com.vellafen.apiimpl.ad.entity

import com.vellafen.api.biz.ad.entity.ad.AdStatus as ApiAdStatus

/**
 * 广告加载流程内部的状态（AdLifecycle.dispatch）。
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
     * 对外报告的状态；仅流程内部的状态（开始、加载中、单次加载失败——结论由 LOAD_END 给出）返回 null。
     */
    fun toApiStatus(): ApiAdStatus? = when (this) {
        NORMAL -> ApiAdStatus.NORMAL
        // AbstractSession.deliver skips these, so a single failed load is never reported; LOAD_END
        // carries the outcome.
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
