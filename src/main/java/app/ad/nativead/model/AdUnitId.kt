package app.ad.nativead.model

/**
 * 原生广告位 ID
 *
 * @param value 广告位 ID 值
 */
data class AdUnitId(
    val value: String,
)
