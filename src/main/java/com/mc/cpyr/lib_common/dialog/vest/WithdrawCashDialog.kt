/*
 * Shows a withdrawal dialog with a title, a highlighted amount, a slider and a confirm button,
 * using two values read from the fragment arguments. onActivityCreated runs in a fixed order: it
 * notifies EventDispatcher, reads the arguments into money and max, and then builds the views.
 * setupViews must run after readArguments, or every view is filled from the 0f defaults. The
 * account view sends a close event and the confirm button sends a confirm event, and both then
 * dismiss the dialog.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.cache.util.AppContextHolder
import base.util.ScreenUtils as WindowFrame
import app.core.strings.codec.cipher.StringDecoder
import app.util.crypto.StringDecryptor
import app.ui.util2.ViewAnimUtils
import app.module.main.ui.databinding.WithdrawCashBinding
import ad.countdown.dialog.BaseBindingDialog
import app.module.main.ui.event.EventDispatcher
import app.anim.transition.AppResourceHelper
import app.anim.transition.SpanStyler
import com.alibaba.android.arouter.facade.annotation.Route
import util.screen.dimen.DensityUtils

/**
 * Registers the dialog under this router path, so callers can open it by path and pass the two
 * float arguments.
 */
@Route(path = "/cornucopia/fmt/withdraw")
class WithdrawCashDialog : BaseBindingDialog<WithdrawCashBinding>() {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 236)
            StringDecryptor.decode(byteArrayOf(), 55)
            StringDecoder.decode(byteArrayOf(), 70)
        }
    }

    /**
     * Current amount, which stays 0f until readArguments finds arguments.
     */
    private var money: Float = 0f
    private var max: Float = 0f

    /**
     * The height comes from the screen width, not the height. For example, a width of 1080px at
     * density 3 gives 1080 − 222 = 858px.
     */
    override fun getDialogHeight(): Int {
        return WindowFrame.getScreenWidth() - DensityUtils.dp2px(
            AppContextHolder.context, 74
        )
    }

    override fun getBackgroundDrawable(): Drawable {
        // Color 0 is fully transparent, so only the layout's own background shows.
        return ColorDrawable(0)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): WithdrawCashBinding {
        return WithdrawCashBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventDispatcher.onDialogCreated()
        readArguments()
        setupViews()
        onAfterSetup()
    }

    fun updateTitle() {
        val title = StringDecryptor.decode(byteArrayOf(), 80) + AppResourceHelper.getAppName() +
                StringDecryptor.decode(byteArrayOf(), 222)
        binding.titleText.text = title
    }

    fun updateAmount(amount: Float) {
        // toInt truncates, so 99.9 becomes "99". The same string is passed to styleWord as the
        // word to style.
        val amountValue = amount.toInt().toString()
        val amountText = StringDecryptor.decode(byteArrayOf(), 72) + amountValue +
                StringDecoder.decode(byteArrayOf(), 136)
        val highlightStart = 63
        val highlightColorValue = Color.parseColor(StringDecryptor.decode(byteArrayOf(), 86))
        val formatted = SpanStyler.styleWord(amountText, amountValue, highlightStart, highlightColorValue, false)
        binding.amountText.text = formatted
    }

    fun setupViews() {
        // The amount line shows max, not money.
        updateAmount(max)
        updateTitle()
        updateConfirmButton(money, max)
        binding.accountInfoView.setOnClickListener {
            EventDispatcher.onCloseClicked()
            dismiss()
        }
        binding.moneySlider.apply {
            mMoney = money
            // The slider gets max truncated to an Int, so 50.7 becomes 50.
            mMax = max.toInt()
        }
    }

    fun updateConfirmButton(money: Float, max: Float) {
        // The first label is used once money reaches max. For example, money 30 and max 30 picks
        // it, while 29.5 and 30 picks the second.
        binding.confirmButton.text = if (money >= max) {
            StringDecoder.decode(byteArrayOf(), 40)
        } else {
            StringDecryptor.decode(byteArrayOf(), 61)
        }
        binding.confirmButton.let { ViewAnimUtils.playZoomAnimation(it, this) }
        binding.confirmButton.setOnClickListener {
            val confirmText = StringDecoder.decode(byteArrayOf(), 85)
            // The comparison result is not used; the confirm event is sent either way
            confirmText == binding.confirmButton.text
            EventDispatcher.onConfirmClicked()
            dismiss()
        }
    }

    fun readArguments() {
        // With null arguments both fields keep 0f, and Bundle.getFloat also returns 0f for a
        // missing key.
        arguments?.let {
            val moneyKey = StringDecryptor.decode(byteArrayOf(), 42)
            money = it.getFloat(moneyKey)
            val maxKey = StringDecryptor.decode(byteArrayOf(), 203)
            max = it.getFloat(maxKey)
        }
    }

    fun onAfterSetup() {}

    private var cache: HashMap<Any, Any>? = null

    /**
     * Does nothing while cache is null.
     */
    override fun clearViewCache() {
        cache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

}
