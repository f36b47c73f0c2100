/*
 * Runs the login screen, where three buttons share one click handler that starts WeChat login,
 * starts phone login or sends a system-info report. Both login paths stop with a toast unless the
 * agreement checkbox is ticked. The WeChat path gets an OAuth result from WXManager and passes the
 * avatar URL, nickname and openId to the view model; the phone path calls viewModel.load(). The
 * login and guest LiveData streams drive the loading indicator and error toasts, and on success
 * they route onward and finish the host activity.
 */
package com.mc.cpyr.rpg.main.ui.login

import android.app.Activity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.crash.report.SystemInfoReporter
import com.mc.cpyr.wxsdk.WXManager
import app.auth.wechat.oauth.OAuthTokenInfo
import app.analytics.EventTracker
import app.ui.base3.BaseFragment
import com.rpg.core.login.module.LayoutIds
import com.rpg.core.login.module.databinding.LoginBinding
import app.login.viewmodel.LoginViewModel
import app.login.viewmodel.LoginViewModelFactory
import com.security.util.strings.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import app.toast.ToastUtil

@Route(path = "/rpg/fragment/login")
class LoginFragment : BaseFragment<LoginBinding, LoginViewModel>(), View.OnClickListener {

    override fun getLayoutId(): Int {
        return LayoutIds.LOGIN
    }

    /**
     * Keying the provider on the activity means every fragment in that activity receives the same
     * LoginViewModel, which the factory creates only once.
     */
    override fun createViewModel(): LoginViewModel {
        // attach viewModel to Activity
        return ViewModelProvider(requireActivity(), LoginViewModelFactory()).get(LoginViewModel::class.java)
    }

    override fun initData() {
    }

    /**
     * This fragment is the listener for all three buttons, and onClick tells them apart by which
     * view was clicked.
     */
    override fun initListeners() {
        binding.wechatLoginButton.setOnClickListener(this)
        binding.extraButton.setOnClickListener(this)
        binding.phoneLoginButton.setOnClickListener(this)
        EventTracker.trackTutorial()
    }

    fun onExtraClick() {
        SystemInfoReporter.reportInfo()
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // loginState and guestState are handled the same way: loading shows the indicator, success
        // hides it and navigates, and error shows the message then hides it. Any other state is
        // ignored.
        viewModel.loginState.observe(this) { state ->
            if (state.isLoading()) {
                showLoading("")
            } else if (state.isSuccess()) {
                hideLoading()
                // navigate to home
                navigateToHome()
            } else if (state.isError()) {
                ToastUtil.show(state.message().toString())
                hideLoading()
            }
        }
        viewModel.guestState.observe(this) { state ->
            if (state.isLoading()) {
                showLoading("")
            } else if (state.isSuccess()) {
                hideLoading()
                navigateToHome()
            } else if (state.isError()) {
                ToastUtil.show(state.message().toString())
                hideLoading()
            }
        }
    }

    fun loginWithWeChat() {
        // An unticked box returns before the loading indicator or the WeChat request starts.
        if (!binding.agreeCheckBox.isChecked) {
            ToastUtil.show(StringDecryptor.decrypt2(byteArrayOf(), 147))
            return
        }
        showLoading(StringDecryptor.decrypt2(byteArrayOf(), 234))
        val wxManager = WXManager(requireActivity(), this)
        wxManager.requestAndNotify(object : WXManager.Listener {
            override fun onResult(code: Int, info: OAuthTokenInfo?) {
                // Success needs code 200 and a non-null openId, and the missing avatar URL or
                // nickname becomes an empty string.
                if (code == 200 && info != null && info.openId != null) {
                    hideLoading()
                    EventTracker.trackRefresh()
                    viewModel.login(
                        info.headImgUrl ?: "",
                        info.nickname ?: "",
                        info.openId!!
                    )
                } else {
                    // This branch covers any other code, a null info or a null openId.
                    EventTracker.trackPurchase()
                    ToastUtil.show(StringDecoder.decode(byteArrayOf(), 235))
                    hideLoading()
                }
            }
        })
    }

    fun loginWithPhone() {
        val checked = binding.agreeCheckBox.isChecked
        if (!checked) {
            ToastUtil.show(StringDecoder.decode(byteArrayOf(), 0x16))
            return
        }
        viewModel.load()
    }

    private fun navigateToHome() {
        EventTracker.trackAd()
        // 登录处理逻辑,去主页面并关闭自己
        val activity = if ((activity is Activity)) (activity as Activity?) else null
        if (null != activity) {
            // 这里执行页面路由跳转，仅仅传递一个参数
            val routeBuilder: ARouter = ARouter.getInstance()
            // Routing starts the next page before finish() closes the login activity.
            routeBuilder.build(StringDecryptor.decrypt2(byteArrayOf(), 0xa0)).navigation()
            activity.finish()
        }
    }


    /**
     * Each login button records its event before starting its flow, and clicks on unmatched views
     * do nothing.
     */
    override fun onClick(v: View?) {
        if (v == binding.wechatLoginButton) {
            EventTracker.trackSubscribe()
            loginWithWeChat()
        } else if (v == binding.phoneLoginButton) {
            EventTracker.trackSessionStart()
            loginWithPhone()
        } else if (v == binding.extraButton) {
            onExtraClick()
        }
    }
}
