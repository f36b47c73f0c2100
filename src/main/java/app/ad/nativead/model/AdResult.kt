package app.ad.nativead.model

import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 广告结果
 *
 * @param data 广告数据
 * @param status 广告状态
 * @param message 广告信息
 * @param T 广告数据类型
 */
data class AdResult<T>(
    val data: T?,
    val status: AdStatus,
    val message: String,
)
