package com.mc.cpyr.chat.ui

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.doOnLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.lib.core.ext.fragment.FragmentRouter
import com.base.common.lib.core.ext.fragment.SafeHandler
import com.base.common.lib.core.store.DataStore
import com.base.common.lib.log.printer.LogConfig
import com.base.common.lib.log.printer.Logger
import com.framework.callback.function.ValueCallback
import app.ui.base.BaseVmFragment
import com.mc.cpyr.chat.bean.ConversationBean
import com.mc.cpyr.chat.guide.ChartComponent
import com.mc.cpyr.chat.work.IMWork
import com.mc.cpyr.rgp.model.data.MsgReadState
import com.mc.cpyr.rgp.model.data.MsgType
import com.mc.cpyr.rgp.model.utils.ValueAnimManager
import app.ui.common.FeatureFlags
import com.redpacket.main.chat.R
import app.ui.adapter.ItemAdapter
import app.chat.conversation.ConversationItem
import com.redpacket.main.chat.databinding.FragmentHomeBinding
import com.redpacket.main.chat.event.MessageClickEvent
import com.redpacket.main.chat.event.RedPacketEvents
import com.redpacket.main.chat.event.RefreshRedPacketEvent
import com.redpacket.main.chat.viewmodel.HomeViewModel
import com.redpacket.main.chat.viewmodel.ViewModelFactory
import com.redpacket.main.data.source.amount.AmountRepository
import com.redpacket.main.data.source.repository.ChatRepository
import com.redpacket.main.data.source.track.EventTracker
import com.redpacket.main.data.source.ui.AwardDialogHelper
import com.redpacket.main.data.source.ui.PageRouter
import com.redpacket.main.guide.core.Guide
import com.redpacket.main.guide.core.GuideBuilder
import com.redpacket.main.guide.listener.GuideClickListener
import com.redpacket.main.guide.listener.GuideListener
import com.redpacket.main.guide.listener.GuideTouchListener
import app.ui.util2.DisplayUtils
import app.device.rom.StatusBarUtil
import com.security.text.codec.impl.StringDecoder
import app.util.crypto.StringDecryptor
import com.support.common.notify.badge.BadgeHelper
import com.support.common.stat.StatReporter
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.ad.sdk.callback.AdConsumer
import app.ad.nativead.model.AdResult
import app.ad.sdk.model.result.entity.info.AdInfo
import app.base.ui.ext.common.view.toast.showToast
import app.biz.chat.data.entity.ChatMsg
import app.biz.chat.dialog.listener.ClickCallback
import app.biz.chat.dialog.listener.DialogListener
import app.biz.chat.dialog.listener.FocusListener
import app.biz.chat.stat.event.home.ChatTracker
import app.report.core.api.EventReporter
import app.security.text.codec.strings.StringCipher
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import oo0o0O0.oO0o0oOo.oOO0oOo

@Route(path = "/chat/fragment/conversationList")
class HomeFragment : BaseVmFragment<FragmentHomeBinding, HomeViewModel>() {

    private val imWork by lazy { IMWork() }

    private lateinit var sessionId: String
    private var highlighted: Boolean = false

    var guideClicked: Boolean = false

    private var baseScale = .432f

    private val valueAnimManager by lazy {
        ValueAnimManager(this)
    }

    private val packetAdapter by lazy {
        ItemAdapter().apply {
            oooo0O0o(R.id.itemLayout)
            setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.itemLayout) {
                    val item = adapter.data[position] as ConversationItem
                    onPacketClick(item, position)
                }
            }
        }
    }

    private fun getOffsetForPosition(position: Int): Float {
        return baseScale + when {
            position <= 360 -> 0f
            position >= 1000 -> 0.5f
            else -> 0.2f
        }
    }

    private fun updateUnreadCount() {
        observeData()
        homeViewModel.loadSession(sessionId)
        binding.unreadCount.text = (AmountRepository.amount.value ?: 0).toString()
    }

    private fun observeData() {
        homeViewModel.messages.observe(this) {
            packetAdapter.oo0Oo(it)
            binding.recyclerView.scrollToPosition(packetAdapter.data.size - 1)
            setupAdapterCallbacks()
        }
        homeViewModel.ads.observe(this) {
            if (it.isNotEmpty()) {
                packetAdapter.addData(0, it)
            }
        }
        IMWork.messageLiveData.observe(this) { message ->
            if (LogConfig.isLoggable(1)) {
                Logger.tag(StringDecoder.decode(byteArrayOf(), 97) + HomeFragment::class.java.simpleName)
                    .d(
                        StringDecryptor.decrypt(byteArrayOf(), 95) + lifecycle.currentState +
                            StringDecryptor.decrypt(byteArrayOf(), 61)
                    )
            }
            val lifeReady = lifecycle.currentState == Lifecycle.State.STARTED
            if (lifeReady) observeProgress()
            val scrollable = isAtBottom() && !highlighted
            homeViewModel.onMessage(packetAdapter, message, scrollable, !lifeReady)
            if (scrollable) triggerScroll()
            if (LogConfig.isLoggable(1)) {
                Logger.tag(StringDecoder.decode(byteArrayOf(), 175) + HomeFragment::class.java.simpleName)
                    .d(StringDecryptor.decrypt(byteArrayOf(), 91) + message.type)
            }
            if (message.type == MsgType.NEW_PACKET.type) {
                showGuideChart()
            }
        }
        imWork.attach(this)
    }

    private fun observeProgress() {
        uiScope.launch {
            ChatRepository.getInstance().backend.loadProgress(sessionId)
                .collect { result ->
                    if (result.isSuccess) {
                        // The badge shows at most 99
                        val clamped = result.data!!.coerceIn(0, 99)
                        if (LogConfig.isLoggable(1)) {
                            Logger.tag(
                                StringDecryptor.decrypt(byteArrayOf(), 243) + CoroutineScope::class.java.simpleName
                            ).d(StringDecryptor.decrypt(byteArrayOf(), 4) + clamped)
                        }
                        BadgeHelper.setBadge(requireContext(), 900, clamped)
                    }
                }
        }
    }

    override fun createViewModel(): HomeViewModel {
        return ViewModelProvider(requireActivity(), ViewModelFactory()).get(HomeViewModel::class.java)
    }

    override fun observeLiveData() {
        super.observeLiveData()
        binding.vm = createViewModel()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = packetAdapter
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        homeViewModel.cacheEnabled.set(FeatureFlags.enabled())
        addScrollListener()

        AmountRepository.amount.observe(this) {
            binding.unreadCount.text = it.toString()
            updateAnimation()
        }

        homeViewModel.scrollEvent.observe(this) {
            if (it) {
                binding.recyclerView.smoothScrollToPosition(packetAdapter.data.size - 1)
            }
        }
        binding.stateLayout.setRetryListener { _, _ ->
            observeState()
        }
        binding.stateLayout.showLoading()
    }

    private fun observeState() {
        uiScope.launch {
            ChatRepository.getInstance().loadState().collect {
                when {
                    it.isSuccess -> loadConversations()
                    it.isError -> binding.stateLayout.showError(
                        StringDecryptor.decrypt(
                            byteArrayOf(),
                            227
                        )
                    )
                }
            }
        }
    }

    private fun clearFlagIfAtBottom() {
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        if (layoutManager.oO0oOO0O() == packetAdapter.data.size - 1) {
            homeViewModel.hasNewMessage.set(false)
        }
    }

    private fun addScrollListener() = binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                clearFlagIfAtBottom()
            }
        }
    })

    private fun isAtBottom(): Boolean {
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        return layoutManager.oO0oOO0O() == packetAdapter.data.size - 1
    }

    private fun triggerScroll() {
        val recyclerView = binding.recyclerView
        if (recyclerView.canScrollVertically(1) || recyclerView.canScrollVertically(-1)) {
            scrollDownIfNeeded()
        }
        recyclerView.postDelayed({
            val totalHeight = recyclerView.computeVerticalScrollRange()
            val scrolled = recyclerView.computeVerticalScrollOffset()
            val offset = recyclerView.computeVerticalScrollExtent()
            if (scrolled >= 0) {
                val remaining = totalHeight - scrolled - offset + DisplayUtils.dpToPx(20)
                var height = (remaining / getOffsetForPosition(remaining)).toInt()
                recyclerView.smoothScrollBy(0, remaining, AccelerateDecelerateInterpolator(), height)
            }

        }, 200)
    }

    private fun scrollDownIfNeeded() {
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        if (layoutManager.oOo0O00O() < packetAdapter.data.size - 1 && !layoutManager.Oooo000()) {
            layoutManager.oo00o00(true)
            binding.recyclerView.layoutManager = layoutManager
        }
    }

    private fun openFirstPacket() {
        val item = packetAdapter.data[0] as ConversationItem
        onPacketClick(item, 0, fromGuide = true)
        highlighted = false
    }

    private fun loadConversations() {
        homeViewModel.loadConversations(object : ValueCallback<List<ConversationBean>> {
            override fun accept(list: List<ConversationBean>) {
                if (list.isNotEmpty()) {
                    val id = list[0].sessionId
                    if (id == null) {
                        binding.stateLayout.showError(StringDecoder.decode(byteArrayOf(), 236))
                    } else {
                        sessionId = id
                        binding.stateLayout.showContent()
                        updateUnreadCount()
                    }
                } else {
                    binding.stateLayout.showError(StringDecoder.decode(byteArrayOf(), 122))
                }
            }
        })
    }

    private fun setupAdapterCallbacks() {
        packetAdapter.apply {
            o0o0OoO().oO00OO00(true)
            o0o0OoO().oOO0oOo {
                homeViewModel.loadSession(sessionId, data.size)
            }
        }
    }

    override fun bindListeners() {
        EventTracker.trackFeedback()
        binding.helpButton.setOnClickListener {
            EventTracker.trackHelp()
            PageRouter.open(
                requireActivity(), StringDecoder.decode(
                    byteArrayOf(),
                    166
                )
            )
        }
    }

    override fun getLayoutId() = R.layout.fragment_home

    private fun onMessageClick(item: ConversationItem, position: Int, fromGuide: Boolean) {
        if (FeatureFlags.redirectClicks()) {
            EventBus.getDefault().post(MessageClickEvent(item.getMsgId()))
            return
        }
        DataStore.getInstance().put(StringDecryptor.decrypt(byteArrayOf(), 152), item)
        showRedPackDetail()
        homeViewModel.markRead(item, true)
        with(packetAdapter) {
            item.readState.set(MsgReadState.CLICK.state)
            ooOOO0o0(position, item)
        }
    }

    fun onPacketClick(item: ConversationItem, position: Int, fromGuide: Boolean = false) {
        if (item.readState.get() == MsgReadState.CLICK.state) return
        if (FeatureFlags.isLoggedIn()) {
            FragmentRouter.navigate(this, StringDecoder.decode(byteArrayOf(), 33))
            return
        }

        if (MsgType.NEW_PACKET.type == item.getType()) {
            EventTracker.trackSelect()
        } else {
            EventTracker.trackOpen()
        }

        OpenRedPacketDialogFragment(fromGuide).apply {
            setModel(item)
            choiceCallback = {
                showPacketDialog(item, position, fromGuide)
            }
        }.showDialog(childFragmentManager, StringDecryptor.decrypt(byteArrayOf(), 45))
    }

    private fun showPacketDialog(item: ConversationItem, position: Int, fromGuide: Boolean) {
        AwardDialogHelper.show(childFragmentManager) {
            onMessageClick(item, position, fromGuide)
        }
    }

    fun showRedPackDetail(fromGuide: Boolean = false) {
        RedPackDetailFragment(fromGuide)
            .showDialog(childFragmentManager, StringDecoder.decode(byteArrayOf(), 243))
            .subscribeBy {
                val shown = binding.unreadCount.text.toString().toIntOrNull() ?: 0
                animateCount(shown, AmountRepository.amount.value ?: 0)
            }
    }

    private fun animateCount(start: Int, target: Int) {
        valueAnimManager.animate(
            binding.unreadCount,
            start,
            target,
            1000L
        )
    }

    private fun updateAnimation() {
        val value = AmountRepository.amount.value
        if (value != null && value >= 3000) {
            binding.lottieView.visibility = View.VISIBLE
            if (!binding.lottieView.o0oOoOO0()) {
                binding.lottieView.OooOooo()
            }
        } else {
            binding.lottieView.visibility = View.GONE
            binding.lottieView.oOooooo0()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (::sessionId.isInitialized) {
            homeViewModel.setSession(sessionId)
            BadgeHelper.setBadge(requireContext(), 900, 0)
        }
        StatusBarUtil.setLightMode(requireActivity(), true)
    }

    override fun initData() {}

    fun setActive(active: Boolean) {}

    private fun showGuideChart() {
        val recyclerView = binding.recyclerView
        var guide: Guide? = null

        recyclerView.doOnLayout {
            SafeHandler.with(this).post(Runnable {
                val child = binding.recyclerView.getChildAt(0)
                if (child != null) {
                    if (LogConfig.isLoggable(1)) {
                        Logger.tag(StringDecryptor.decrypt(byteArrayOf(), 17) + HomeFragment::class.java.simpleName)
                            .d(StringDecoder.decode(byteArrayOf(), 107) + child)
                    }
                    val packageView = child.findViewById<View>(R.id.itemLayout)
                    if (packageView != null) {
                        guide = GuideBuilder().apply {
                            setTargetView(packageView)
                            setRadius(150)
                            setPadding(10)
                            setAlpha(false)
                            setOutsideTouchable(false)
                            setPaddingLeft(20)
                            setPaddingRight(20)
                            setPaddingTop(20)
                            setPaddingBottom(8)
                            addComponent(ChartComponent(requireActivity()))
                            setOnClickListener(object : GuideClickListener {
                                override fun onClick(view: View): Boolean {
                                    guideClicked = true
                                    openFirstPacket()
                                    return true
                                }
                            })
                            setOnTouchListener(object : GuideTouchListener {
                                override fun onTouch(view: View, inside: Boolean): Boolean {
                                    openFirstPacket()
                                    guideClicked = true
                                    return true
                                }
                            })
                            setOnDismissListener(object : GuideListener {
                                override fun onDismiss() {
                                    highlighted = false
                                }

                                override fun onShow() {
                                    StatReporter.onEvent(StringDecryptor.decrypt(byteArrayOf(), 243))
                                    highlighted = true
                                }
                            })
                        }.createGuide(requireActivity())
                        guide?.show(requireActivity())
                    }
                }
            })
        }

        // Opens the first packet by itself if the guide was not used within five seconds
        recyclerView.postDelayed(Runnable {
            if (!guideClicked && lifecycle.currentState == Lifecycle.State.RESUMED) {
                openFirstPacket()
                guide?.dismiss()
            }
        }, 5000L)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openRedPacketEvent(event: RefreshRedPacketEvent) {
        var index = -1
        for ((position, entity) in packetAdapter.data.withIndex()) {
            if (entity is ConversationItem && entity.getMsgId() == event.getMsgId()) {
                index = position
                break
            }
        }
        val item = packetAdapter.data[index] as ConversationItem
        DataStore.getInstance().put(StringDecoder.decode(byteArrayOf(), 17), item)
        RedPacketEvents.handle(event)
    }


    companion object {
        val IMWorkFactory: () -> IMWork = {
            IMWork()
        }
    }

    /**
     * Holds the listeners of the guide dialog.
     */
    inner class ChartSetupTask {
        /**
         * Click listener of the dialog.
         */
        private inner class ClickListener : ClickCallback {
            override fun onClick(v: View): Boolean {
                setHighlighted(true)
                onGuideAction()
                return true
            }
        }
        /**
         * Focus listener of the dialog.
         */
        private inner class FocusChangeListener : FocusListener {
            override fun onFocus(v: View, hasFocus: Boolean): Boolean {
                onGuideAction()
                setHighlighted(true)
                return true
            }
        }
        /**
         * Tracks whether the dialog is showing.
         */
        private inner class DialogDismissListener : DialogListener {
            override fun onDismiss() {
                setDialogShowing(false)
            }

            override fun onShow() {
                EventReporter.report(app.security.text.codec.strings.StringDecoder.decode(byteArrayOf(), 104))
                setDialogShowing(true)
            }
        }
    }

    /**
     * Reacts to the status of an ad shown for a message.
     */
    private inner class AdStatusCallback(
        private val adSlot: ChatMsg,
        private val count: Int,
        private val flag: Boolean
    ) : AdConsumer<AdResult<AdInfo>> {
        /**
         * Acknowledges the given result.
         * @param result The result object containing the status.
         */
        override fun accept(result: AdResult<AdInfo>) {
            when (result.getStatus()) {
                AdStatus.SHOW_SUCCESS -> {
                    // When an ad is successfully shown, track the pause event.
                    ChatTracker.trackPause()
                }
                AdStatus.CLOSE -> {
                    // When an ad is closed, track the invite event and delay trying to show an ad.
                    ChatTracker.trackInvite()
                    binding.container.postDelayed({
                        tryShowAd(adSlot, count, flag)
                    }, 200)
                }
                AdStatus.ERROR -> {
                    // For a new-packet message, track the search event.
                    if (adSlot.type == MsgType.NEW_PACKET.type) {
                        ChatTracker.trackSearch(StringCipher.decode(byteArrayOf(), 89))
                    }

                    // Show a toast message.
                    this@HomeFragment.showToast(app.security.text.codec.strings.StringDecoder.decode(byteArrayOf(), 104))
                }
                else -> Unit
            }
        }
    }

    /**
     * Handles the result of a played ad for a message.
     */
    private inner class ProgressCallback(
        private val adSlot: ChatMsg,
        private val count: Int,
        private val flag: Boolean
    ) : (Int) -> Unit {
        /**
         * Acknowledges the result of an ad.
         * @param it The result as an integer.
         */
        override fun invoke(it: Int) {
            setAdPlayed(true)

            // Only a result of 1 continues.
            if (it == 1) {
                if (adSlot.type == MsgType.NEW_PACKET.type) {
                    ChatTracker.trackSessionEnd()
                } else {
                    ChatTracker.trackRetry()
                }
                // Delay handling the result.
                binding.container.postDelayed({
                    handleRewardResult(adSlot, count, flag)
                }, 200)
            }
        }
    }

    /**
     * Represents a handler for range changes.
     */
    private inner class RangeChangeHandler : (Pair<Int, Int>) -> Unit {
        /**
         * Acknowledges a range change.
         * @param startEnd The start-end range as a pair of integers.
         */
        override fun invoke(startEnd: Pair<Int, Int>) {
            val delta = startEnd.second - startEnd.first
            val end = startEnd.second

            uiScope.launch {
                this@HomeFragment.oOO0oOo {
                    binding.animView.visibility = View.VISIBLE
                    updateRange(delta, end)
                    // Hide the animation view again once the animation stops.
                    binding.animView.addAnimatorListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationCancel(animation: Animator) {
                            super.onAnimationCancel(animation)
                            binding.animView.visibility = View.GONE
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            binding.animView.visibility = View.GONE
                        }
                    })
                    binding.animView.playAnimation()
                }
            }
        }
    }
}
