/*
 * Binds each playlist Item to a GoodsItemBinding row: title and url text, an image loaded from
 * item.index, and an action button. The button's rounded background and label are chosen by
 * item.enabled. The button is registered for child clicks, so taps on it reach the adapter's
 * child-click listener instead of the row's.
 */
package ui.goods.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.github.forjrking.drawable.Shape
import com.mc.cpyr.lib_common.databinding.DrawableLoader

import app.mall.feature.goods.shop.Colors
import app.mall.feature.goods.shop.ItemTypes
import app.mall.feature.goods.shop.ViewIds
import app.mall.feature.goods.shop.databinding.GoodsItemBinding
import app.data.model.playlist.Playlist.Group.Item
import app.util.crypto.string.codec.StringDecoder
import app.util.crypto.StringDecryptor

import imageloader.view.ext.ImageViewExt

class GoodsAdapter : BaseQuickAdapter<Item, BaseDataBindingHolder<GoodsItemBinding>>(ItemTypes.goodsItem) {
    init {
        // Registered in init, so it applies to every holder the adapter later creates.
        this.addChildClickViewIds(ViewIds.actionButton)
    }

    override fun createBaseViewHolder(view: View): BaseDataBindingHolder<GoodsItemBinding> {
        return BaseDataBindingHolder(view)
    }

    override fun convert(holder: BaseDataBindingHolder<GoodsItemBinding>, item: Item) {
        // dataBinding is nullable; when it is null the row is left as it was inflated.
        holder.dataBinding?.run {
            titleText.text = item.title
            urlText.text = item.url
            ImageViewExt.loadImage(imageView, item.index)
            // Enabled items get a solid colour from decrypt2 and one label. Other items get a
            // left-to-right gradient from Colors.gradientStart to Colors.gradientEnd and a
            // different label. Both branches set the background and text, so a recycled row never
            // keeps the other state.
            if (item.enabled) {
                actionButton.background = DrawableLoader.create(Shape.RECTANGLE).apply {
                    // Both branches use the same 20f corner radius, so only the fill differs
                    // between the two states.
                    radius(20f)
                    color(StringDecryptor.decrypt2(byteArrayOf(), 241))
                }.build()
                actionButton.text = StringDecoder.decode(byteArrayOf(), 39)
            } else {
                actionButton.background = DrawableLoader.create(Shape.RECTANGLE).apply {
                    radius(20f)
                    gradient(DrawableLoader.GradientAngle.LEFT_RIGHT,
                        Colors.gradientStart,
                        Colors.gradientEnd,
                        -1
                    )
                }.build()
                actionButton.text = StringDecryptor.decrypt2(byteArrayOf(), 160)
            }
        }
    }
}
