/*
 * Builds a native ad's view from a subclass layout and fills whichever slots the subclass exposes
 * through the getters. createView calls createContentView first, then fills each slot whose getter
 * is non-null from the ad data and adds it to a click list. Slots whose getter returns null are
 * skipped. The list goes to the ad's viewMapper once the parent is attached to a window, either at
 * once or through a one-shot attach listener.
 */
package app.ads.template

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.nativead.model.NativeAdInfo
import app.core.strings.SecondaryStringDecoder
import app.image.loader.ImageLoader
import androidx.core.view.ViewCompat

/**
 * 广告模板基类
 *
 * 使用模板设计模式，定义广告视图的创建和绑定流程
 */
abstract class BaseAdTemplate : ViewFactory {

    /**
     * 创建内容视图（由子类实现）
     */
    abstract fun createContentView(
        context: Context,
        parent: ViewGroup,
        adItem: NativeAdInfo
    ): View

    override fun createView(context: Context, parent: ViewGroup, adItem: NativeAdInfo): View {
        // This runs before any slot getter is called, so getter overrides may return views that
        // this call created.
        val contentView = createContentView(context, parent, adItem)
        val clickViews = mutableListOf<View>()

        // 配置广告视图容器
        getMediaContainer()?.let { container ->
            clickViews.add(container)
            // The container is emptied and the ad view is detached from any earlier parent,
            // because Android throws when a view that still has a parent is added again.
            container.removeAllViews()
            (adItem.adView.parent as? ViewGroup)?.removeAllViews()
            container.addView(adItem.adView)
        }

        // 配置标题
        getTitleView()?.let { tv ->
            clickViews.add(tv)
            tv.text = adItem.label
        }

        // 配置描述
        getBodyView()?.let { tv ->
            clickViews.add(tv)
            tv.text = adItem.description
        }

        // 配置行动按钮
        getCallToActionView()?.let { btn ->
            clickViews.add(btn)
            btn.text = adItem.title
        }

        // 配置图标
        getImageView()?.let { iv ->
            clickViews.add(iv)
            ImageLoader.getInstance().loadImageSafe(iv, adItem.url)
        }

        // 配置Logo图片
        getLogoView()?.let { iv ->
            clickViews.add(iv)
            // The logo is shown only for a bitmap that is not recycled, since drawing a recycled
            // bitmap throws. With no bitmap the view keeps the visibility its layout gave it.
            adItem.bitmap?.let { bitmap ->
                if (!bitmap.isRecycled) {
                    iv.visibility = View.VISIBLE
                    iv.setImageBitmap(bitmap)
                }
            }
        }

        // 设置背景点击监听
        getClickableView()?.setOnClickListener { v ->
            adItem.clickListener?.onClick(v)
        }

        // 绑定视图
        if (ViewCompat.isAttachedToWindow(parent)) {
            adItem.viewMapper?.onResult(parent, clickViews)
        } else {
            // The parent is not yet attached, so mapping waits for attachment. The listener
            // removes itself first so that the mapping runs only once.
            parent.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    parent.removeOnAttachStateChangeListener(this)
                    adItem.viewMapper?.onResult(parent, clickViews)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    // no-op
                }
            })
        }

        return contentView
    }

    /**
     * 媒体容器视图
     */
    open fun getMediaContainer(): ViewGroup? = null

    /**
     * 标题视图
     */
    open fun getTitleView(): TextView? = null

    /**
     * 描述视图
     */
    open fun getBodyView(): TextView? = null

    /**
     * 行动按钮视图
     */
    open fun getCallToActionView(): TextView? = null

    /**
     * 图标视图
     */
    open fun getImageView(): ImageView? = null

    /**
     * Logo视图
     */
    open fun getLogoView(): ImageView? = null

    /**
     * 背景点击视图
     */
    open fun getClickableView(): View? = null

    companion object {
        init {
            // 类初始化时执行字符串解码（结果未使用）
            SecondaryStringDecoder.decode(byteArrayOf(), 1)
        }
    }
}
