package app.ad.nativead.model

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import app.auth.settings.ResultCallback

/**
 * 原生广告信息类
 *
 * @param sourceId 广告来源
 * @param label 广告标签
 * @param description 广告描述
 * @param adView 广告视图
 * @param count 广告计数
 * @param tags 广告标签
 * @param title 广告标题
 * @param url 广告地址
 * @param bitmap 广告图片
 */
data class NativeAdInfo(
    val sourceId: Int,
    val label: String,
    val description: String,
    val adView: View,
    val count: Int,
    val tags: List<String>?,
    val title: String,
    val url: String,
    val bitmap: Bitmap?,
) {
    // 配置
    var slotIndex: Int = 0
    var viewIndex: Int = 0
    var clickListener: View.OnClickListener? = null
    var viewMapper: ResultCallback<ViewGroup, List<View>>? = null

    companion object
}
