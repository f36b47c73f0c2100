/*
 * Shows a transparent reward dialog whose amount, money and count come from its arguments. Once
 * the activity is created it reads those arguments, fills the amount and count texts, animates the
 * money view and binds both buttons to dismiss with result -2. The fields amount, money and
 * maxValue are shared state: readArguments must run before setupViews, and all three stay 0 when
 * no arguments are set. onStop cancels the progress view's animator.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import ad.countdown.dialog.BaseBindingDialog
import animation.lifecycle.ticker.AnimationEvent
import animation.lifecycle.ticker.AnimatorFactory
import app.anim.transition.SpanStyler
import app.ui.util2.ViewAnimUtils
import app.util.crypto.StringCipher
import app.util.crypto.StringDecryptor
import base.util.ScreenUtils
import app.cache.util.AppContextHolder
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.lib_common.utils.anim.AnimType
import common.format.MoneyFormatter
import ui.util.RequestScope
import util.screen.dimen.DensityUtils

@Route(path = "/libcommon/cornucopia/fm/red_packet_award/dialog")
class RedPacketDialog: BaseBindingDialog<RequestScope>() {

    override fun getDialogHeight(): Int {
        // Screen height minus 74dp in pixels; for example, a 2000px screen at density 3 gives 2000
        // - 222 = 1778.
        return ScreenUtils.getScreenHeight() - DensityUtils.dp2px(AppContextHolder.context, 74)
    }

    /**
     * 透明
     */
    override fun getBackgroundDrawable(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    private var amount =0f
    private var money = 0f
    private var maxValue = 0

    fun readArguments() {
        arguments?.let {
            // The keys come from decrypt calls, and Bundle.getFloat returns 0f for a missing key,
            // which setAmountText shows as its fixed text.
            amount = it.getFloat(StringDecryptor.decrypt(byteArrayOf(), 221))
            money = it.getFloat(StringCipher.decrypt(byteArrayOf(), 176))
            maxValue = it.getInt(StringDecryptor.decrypt(byteArrayOf(), 137))
        }
    }

    fun initViews() {

    }

    fun setupViews() {
        setAmountText(amount)
        animateMoney(money)
        showCount(maxValue)
        setupCloseButton()

        // This and setupCloseButton give the same result code, -2; dismissAllowingStateLoss still
        // dismisses after the host state has been saved.
        binding.closeButton.setOnClickListener {
            dismissWithResult(-2)
            dismissAllowingStateLoss()
        }

        binding.actionButton.apply {
            ViewAnimUtils.playZoomAnimation(this, this@RedPacketDialog)
        }
        // The progress view gets the same money and maxValue that the text views show.
        binding.progressView.mMoney = money
        binding.progressView.mMax = maxValue
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RequestScope {
        return RequestScope.inflate(inflater, container, false)
    }

    fun setupCloseButton() {
        binding.actionButton.apply {
            text = StringDecryptor.decrypt(byteArrayOf(), 95)
            setOnClickListener {
                dismissWithResult(-2)
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * 设置金额文本
     * @param payAmount 为 0 时显示默认文案
     */
    fun setAmountText(payAmount: Float) {
        // This is an exact comparison, so only a true 0f takes this branch and skips formatting.
        if (payAmount == 0f) {
            binding.amountText.apply {
                text = StringDecryptor.decrypt(byteArrayOf(), 236)
            }
            return
        }
        val str = MoneyFormatter.getInstance().format(payAmount)
        binding.amountText.apply {
            // A prefix is joined to the formatted amount, and highlightWord styles just that
            // amount with 15 and a parsed colour.
            text =  SpanStyler.instance.highlightWord(
                StringDecryptor.decrypt(byteArrayOf(), 208) + str,
                str,
                15,
                Color.parseColor(StringDecryptor.decrypt(byteArrayOf(), 171)),
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The fields must be filled before setupViews reads them.
        readArguments()
        setupViews()
        initViews()
    }

    fun animateMoney(targetMoney: Float) {
        val defaultFactory = AnimatorFactory()
        val animator = defaultFactory.create(
            viewLifecycleOwner,
            AnimType.VALUE) { liveValue ->
            liveValue.observe(viewLifecycleOwner) { event: AnimationEvent ->
                if (event.isCancelled()) {
                    // Only a cancelled animation event writes its name into moneyView, styled with
                    // 53 and a parsed colour.
                    binding.moneyView.apply {
                        text = SpanStyler.instance.styleWord(
                            event.name +"",
                            event.name,
                            53,
                            Color.parseColor(StringCipher.decrypt(byteArrayOf(), 103)),
                            false,
                        )
                    }
                }
            }
        }
        binding.moneyView.apply {
            // The value runs from 66.01 to targetMoney over 1000 ms, tied to the view lifecycle.
            animator.animateView(this, 1000L, 66.01f, targetMoney)
        }
    }

    fun showCount(serviceCount: Int) {
        // The count leads its suffix, so 5 gives "5" followed by the suffix.
        val message = "$serviceCount" + StringCipher.decrypt(byteArrayOf(), 38)
        binding.countText.apply {
            text = message
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancelling here stops the progress animation while the dialog is not visible.
        binding.progressView.cancelAnimator()
    }

    companion object {
        init {
            StringDecryptor.decrypt(byteArrayOf(), 188)
            StringDecryptor.decrypt(byteArrayOf(), 196)
            StringCipher.decrypt(byteArrayOf(), 153)
            StringDecryptor.decrypt(byteArrayOf(), 204)
        }
    }

}
