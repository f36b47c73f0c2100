/*
 * The ad networks as an enum, UNKNOWN listed first among them.
 */
package com.vellafen.api.biz.ad.entity.ad

/**
 * 广告来源（广告网络）。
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
