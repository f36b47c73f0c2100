/*
 * Shows a full-screen red-packet detail dialog. On view creation it reads the current packet and
 * award from DataStore, fills the header, and then either loads the record list straight away (an
 * award is cached) or sets an award scene and asks HomeViewModel for an award. Each award
 * delivered by resourceFlow updates the amounts, becomes the pending dialog result, reloads the
 * records, adds to the shared homeStateLive counter and opens AwardOpenDialog. Dialog or button
 * actions lead to rewarded ads through AwardAdManager or to routes. Closing returns lastResult
 * through dismissWithResultOf.
 */
package com.mc.cpyr.chat.ui

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.lib.core.store.DataStore
import app.core.base.common.util.image.loadImage
import com.base.lib.app.core.ui.DialogConfig
import com.base.lib.app.core.ui.ext.toast
import com.base.lib.app.dialog.BaseResultDialogFragment
import com.common.kit.helper.TimeHelper
import app.crash.report.WindowHelper
import com.common.lib.adapter.binding.binder.LayoutItemBinder
import app.binding.holder.BindingViewHolder
import util.screen.dimen.DensityUtils
import com.common.ui.data.AwardCounter
import com.common.ui.guide.AccountInfo
import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver
import com.drakeet.multitype.MultiTypeAdapter
import com.mc.cpyr.chat.R
import com.mc.cpyr.chat.databinding.ChatRedPackDetailBinding
import app.ad.params.AwardInfo
import app.chat.conversation.ConversationItem
import app.chat.conversation.toRealItem
import app.home.viewmodel.FloatStateHolder
import app.home.viewmodel.HomeViewModel
import app.home.viewmodel.ViewModelFactory
import com.mc.cpyr.chat.widget.AwardOpenDialog
import app.ui.adapter.ItemViewHolder
import app.ad.params.MessageRecord
import app.livedata.sync.AwardAdManager
import app.livedata.sync.RouteNavigator
import app.analytics.EventTracker
import app.data.local.RedPackSession
import com.mc.cpyr.rgp.model.data.AwardScene
import com.mc.cpyr.rgp.model.data.MsgType
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.stat.sdk.api.StatAgent
import kotlin.random.Random
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.util.crypto.oOO0oOo
import app.util.crypto.oo0o0oO

/**
 * The result pair holds the award and redTicket of the last award, or (0, 0) by default.
 * trackEnabled only decides whether dismissWithResult sends a StatAgent event.
 */
@Route(path = "/chat/fragment/chatAward")
class RedPackDetailFragment(private val trackEnabled: Boolean = false) :
    BaseResultDialogFragment<Pair<Int, Int>>() {

    /**
     * Assigned in createBinding before observeViewModel runs, which reads it at once.
     */
    private lateinit var binding: ChatRedPackDetailBinding
    /**
     * Built on the first loading event and used only to show and hide a loading view over
     * layoutContent, anchored to tvWithdraw.
     */
    private val primaryModel: AccountInfo by lazy {
        AccountInfo(
            oOO0oOo.oo0o0oO(byteArrayOf(), 198),
            oOO0oOo.oo0o0oO(byteArrayOf(), 114)
        )
    }
    /**
     * Scoped to the activity, so homeStateLive and the flows are shared with other fragments of
     * that activity, and the counter outlives this dialog.
     */
    private val activityModel: HomeViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelFactory()
        ).get(HomeViewModel::class.java)
    }
    /**
     * Every row is a ConversationItem bound with chat_item_award_record; onRecordsLoaded replaces
     * the whole list.
     */
    private val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(
                ConversationItem::class.java,
                object : LayoutItemBinder<ConversationItem>(R.layout.chat_item_award_record) {
                    override fun createHolder(view: View): BindingViewHolder<ConversationItem, *> =
                        ItemViewHolder(view)
                })
        }
    }
    /**
     * Read from DataStore in observeViewModel; when present it takes priority over redPack and no
     * new award is requested.
     */
    private var awardInfo: AwardInfo? = null
    private var redPack: ConversationItem? = null
    /**
     * Passed as the second argument of TimeHelper.formatTime for every row time.
     */
    private val defaultText = oOO0oOo.oo0o0oO(byteArrayOf(), 23)

    override fun getLayoutId(): Int {
        return DialogConfig.defaultLayoutId()
    }

    override fun getDialogHeight(): Int {
        return DialogConfig.defaultHeight()
    }

    /**
     * Inflates chat_award_red_pack, not the layout from getLayoutId. Observers and click listeners
     * are wired here, so they exist before the view is shown.
     */
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.chat_award_red_pack, group, false)
        observeViewModel()
        return binding
    }

    /**
     * Replaced by a value in [82.0, 96.99) each time an award is requested; a tvRate click hands
     * it to FloatStateHolder.
     */
    private var randomAmount: Float = 88.88f
    fun getRandomAmount(): Float = randomAmount
    /**
     * Stays null until resourceFlow emits; while null, dismissWithResult closes without delivering
     * a result.
     */
    private var lastResult: Pair<Int, Int>? = null

    private fun showPacket(conversation: AwardInfo) {
        EventTracker.trackAwardShow()
        // The first award sets the counter synchronously to (1, award). Later ones post the sum: a
        // counter of (2, "30") plus an award of "5" posts (3, "35").
        if (activityModel.homeStateLive.value == null)
            activityModel.homeStateLive.value = AwardCounter(1, conversation.award)
        else {
            val total = activityModel.homeStateLive.value!!.amount.toInt() + conversation.award.toInt()
            activityModel.homeStateLive.postValue(
                AwardCounter(
                    activityModel.homeStateLive.value!!.count + 1,
                    total.toString()
                )
            )
        }
        AwardOpenDialog().run {
            this.setShowClose(false)
            this.setAward(conversation)
            redPack?.let {
                // A new-user packet makes the dialog load the next one. Downgrading the type to
                // DEFAULT stops a later award in this fragment from chaining again.
                if (it.type == MsgType.NEW_PACKET.type) {
                    //如果是新人红包继续下一个
                    this.setLoadNext(true)
                    redPack?.type = MsgType.DEFAULT.type
                }
            }
            this.setOnActionListener { action ->
                if (action == 1 || action == 3) {
                    EventTracker.trackDialogConfirm()
                    this@RedPackDetailFragment.showAd(true)
                } else if (action == 4) {
                    val context = requireContext()
                    RouteNavigator.navigateFromContext(context, oOO0oOo.oo0o0oO(byteArrayOf(), 191))
                } else {
                    EventTracker.trackDialogClose()
                }
            }
            this.safeShow(
                this@RedPackDetailFragment.childFragmentManager,
                oOO0oOo.oo0o0oO(byteArrayOf(), 62)
            )
        }
    }

    override fun setupWindow(window: Window) {
        super.setupWindow(window)
        // -1 equals MATCH_PARENT, so the dialog window fills both dimensions before cutout mode is
        // applied.
        window.setLayout(
            -1,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        WindowHelper.enableCutoutMode(window)
    }

    /**
     * Holds the view returned by primaryModel.show so the next loading event hides exactly that
     * one. Hiding before showing keeps overlays from stacking.
     */
    private var mContentView: View? = null

    /**
     * 监听视图模型
     * */
    private fun observeViewModel() {
        EventTracker.trackScreenOpen()
        // Click listeners and the RecyclerView are bound before any record can arrive.
        bindClickListeners()
        val dataCache = DataStore.getInstance()
        redPack = dataCache.get(oOO0oOo.oo0o0oO(byteArrayOf(), 28)) as? ConversationItem
        awardInfo = dataCache.get(oo0o0oO.oo0o0oO(byteArrayOf(), 7)) as? AwardInfo
        // Runs for every award the view model emits, including ones requested later from the ad
        // close path.
        activityModel.resourceFlow.observe(this, Observer {
            binding.tvAwardAmount.text =
                getString(R.string.chat_award_amount, it.redTicket.toString(), it.exchange)
            lastResult = Pair(it.award.toInt(), it.redTicket)
            loadRecords(it.award)
            this@RedPackDetailFragment.showPacket(it)
        })
        activityModel.homeStateLive.observe(this, Observer {
            // it can be null because onDestroyView clears the counter.
            binding.tvAwardCount.text =
                "${oo0o0oO.oo0o0oO(byteArrayOf(), 197)}${it?.count}${oo0o0oO.oo0o0oO(byteArrayOf(), 160)}"
            binding.tvTotalAmount.text = it?.amount
        })
        activityModel.loadingLive.observe(this, Observer {
            if (it) {
                primaryModel.hide(mContentView)
                mContentView = primaryModel.show(
                    binding.layoutContent,
                    binding.tvWithdraw,
                    DensityUtils.dp2px(requireContext(), -30),
                    DensityUtils.dp2px(requireContext(), 10),
                    DensityUtils.dp2px(requireContext(), 50)
                )
            } else primaryModel.hide(mContentView)
        })
        // The header is filled from the cached objects before deciding which path to take.
        bindPacketInfo()
        val info = awardInfo
        // With a cached award, only records are loaded. Amounts from resourceFlow and the open
        // dialog appear only if the view model emits.
        if (info != null) {
            loadRecords(info.exchange)
            return
        }
        redPack?.let {
            // A scene is set only for NEW_PACKET and RED_PACKET. Other types still request an
            // award under whatever scene was set before.
            when (it.type) {
                MsgType.NEW_PACKET.type -> {
                    activityModel.setAwardScene(
                        oo0o0oO.oo0o0oO(byteArrayOf(), 81),
                        AwardScene.new.name
                    )
                }
                MsgType.RED_PACKET.type -> {
                    activityModel.setAwardScene(
                        oOO0oOo.oo0o0oO(byteArrayOf(), 32),
                        AwardScene.common.name
                    )
                }
            }
            activityModel.requestAward()
            randomAmount = Random.nextDouble(82.0, 96.99).toFloat()
            binding.tvRate.text = Html.fromHtml(
                getString(
                    R.string.chat_award_random,
                    randomAmount,
                    oo0o0oO.oo0o0oO(byteArrayOf(), 231)
                )
            )
            return
        }
        // Neither object was cached: a toast is shown and the screen keeps an empty header.
        toast(oOO0oOo.oo0o0oO(byteArrayOf(), 113))

    }

    private fun dismissWithResult(s: String) {
        // The string s is sent as the event value only when trackEnabled is true.
        if (trackEnabled)
            StatAgent.onEvent(
                oOO0oOo.oo0o0oO(byteArrayOf(), 223), hashMapOf(
                    oOO0oOo.oo0o0oO(byteArrayOf(), 6) to s
                )
            )
        // dismissAllowingStateLoss returns Unit, so the elvis branch runs only when lastResult is
        // null.
        lastResult?.run {
            dismissWithResultOf(this)
            dismissAllowingStateLoss()
        } ?: run {
            dismissAllowingStateLoss()
        }
    }

    /**
     * 加载分页数据
     * */
    private fun loadRecords(caption: String) {
        // Uses the base class scope. A finished, successful load fills the list, a finished
        // failure is ignored, and an unfinished state calls onPending.
        scope.launch {
            // nextInt excludes its upper bound, so 5 to 9 records are requested.
            activityModel.awardRepository.loadRecords(Random.nextInt(5, 10)).collect {
                if (it.isFinished()) {
                    if (it.isSuccess())
                        this@RedPackDetailFragment.onRecordsLoaded(caption, it.data)
                } else
                    it.onPending()
            }
        }
    }

    override fun getResultObserver(): ReactiveFragmentResultObserver<Pair<Int, Int>> {
        return object : ReactiveFragmentResultObserver<Pair<Int, Int>>() {
            /**
             * Delivered when the dialog closes without an explicit result.
             */
            override fun defaultValue(): Pair<Int, Int> =
                Pair(
                    0,
                    0
                )
        }
    }

    private fun onRecordsLoaded(
        caption: String,
        data: List<MessageRecord>?
    ) {
        // Empty or null data leaves the adapter untouched, so even the current user row is not
        // added.
        if (data.isNullOrEmpty()) return
        // Times run backwards: the user row gets now, and each record is 10 to 299 seconds older
        // than the one before, so the list is in descending time.
        var time = System.currentTimeMillis()
        val records = arrayListOf<ConversationItem>()
        // When a user is stored, their row comes first, with caption as the summary; a blank
        // nickname uses the fixed fallback.
        RedPackSession.user?.let {
            val session = ConversationItem(
                it.head,
                if (it.nickName.isNullOrBlank())
                    oOO0oOo.oo0o0oO(byteArrayOf(), 223)
                else it.nickName,
                summary = caption
            )
            session.timeText.set(TimeHelper.formatTime(time, defaultText))
            records.add(session)
        }
        data.toList().forEach {
            // For example, nextInt returning 45 moves time back by 45,000 ms.
            time -= (Random.nextInt(10, 300) * 1000).toLong()
            val record = it.toRealItem()
            // Each row shows a count from 200 to 499.
            record.count.set(
                Random.nextInt(
                    200,
                    500
                ).toString()
            )
            record.timeText.set(TimeHelper.formatTime(time, defaultText))
            records.add(record)
        }
        adapter.items = records
        // The whole list was replaced, so a full refresh is signalled.
        adapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.chat_award_dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the counter makes the next award after reopening start again at (1, award)
        // through the null branch of showPacket.
        activityModel.homeStateLive.value = null
    }

    /**
     * 展示广告
     * @param newPack 为 true 时广告关闭后保留当前页面
     * */
    fun showAd(newPack: Boolean, result: String = oOO0oOo.oo0o0oO(byteArrayOf(), 185)) {
        // Only CLOSE changes state: it resets the scene to common and, when newPack is false,
        // dismisses with result. ERROR only toasts and leaves the screen open.
        AwardAdManager.loadAwardAd(childFragmentManager) {
            when (it.status) {
                AdStatus.ERROR -> toast(
                    oOO0oOo.oo0o0oO(byteArrayOf(), 89)
                )
                AdStatus.CLOSE -> {
                    activityModel.setAwardScene(
                        oo0o0oO.oo0o0oO(byteArrayOf(), 153),
                        AwardScene.common.name
                    )
                    EventTracker.trackRefresh()
                    if (!newPack) {
                        EventTracker.trackClose()
                        dismissWithResult(result)
                    }
                }
                AdStatus.SHOW_SUCCESS -> {
                    EventTracker.trackAd()
                }
                else -> {
                }
            }
        }
    }

    /**
     * 绑定点击事件
     * */
    private fun bindClickListeners() {
        binding.btnClose.also {
            it.setOnClickListener {
                // Closes with the result built from lastResult, if any.
                dismissWithResult(oOO0oOo.oo0o0oO(byteArrayOf(), 204))
            }
        }
        binding.tvWithdraw.also {
            it.setOnClickListener {
                val context = requireContext()
                RouteNavigator.navigateFromContext(
                    context,
                    oo0o0oO.oo0o0oO(byteArrayOf(), 14)
                )
            }
        }
        binding.tvRate.also {
            it.setOnClickListener {
                // Stores the current random rate before navigating, so the target screen can read
                // it from FloatStateHolder.
                FloatStateHolder.floatState.update(getRandomAmount())
                val context = requireContext()
                RouteNavigator.navigateFromContext(
                    context,
                    oOO0oOo.oo0o0oO(byteArrayOf(), 96)
                )
            }
        }
        binding.rvRecords.let {
            // The adapter is attached once here; later loads only swap its items.
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
    }

    /**
     * 展示红包头像、标题与奖励信息
     * */
    private fun bindPacketInfo() {
        redPack?.let {
            // The header comes from the cached packet; nothing is set when redPack is null.
            binding.ivAvatar.loadImage(it.chatId, true, tag = it.position)
            binding.tvTitle.text = it.getDisplayTitle()
        }
        awardInfo?.let {
            // Formats redTicket and award from the cached award. The resourceFlow observer
            // overwrites this text with redTicket and exchange when an award arrives.
            binding.tvAwardAmount.text =
                getString(R.string.chat_award_amount, it.redTicket.toString(), it.award)
        }
    }
}
