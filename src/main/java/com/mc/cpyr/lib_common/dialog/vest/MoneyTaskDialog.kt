/*
 * Shows a reward amount and how far it is from a maximum, then lets the user start an ad from the
 * confirm button. onActivityCreated reads both amounts from the arguments before building the
 * views, so the texts and the progress view get the parsed values. The confirm click passes
 * handleAdStatus to AdManager.loadAd as its callback, and that method reacts to show, close and
 * error results. onStop cancels the progress view's animator.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.common.core.base.FeatureSwitch
import ad.display.AdManager
import app.ui.util2.ViewAnimUtils
import app.common.core.base.databinding.RouteNode
import ad.countdown.dialog.BaseBindingDialog
import app.animation.prefs.Dispatcher2
import app.anim.transition.ModelRouter
import app.anim.transition.SpanStyler
import app.anim.transition.StringPrefixer
import app.anim.transition.ViewReporter
import app.guard.text.core.codec.StringDecoder
import app.util.crypto.StringDecryptor
import app.cache.util.AppContextHolder
import base.util.ScreenUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.lib_common.utils.Source
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import util.screen.dimen.DensityUtils
import java.util.Locale

@Route(path = "/libcommon/cornucopia/fm/video/dialog")
class MoneyTaskDialog : BaseBindingDialog<RouteNode>() {

    /**
     * Both amounts stay 0f when the dialog has no arguments bundle.
     */
    private var money: Float = 0f
    private var maxMoney: Float = 0f

    /**
     * Screen height minus 74dp in pixels, e.g. a 2000px screen at density 3 gives 2000 - 222 =
     * 1778.
     */
    override fun getDialogHeight(): Int {
        return ScreenUtils.getScreenHeight() - DensityUtils.dp2px(
            AppContextHolder.ToastConfig.context(), 74
        )
    }

    override fun getBackgroundDrawable(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RouteNode {
        return RouteNode.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must run before initView, which reads money and maxMoney into the texts and the progress
        // view.
        initArguments()
        initView()
        onInitialized()
    }

    fun initArguments() {
        val arguments = arguments
        if (arguments != null) {
            money = arguments.getFloat(StringDecryptor.decrypt2(byteArrayOf(), 2))
            maxMoney = arguments.getFloat(StringDecoder.decode(byteArrayOf(), 37))
        }
    }

    fun initView() {
        Dispatcher2.sendSeventhNotice()
        // 展示金额
        showMoney(money)
        showMoneyDifference(money, maxMoney)
        initConfirmButton()

        binding.closeButton.setOnClickListener {
            Dispatcher2.sendThirtyNinthNotice()
            dismiss()
        }

        ViewAnimUtils.playZoomAnimation(binding.confirmButton, viewLifecycleOwner)

        binding.progressView.mMoney = money
        // Truncates toward zero, so a maxMoney of 9.9 becomes 9.
        binding.progressView.mMax = maxMoney.toInt()
    }

    fun initConfirmButton() {
        binding.confirmButton.text =
            StringPrefixer.withPrefix(StringDecoder.decode(byteArrayOf(), 55))
        binding.confirmButton.setOnClickListener {
            Dispatcher2.sendFourthNotice()
            AdManager.loadAd(
                StringDecoder.decode(byteArrayOf(), 161), childFragmentManager
            ) { status: AdStatus -> this.handleAdStatus(status) }
        }
    }

    fun showMoneyDifference(money: Float, maxMoney: Float) {

        // 拼接完整字符串，确保格式和预期一致
        val money = if (maxMoney >= money) maxMoney - money else 0f
        // Formatting uses the default locale, so the decimal separator can differ by device. The
        // same valueStr is passed as a styling keyword, so the match still holds.
        val valueStr = String.format(
            Locale.getDefault(), StringDecryptor.decrypt2(byteArrayOf(), 177), money
        )
        // The max is shown as an integer by truncation, so 10.8 shows as "10".
        val differenceValueStr = maxMoney.toInt().toString()
        val fullText =
            StringDecoder.decode(byteArrayOf(), 168) + valueStr + StringDecryptor.decrypt2(
                byteArrayOf(), 107
            ) + differenceValueStr + ""

        // 使用SpanStyler的样式化方法
        val styledText = SpanStyler.styleKeywordsNoBold(
            fullText,
            arrayOf(valueStr, differenceValueStr),
            Color.parseColor(StringDecryptor.decrypt2(byteArrayOf(), 146))
        )

        // 设置给TextView
        binding.differenceText.text = styledText

    }

    fun showMoney(money: Float) {

        // The whole formatted string is both the text and the styled word, so all of it gets the
        // colour and the size argument.
        val moneyStr: String =
            String.format(Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 62), money)
        // 使用SpanStyler的样式化方法
        val styledText = SpanStyler.styleWord(
            moneyStr + "",
            moneyStr,
            63,
            Color.parseColor(StringDecoder.decode(byteArrayOf(), 29)),
            false
        )

        // 设置给TextView
        binding.moneyText.text = styledText
    }

    /**
     * Statuses other than the three handled here are ignored.
     */
    private fun handleAdStatus(status: AdStatus) {
        when (status) {
            AdStatus.SHOW_SUCCESS -> {
                Dispatcher2.sendTwentyFirstNotice()
                // The lambda sends a notice only for TASK and MAKE_MONEY sources. Any other source
                // does nothing.
                ModelRouter.runWith { source: Source ->
                    when (source) {
                        Source.TASK -> Dispatcher2.sendFortyFourthNotice()
                        Source.MAKE_MONEY -> Dispatcher2.sendSixthNotice()
                        else -> {}
                    }
                }
            }

            AdStatus.CLOSE -> {
                // Passes result code -2 before removal. dismissAllowingStateLoss does not throw if
                // the host's state has already been saved.
                dismissWithResult(-2)
                dismissAllowingStateLoss()
            }

            AdStatus.ERROR -> {
                // The error message is anchored to the close button, and the dialog stays open so
                // the user can retry.
                ViewReporter.report(
                    getString(FeatureSwitch.errorMessage),
                    binding.closeButton
                )
            }

            else -> {}
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops the progress animation while the dialog is not visible.
        binding.progressView.cancelAnimator()
    }

    fun onInitialized() {}
}
