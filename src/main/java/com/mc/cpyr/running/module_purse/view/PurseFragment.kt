/*
 * Runs the wallet page. When its data is initialised it records a page view and fills two ad
 * containers. It also wires the withdraw, coin-detail and record buttons, binds the balance to the
 * coin and money texts, and builds the feature and product grids. Then it asks WXManager for the
 * user's OAuth token info. The result arrives through wxListener into renderResult, which shows
 * either the profile or a login prompt whose clicks request the token again. Grid items come from
 * an ItemCatalog view model scoped to the activity, so other screens of that activity share the
 * same instance.
 */
package com.mc.cpyr.running.module_purse.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.wxsdk.WXManager
import app.base.ui.BaseBindingFragment
import sdk.core.base.util.log.print.LogUtil as LogPrinter
import app.base.log.LogConfig
import app.ui.util.AppLauncher
import app.ui.container.tab.TabContainerViewModel as MainViewModel
import com.running.common.module.purse.R
import app.menu.adapter.MenuAdapter
import app.menu.adapter.ShortcutAdapter
import com.running.common.module.purse.databinding.FragmentPurseBinding
import app.catalog.ItemCatalog
import app.launcher.IntentLauncher
import app.cache.debug.AppSession
import app.auth.wechat.oauth.OAuthTokenInfo
import ad.display.AdManager
import ad.display.AdViewHolder
import app.ui.decoration.GridSpacingDecoration
import ad.loader.bridge.RouterConfig as AdConfigManager
import app.cache.debug.EventDispatcher
import app.ads.provider.RemoteConfigStore
import app.cache.debug.DeviceUtils as AppState
import com.text.codec.core.cipher.StringDecoder
import app.util.crypto.StringDecryptor
import app.ui.util2.DisplayUtils

@Route(path = "/wallet/fm/home")
class PurseFragment : BaseBindingFragment<FragmentPurseBinding>() {

    /**
     * loadAds also binds the click listeners and builds both grids, so removing that call would
     * leave the buttons inert and the grids empty.
     */
    override fun initData() {
        super.initData()

        AppSession.trackPageShow()
        loadAds()
        loadWxData()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPurseBinding {
        return FragmentPurseBinding.inflate(
            inflater, container, false
        )
    }
    /**
     * Both view models are activity-scoped through ViewModelProvider(requireActivity()) and lazy,
     * so the activity is only required at first use.
     */
    private val mainViewModel by lazy {
        ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }
    private val walletViewModel by lazy {
        ViewModelProvider(requireActivity())[ItemCatalog::class.java]
    }
    /**
     * Each adapter is created once per fragment instance and filled from walletViewModel by its
     * setup method.
     */
    private val recordAdapter by lazy { MenuAdapter() }
    private val productAdapter by lazy { ShortcutAdapter() }
    /**
     * Built lazily on the first token request; the same instance serves the initial load and every
     * later login click.
     */
    private val wxManager by lazy {
        WXManager(requireActivity(), this)
    }

    private fun initRecyclerViews() {
        setupGridSection()
        setupProductGrid()
    }

    private fun setupGridSection() {
        // The grid is shown only with an ad config, an unrestricted app state and both channel switches on (a missing config counts as on)
        val isAdShow = AdConfigManager.getInstance().findEntry(StringDecoder.decode(byteArrayOf(), 142)) != null && !AppState.isRestricted()
        val isLotteryOn = RemoteConfigStore.getConfig()?.adConfig?.isLotteryEnabled() ?: true

        // Example: with no remote config both switches read true, so only isAdShow decides; a
        // config with withdraw off hides the layout even when an ad entry exists.
        if (isLotteryOn) {
            val isWithdrawOn = RemoteConfigStore.getConfig()?.adConfig?.isWithdrawEnabled() ?: true
            if (isWithdrawOn && isAdShow) {
                with(binding.purseContent.featureList) {
                    layoutManager = GridLayoutManager(this@PurseFragment.context, 3)
                    adapter = recordAdapter
                    addItemDecoration(
                        GridSpacingDecoration(
                            DisplayUtils.dpToPx(10)
                        )
                    )
                }
                recordAdapter.setList(walletViewModel.getFeatureItems())
                // Returning here skips the hide below, which runs for every failing case.
                return
            }
        }
        binding.purseContent.featureLayout.visibility = View.GONE
    }

    private fun setupProductGrid() {
        with(binding.purseContent.productList) {
            // Unlike the feature grid, this one is always shown, in two columns with the same 10
            // dp spacing.
            layoutManager = GridLayoutManager(this@PurseFragment.context, 2)
            adapter = productAdapter
            addItemDecoration(GridSpacingDecoration(
                DisplayUtils.dpToPx(10)))
        }
        productAdapter.setList(walletViewModel.getProductItems())
    }


    override fun onResume() {
        super.onResume()
    }

    private fun loadAds() {
        // Banner slot: AdShowCallback reports only successful shows to AppSession.
        AdManager.showAdInto(
            StringDecryptor.decrypt(byteArrayOf(), 33),
            binding.bannerAdContainer,
            this,
            AdManager.createAdFactory(),
            AdShowCallback
        )
        // Inside apply, this is AdManager, hence this@PurseFragment as the owner; the native slot
        // uses AdStatusIgnorer, so its outcomes are not tracked.
        AdManager.apply {
            showAdInto(
                StringDecoder.decode(byteArrayOf(), 237),
                binding.purseContent.nativeAdContainer,
                this@PurseFragment,
                AdViewHolder(),
                AdStatusIgnorer
            )
        }
        bindClickListeners()
        initRecyclerViews()
    }
    private fun bindClickListeners() {
        binding.purseContent.withdrawButton.setOnClickListener {
            AppSession.trackWithdrawClick()
            IntentLauncher.open(requireContext())
        }
        // Tied to viewLifecycleOwner, so updates stop once the fragment's view is destroyed.
        AppConfig.balanceLiveData.observe(viewLifecycleOwner, Observer<Int> {
            binding.purseContent.coinText.text = it.toString()

            // The check divides by 100000 but the display by 10000. Example: 12345 gives 0.12345,
            // above 0.001, so the money text shows 1.2345 formatted with 2 digits; 50 gives 0.0005
            // and falls back to the decrypted text.
            if (it / 100000f > 0.001) {
                binding.purseContent.moneyText.text = "" + DisplayUtils.formatFloat(it / 10000f, 2) + ""
            }else {
                binding.purseContent.moneyText.text = StringDecryptor.decrypt(byteArrayOf(), 94)
            }
        })
        binding.purseContent.coinDetailButton.setOnClickListener {
            AppSession.trackCoinDetailClick()
            AppLauncher.openCoinDetail(requireContext())
        }
        binding.purseContent.recordButton.setOnClickListener {
            AppSession.trackRecordClick()
            AppLauncher.openRecord(requireContext())
        }
    }

    /**
     * Code 200 with data dispatches one event and shows the profile; code 200 with null data does
     * nothing; any other code dispatches a second event and shows the logged-out state.
     */
    private val wxListener = object : WXManager.Listener {
        override fun onResult(code: Int, data: OAuthTokenInfo?) {

            when(code) {
                200 -> data?.let {
                    EventDispatcher.dispatchEvent(StringDecoder.decode(byteArrayOf(), 224), mapOf(StringDecoder.decode(byteArrayOf(), 102) to StringDecryptor.decrypt(byteArrayOf(), 66)))
                    renderResult(it) }

                else -> {
                    EventDispatcher.dispatchEvent(StringDecoder.decode(byteArrayOf(), 2), mapOf(StringDecryptor.decrypt(byteArrayOf(), 46) to StringDecryptor.decrypt(byteArrayOf(), 109)))
                    renderResult(null)
                }
            }
        }
    }
    private fun loadWxData() {
        // Passes false; the login clicks in renderResult pass true to the same listener.
        wxManager.requestAndNotify(wxListener, false)
    }

    private fun renderResult(result: OAuthTokenInfo?) {
        // Both prints run only when LogConfig allows level 1.
        if (LogConfig.isLoggable(1)) LogPrinter.print(StringDecoder.decode(byteArrayOf(), 147) + result)
        // Logged-out state: the button, nickname and avatar each start a new request, and its
        // result comes back through wxListener.
        if (result == null) {
            if (LogConfig.isLoggable(1)) LogPrinter.print(StringDecoder.decode(byteArrayOf(), 143))
            Glide.with(this).load(R.drawable.ic_default_avatar).into(binding.purseContent.avatarImage)
            binding.purseContent.nicknameText.text = StringDecoder.decode(byteArrayOf(), 75)
            binding.purseContent.userIdText.visibility = View.GONE
            binding.purseContent.loginButton.visibility = View.VISIBLE
            binding.purseContent.loginButton.setOnClickListener {
                AppSession.trackLoginClick()
                wxManager.requestAndNotify(wxListener, true)
            }
            binding.purseContent.nicknameText.setOnClickListener {
                AppSession.trackLoginClick()
                wxManager.requestAndNotify(wxListener, true)
            }
            binding.purseContent.avatarImage.setOnClickListener {
                AppSession.trackLoginClick()
                wxManager.requestAndNotify(wxListener, true)
            }
        } else {
            Glide.with(this).load(result.headImgUrl).apply(RequestOptions.bitmapTransform(CircleCrop())).into(binding.purseContent.avatarImage)
            binding.purseContent.userIdText.visibility = View.VISIBLE
            binding.purseContent.userIdText.text = StringDecryptor.decrypt(byteArrayOf(), 153) + getString(R.string.app_name)
            binding.purseContent.loginButton.visibility = View.GONE
            binding.purseContent.nicknameText.text = result.nickname
            // Views keep their last listener, so these no-op listeners are needed to drop the
            // login clicks set by an earlier null result.
            binding.purseContent.loginButton.setOnClickListener(NoOpLoginClickListener)
            binding.purseContent.nicknameText.setOnClickListener(NoOpNicknameClickListener)
            binding.purseContent.avatarImage.setOnClickListener(NoOpAvatarClickListener)
        }
    }
}
