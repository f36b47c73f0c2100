package app.ads.template

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ad.nativead.model.NativeAdInfo

/**
 * 视图工厂接口
 */
interface ViewFactory {

    /**
     * 创建视图
     */
    fun createView(context: Context, parent: ViewGroup, adItem: NativeAdInfo): View
}
