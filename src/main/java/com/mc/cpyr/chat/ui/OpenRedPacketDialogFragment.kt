/*
 * Shows a dialog with a transparent background holding a conversation item's icon and title, plus
 * an open image and a close button. Each button dismisses the dialog and then reports a choice
 * code through choiceCallback. The binding is captured in createBinding and read in
 * onActivityCreated, so model must be assigned before the dialog reaches that step. An animation
 * overlay is attached to the open image either at once or after its first layout, and an event is
 * emitted when showEffect is true.
 */
package com.mc.cpyr.chat.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import app.ui.base.BaseBindingDialogFragment
import app.base.common.widget.image.ImageLoader
import app.chat.core.data.databinding.OpenRedPacketBinding
import app.chat.conversation.ConversationItem
import app.analytics.EventTracker
import app.cache.debug.EventDispatcher
import app.text.codec.string.crypt.StringDecoder
import app.util.crypto.StringDecryptor
import app.ui.anim.AnimationOverlay
import app.cache.util.DensityUtil
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/chat/fragment/chat/award")
internal class OpenRedPacketDialogFragment(private var showEffect: Boolean = false) :
        BaseBindingDialogFragment<OpenRedPacketBinding>() {
    /**
     * Receives 1 after the open image is tapped and 2 after the close button; it runs after
     * dismissal, and while it is null the choice is simply dropped.
     */
    var choiceCallback: ((Int) -> Unit)? = null

    /**
     * Must be set before onActivityCreated runs, because chatId and title are read there and an
     * unset lateinit throws.
     */
    lateinit var model: ConversationItem
    /**
     * Stored by createBinding so the listeners and overlay code below can reach the views.
     */
    private lateinit var binding: OpenRedPacketBinding

    override fun createBinding(
            inflater: LayoutInflater, container: ViewGroup?
    ): OpenRedPacketBinding {
        return OpenRedPacketBinding.inflate(inflater, container, /* attachToParent= */false).also {
            binding = it
        }
    }


    /**
     * A transparent drawable leaves only the inflated layout visible behind the dialog.
     */
    override fun getBackgroundDrawable(): Drawable? {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.openImage.setOnClickListener {
            EventTracker.trackUnsubscribe()
            // Unlike plain dismiss, this still works after the host's state has been saved.
            dismissAllowingStateLoss()
            choiceCallback?.invoke(1)
        }
        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
            choiceCallback?.invoke(2)
        }
        binding.icon.apply {
            ImageLoader.load(this, model.chatId, false, null)
        }
        binding.titleText.text = model.title

        // Comes from the constructor and defaults to false, so no event is emitted unless the
        // caller asks for it.
        if (showEffect) {
            EventDispatcher.emit(StringDecryptor.decode(byteArrayOf(), 199))
        }
        // 在 openImage 视图可用时叠加动画
        val openImageView = binding.openImage
        // The view is measured and has no pending layout, so its position is final and the overlay
        // can be attached right away; otherwise attaching waits for layout.
        if (ViewCompat.isLaidOut(openImageView) && !openImageView.isLayoutRequested) {
            val overlay = AnimationOverlay(
                StringDecryptor.decode(byteArrayOf(), 183),
                StringDecoder.decode(byteArrayOf(), 7)
            )
            overlay.attachOverlay(
                parentView = binding.rootLayout,
                targetView = binding.openImage,
                offsetX = -130,
                offsetY = 150,
                sizeDp = DensityUtil.dpToPx(50f).toFloat()
            )
        } else {
            openImageView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                ) {
                    // Unregistering first means the overlay is attached only on the first layout
                    // change, not again on every later relayout.
                    v.removeOnLayoutChangeListener(this)
                    val overlay = AnimationOverlay(
                        StringDecryptor.decode(byteArrayOf(), 12),
                        StringDecoder.decode(byteArrayOf(), 203)
                    )
                    overlay.attachOverlay(
                        parentView = binding.rootLayout,
                        targetView = binding.openImage,
                        offsetX = -130,
                        offsetY = 150,
                        sizeDp = DensityUtil.dpToPx(50f).toFloat()
                    )
                }
            })
        }
    }

    companion object
}
