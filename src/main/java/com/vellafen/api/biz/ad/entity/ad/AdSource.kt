package com.vellafen.api.biz.ad.entity.ad

/**
 * 廣告來源（廣告網絡）。
 */
enum class AdSource {
    UNKNOWN,
    MTG,
    HEAD_LINE,
    SIGMOB,
    MI,
    GDT,
    OPPO,
    VIVO,
    ADMOB,
    BAIDU,
    IRONS,
    TOPON,
    KUAISHOU,
    M_JUHE,
}
