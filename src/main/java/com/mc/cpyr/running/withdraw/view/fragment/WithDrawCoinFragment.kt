/*
 * Runs the coin withdrawal page: a three-column grid of amounts loaded from AppConfig, the live
 * coin balance with its money equivalent, an embedded ad, and buttons for records, back and
 * withdraw. The items list holds the grid entries; the click handler keeps one entry selected, and
 * submitWithdraw and loadWithdrawAd read that entry. Both withdraw paths ask wxManager for
 * authorization. Its replies reach wxListener, which uses the loading flag to choose between
 * requestWithdraw and loadWithdrawAd. Everything is wired in initPageData, which onActivityCreated
 * calls once the binding exists.
 */
package com.mc.cpyr.running.withdraw.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.common.bank.GoldType
import com.mc.cpyr.running.common.widgets.withdraw.CommonWithdrawView
import com.mc.cpyr.wxsdk.WXManager
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.cache.debug.EventDispatcher
import app.base.ui.BaseBindingFragment
import app.ui.kit.common.view.dialog.task.FragmentTasks
import ad.display.AdManager
import app.ui.decoration.GridSpacingDecoration
import app.ui.util2.DisplayUtils
import app.ui.util2.ToastUtils
import app.ui.adapter2.ItemAdapter
import app.ui.state.SelectableItem
import core.common.module.withdraw.feature.dialog.RewardDialog
import core.common.module.withdraw.feature.dialog.WithdrawResultDialog
import app.dispatch.actions.ActionDispatcher
import core.router.page.api.PageRouter
import core.running.withdraw.databinding.FragmentWithdrawCommonV2Binding
import core.security.strings.codec.impl.StringDecoder
import app.util.crypto.StringDecryptor
import util.screen.dimen.DensityUtils

/**
 * Registers the fragment with ARouter under this path so it can be opened by route.
 */
@Route(path = "/withdraw/coin/main")
class WithDrawCoinFragment : BaseBindingFragment<FragmentWithdrawCommonV2Binding>() {

    /**
     * Passes false for attachToParent, so the inflated root is returned without being added to the
     * container here.
     */
    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentWithdrawCommonV2Binding =
        FragmentWithdrawCommonV2Binding.inflate(inflater, container, false)

    private val withdrawAdapter = ItemAdapter()
    /**
     * Set true only by onWithdrawClick just before requesting authorization. wxListener reads it
     * to pick requestWithdraw (true) or loadWithdrawAd (false). It is cleared on a routed success,
     * on an authorization failure and after submitWithdraw.
     */
    private var loading = false


    /*---------------- 列表 ----------------*/
    private var items = mutableListOf<SelectableItem>()

    /**
     * Called once from initPageData; each call adds another spacing decoration, 13dp converted to
     * pixels.
     */
    private fun setupRecycler() = binding.content.amountList.run {
        adapter = withdrawAdapter
        layoutManager = GridLayoutManager(requireContext(), 3)
        addItemDecoration(GridSpacingDecoration(DensityUtils.dp2px(requireContext(), 13)))
        withdrawAdapter.setOnItemClickListener { listAdapter, _, position ->
            items.firstOrNull { it.selected }?.selected = false
            items[position].selected = true
            listAdapter.notifyDataSetChanged()
            // An event is dispatched only when the tapped entry has a money value; entries without
            // one are selected silently.
            items[position].item?.money?.let {
                openPage(StringDecryptor.decrypt(byteArrayOf(), 251), it)
            }
        }

    }

    /*---------------- 数据观察 ----------------*/
    private fun initPageData() {
        setupRecycler()
        // No observer is attached if fetchAccount returns null. This observer follows the
        // fragment's lifecycle, not the view's. Null or empty data leaves the current items in
        // place.
        AppConfig.fetchAccount(requireContext())?.observe(this, Observer { list ->
            if (list != null) {
                val size = list.data?.size ?: 0
                if (size > 0) {
                    // Cleared first so each non-empty update replaces the grid contents instead of
                    // appending. Example: 3 entries with one null gives 2 items.
                    items.clear()
                    (0 until size).forEach {
                        list.data?.get(it)?.let { entry ->
                            items.add(SelectableItem().apply { item = entry })
                        }
                    }
                    // Hands the adapter the same items instance that the click handler and
                    // submitWithdraw mutate and read.
                    withdrawAdapter.setList(items)
                }
            }

        })
        observeBalance()

        bindClickListeners()
        // 动态绑定监听
        bindWithdrawListener()

        // Loads the embedded ad into adContainer, with AdStatusHandler reporting its successful
        // show.
        AdManager.showAdInto(
            StringDecoder.decrypt(byteArrayOf(), 42),
            binding.content.adContainer,
            requireActivity(),
            AdManager.createAdFactory(),
            AdStatusHandler
        )
    }


    private fun observeBalance() {
        // Bound to viewLifecycleOwner, so balance updates stop touching the binding once the view
        // is destroyed.
        AppConfig.balanceLiveData.observe(viewLifecycleOwner, Observer {
            binding.content.coinText.text = it.toString()
            // The threshold divides by 100000 but the shown value divides by 10000. Example: 5000
            // coins gives 0.05 > 0.001, so formatFloat(0.5, 2) is shown. 50 coins gives 0.0005, so
            // the fallback text is shown.
            binding.content.moneyText.text = if (it / 100000f > 0.001) {
                "${DisplayUtils.formatFloat(it / 10000f, 2)}"
            } else StringDecoder.decrypt(byteArrayOf(), 48)

        })
    }

    private fun bindClickListeners() {
        binding.content.recordButton.setOnClickListener {
            ActionDispatcher.onRecordClick()
            PageRouter.openPageByUrl(
                requireActivity(),
                StringDecoder.decrypt(byteArrayOf(), 212)
            )
        }
        binding.content.backButton.setOnClickListener {
            ActionDispatcher.onBackClick()
            // Back shows an ad first. SHOW_SUCCESS and SHOW_FAILED only report events, and other
            // statuses are ignored, so the page is left only once the ad reports CLOSE.
            AdManager.loadAd(StringDecryptor.decrypt(byteArrayOf(), 178),
                childFragmentManager,
                onStatusChanged = {
                    when (it) {
                        AdStatus.SHOW_SUCCESS -> {
                            EventDispatcher.dispatchEvent(
                                StringDecoder.decrypt(byteArrayOf(), 106),
                                mapOf(
                                    StringDecoder.decrypt(byteArrayOf(), 167) to
                                        StringDecoder.decrypt(byteArrayOf(), 222)
                                )
                            )
                        }

                        AdStatus.SHOW_FAILED -> {
                            EventDispatcher.dispatchEvent(
                                StringDecryptor.decrypt(byteArrayOf(), 76),
                                mapOf(
                                    StringDecoder.decrypt(byteArrayOf(), 95) to
                                        StringDecryptor.decrypt(byteArrayOf(), 146)
                                )
                            )
                        }

                        AdStatus.CLOSE -> {
                            EventDispatcher.dispatchEvent(
                                StringDecryptor.decrypt(byteArrayOf(), 25),
                                mapOf(
                                    StringDecoder.decrypt(byteArrayOf(), 77) to
                                        StringDecoder.decrypt(byteArrayOf(), 234)
                                )
                            )
                            // Finishes the whole host activity rather than just this fragment.
                            requireActivity().finish()
                        }

                        else -> {}
                    }
                })
        }
        binding.content.withdrawButton.setOnClickListener {
            ActionDispatcher.onWithdrawClick()
            // submitWithdraw may return early without requesting authorization (no selection,
            // missing config or over the limit); loading is cleared in every case.
            submitWithdraw()
            // If the authorization reply arrives after this line, wxListener sees loading false
            // and takes the loadWithdrawAd path.
            loading = false
        }
    }

    /*---------------- 广告监听 ----------------*/

    private fun bindWithdrawListener() {
        binding.content.withdrawView.setListener(object : CommonWithdrawView.WithdrawListener {
            override fun onItemClick(index: Int) {
                // Rewarded ad for the grid item at index. The reward is granted only after
                // SHOW_SUCCESS; SHOW_FAILED only shows a toast, leaving the item unmarked.
                AdManager.loadAd(StringDecryptor.decrypt(byteArrayOf(), 41),
                    childFragmentManager,
                    onStatusChanged = {
                        when (it) {
                            AdStatus.SHOW_SUCCESS -> {
                                FragmentTasks.of(this@WithDrawCoinFragment).post {
                                    val context = requireContext()
                                    val type = GoldType.WATCH
                                    // The reward amount comes from the WATCH gold config, or a
                                    // fixed fallback string when that config is missing.
                                    val coins = AppConfig.getGoldConfig(type)
                                        ?.let { config -> config.coins.toString() }
                                        ?: StringDecryptor.decrypt(byteArrayOf(), 191)
                                    // When updateBalance returns null, no reward dialog appears
                                    // and the item is never marked.
                                    AppConfig.updateBalance(context, type, coins)
                                        ?.observe(this@WithDrawCoinFragment, Observer { response ->
                                            FragmentTasks.of(this@WithDrawCoinFragment).post {
                                                // Shows the server-reported coins, or 0 if absent or
                                                // not numeric. The item is marked used only from the
                                                // dialog's onClose.
                                                RewardDialog.newInstance(
                                                    response?.coins?.toIntOrNull() ?: 0,
                                                    System.currentTimeMillis().toString(),
                                                    GoldType.WATCH.value
                                                ).showDialog(
                                                    childFragmentManager,
                                                    StringDecryptor.decrypt(byteArrayOf(), 149)
                                                ).listen(onClose = {
                                                    binding.content.withdrawView.markItemUsed(index)
                                                })
                                            }
                                        })
                                }
                            }

                            AdStatus.SHOW_FAILED -> {
                                ToastUtils.showShort(StringDecoder.decrypt(byteArrayOf(), 187))
                            }

                            else -> {}
                        }
                    })
            }

            override fun onWithdrawClick() {
                val type = GoldType.WATCH
                // On insufficient balance, the toast embeds the WATCH config's count between two
                // fixed texts.
                if (AppConfig.hasEnoughBalance(type)) {
                    // A matching config state blocks the withdrawal before loading is set, so no
                    // authorization is requested.
                    if (AppConfig.getWithdrawConfig()?.state == StringDecryptor.decrypt(byteArrayOf(), 90)) {
                        ToastUtils.showShort(StringDecryptor.decrypt(byteArrayOf(), 2))
                        return
                    }
                    loading = true
                    // Requested without the extra flag that submitWithdraw passes; the reply is
                    // routed through wxListener.
                    wxManager.requestAndNotify(wxListener)
                } else {
                    ToastUtils.showShort(
                        "${StringDecryptor.decrypt(byteArrayOf(), 104)}${
                            AppConfig.getGoldConfig(type)?.count
                        }${StringDecryptor.decrypt(byteArrayOf(), 113)}"
                    )
                }
            }
        })
    }

    /*---------------- 微信授权回调 ----------------*/
    // 微信登录回调
    private val wxListener = WXManager.Listener { code, config ->
        if (code == 200) {
            // Acts only on code 200 with a non-null openId; a 200 reply without an openId changes
            // nothing, including loading.
            config?.openId?.let { openId ->
                if (loading) {
                    // Cleared before the request so a repeated success reply takes the
                    // loadWithdrawAd path instead of submitting again.
                    loading = false
                    requestWithdraw(openId)
                } else {
                    loadWithdrawAd(openId)
                }
            }
        } else {
            // Any non-200 code shows a toast and clears loading so the next reply is not treated
            // as a pending withdrawal.
            ToastUtils.showShort(StringDecryptor.decrypt(byteArrayOf(), 39))
            loading = false
        }
    }

    /*---------------- 微信 SDK ----------------*/
    private val wxManager: WXManager by lazy { WXManager(requireContext(), requireActivity()) }

    /*---------------- 提交提现 ----------------*/
    private fun submitWithdraw() {
        // A selected grid entry is required; without one, a toast is shown and nothing else
        // happens.
        val select = items.firstOrNull { it.selected }
            ?: return run { ToastUtils.showShort(StringDecryptor.decrypt(byteArrayOf(), 20)) }

        // Only checks that the withdraw config has amountDay; the value itself is not used.
        getWithdrawMinimum() ?: return
        val currentFee = select.item?.coins ?: return
        // Non-numeric coins end the call silently.
        val fee = currentFee.toIntOrNull() ?: return
        val uid = select.item?.money ?: return
        val limit = getWithdrawLimit()!!
        // Example: amount 30 and coins "50" gives 30 < 50, so a toast is shown. Coins "20" passes:
        // an event is dispatched with the money value and authorization is requested.
        if (limit < fee) {
            ToastUtils.showShort(StringDecryptor.decrypt(byteArrayOf(), 64))
            return
        } else {
            openPage(StringDecoder.decrypt(byteArrayOf(), 228), uid)
        }
        wxManager.requestAndNotify(wxListener, true)
    }

    private fun openPage(page: String, uid: String) {
        // Dispatches an event named by page, carrying a single entry that maps a fixed key to uid.
        // It is shared by the grid click and submitWithdraw.
        EventDispatcher.dispatchEvent(
            page, mapOf(StringDecryptor.decrypt(byteArrayOf(), 229) to uid)
        )
    }

    private fun loadWithdrawAd(uid: String) {
        // Reads the current selection again when the reply arrives, so a selection changed in
        // between is the one ordered.
        val select = items.firstOrNull { it.selected } ?: return
        val coins = select.item?.coins ?: return
        // Places an order for the selected coins with the openId; nothing happens if
        // fetchOrderResult returns null.
        AppConfig.fetchOrderResult(requireContext(), coins, uid)
            ?.observe(viewLifecycleOwner) { result ->
                FragmentTasks.of(this).post {
                    // 200 shows the success dialog and 500 the failure dialog. Any other code,
                    // including a null result, toasts the message, which is empty when absent.
                    when (result?.code) {
                        200 -> WithdrawResultDialog.newInstance(true)
                            .show(childFragmentManager, StringDecoder.decrypt(byteArrayOf(), 0))

                        500 -> WithdrawResultDialog.newInstance(false)
                            .show(childFragmentManager, StringDecoder.decrypt(byteArrayOf(), 175))

                        else -> ToastUtils.showShort(result?.message.orEmpty())
                    }
                }
            }
    }

    private fun requestWithdraw(openId: String) {
        // Passes the openId as updateBalance's third argument, which gets the coin amount in the
        // reward flow. The result codes map to dialogs as in loadWithdrawAd, but the result is
        // handled directly without a FragmentTasks post.
        AppConfig.updateBalance(requireContext(), GoldType.WATCH, openId)?.observe(this) { r ->
            when (r?.code) {
                200 -> WithdrawResultDialog.newInstance(true)
                    .show(childFragmentManager, StringDecryptor.decrypt(byteArrayOf(), 78))

                500 -> WithdrawResultDialog.newInstance(false)
                    .show(childFragmentManager, StringDecoder.decrypt(byteArrayOf(), 96))

                else -> ToastUtils.showShort(r?.message.orEmpty())
            }
        }
    }

    /*---------------- 辅助 ----------------*/
    private fun getWithdrawLimit() = AppConfig.getWithdrawConfig()?.amount?.toInt()
    /**
     * Both helpers return null when the withdraw config or its field is missing.
     */
    private fun getWithdrawMinimum() = AppConfig.getWithdrawConfig()?.amountDay?.toInt()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Reports the page show before the data and listeners are set up.
        ActionDispatcher.onWithdrawPageShow()
        initPageData()
        onViewsReady()
    }

    private fun onViewsReady() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
