/*
 * Shows one session's red-packet conversation items in a RecyclerView and keeps an on-screen
 * amount counter, a launcher badge and a guide overlay in step with incoming messages.
 * observeLiveData wires the list and shows the loading state. The state layout's retry listener
 * starts observeState, which leads to loadConversations. That sets sessionId and calls
 * updateUnreadCount, which registers the message, ad and event observers and requests the first
 * page. A row click goes through onPacketClick, then the open dialog, the award dialog and
 * onMessageClick, and ends in showRedPackDetail animating the counter. The flags highlighted and
 * guideClicked are shared between the guide, the five-second fallback and auto-scrolling.
 */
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
import com.base.common.lib.core.ext.fragment.SafeHandler
import com.base.common.lib.core.store.DataStore
import app.base.log.LogConfig
import app.base.log.Logger
import app.auth.settings.Consumer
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
import app.chat.conversation.toRealItem
import com.redpacket.main.chat.databinding.FragmentHomeBinding
import com.redpacket.main.chat.event.MessageClickEvent
import com.redpacket.main.chat.event.RedPacketEvents
import com.redpacket.main.chat.event.RefreshRedPacketEvent
import com.redpacket.main.chat.viewmodel.HomeViewModel
import com.redpacket.main.chat.viewmodel.ViewModelFactory
import com.redpacket.main.data.source.amount.AmountRepository
import com.redpacket.main.data.source.repository.ChatRepository
import app.analytics.EventTracker
import com.redpacket.main.data.source.ui.AwardDialogHelper
import app.livedata.sync.RouteNavigator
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
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.ad.nativead.model.AdResult
import ad.state.model.AdSlotInfo
import app.context.AppContext
import app.ad.params.MessageRecord
import app.biz.chat.dialog.listener.FocusListener
import app.report.EventReporter
import app.security.text.codec.strings.StringCipher
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import androidx.lifecycle.whenStarted

/**
 * Registers the fragment with ARouter under this path, so other screens can reach it by route
 * string. It is a BaseVmFragment bound to FragmentHomeBinding and HomeViewModel.
 */
@Route(path = "/chat/fragment/conversationList")
class HomeFragment : BaseVmFragment<FragmentHomeBinding, HomeViewModel>() {

    /**
     * Created on first use inside observeData, where it is attached to this fragment after the
     * observers are registered.
     */
    private val imWork by lazy { IMWork() }

    /**
     * Set only in loadConversations from the first bean's session id. updateUnreadCount, the
     * load-more listener and observeProgress read it. onResume checks isInitialized because it can
     * run before any conversations have loaded.
     */
    private lateinit var sessionId: String
    /**
     * True while the guide or its dialog is showing. While it is true, incoming messages never
     * auto-scroll, because scrollable requires it to be false.
     */
    private var highlighted: Boolean = false

    /**
     * Set when the guide is clicked or touched. The five-second fallback in showGuideChart reads
     * it, so the first packet is not opened a second time.
     */
    var guideClicked: Boolean = false

    /**
     * Base divisor for smooth-scroll durations. getOffsetForPosition adds 0, 0.2 or 0.5 to it.
     */
    private var baseScale = .432f

    private val valueAnimManager by lazy {
        ValueAnimManager(this)
    }

    /**
     * Each click on a row's itemLayout child is cast to ConversationItem and passed to
     * onPacketClick with the row's adapter position.
     */
    private val packetAdapter by lazy {
        ItemAdapter().apply {
            addChildClickViewIds(R.id.itemLayout)
            setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.itemLayout) {
                    val item = adapter.data[position] as ConversationItem
                    onPacketClick(item, position)
                }
            }
        }
    }

    /**
     * Called from triggerScroll with a pixel distance, not a list position. For example, 300 px
     * gives 0.432 and a duration of 300 / 0.432 = 694 ms. 600 px gives 0.632 and 949 ms. 1200 px
     * gives 0.932 and 1287 ms. The bounds are inclusive: 360 still adds 0 and 1000 adds 0.5.
     */
    private fun getOffsetForPosition(position: Int): Float {
        return baseScale + when {
            position <= 360 -> 0f
            position >= 1000 -> 0.5f
            else -> 0.2f
        }
    }

    /**
     * Registers the observers before requesting the session's first page, so the page's result has
     * an observer waiting. The counter falls back to 0 while no amount has been published.
     */
    private fun updateUnreadCount() {
        observeData()
        viewModel.loadSession(sessionId)
        binding.unreadCount.text = (AmountRepository.amount.value ?: 0).toString()
    }

    private fun observeData() {
        // the current view's owner, so each view registers once; a load answered after its view is gone registers nothing
        val owner = binding.lifecycleOwner!!
        // Each page replaces the whole list, jumps to the newest item at the bottom, and
        // re-enables load more for the next page.
        viewModel.messages.observe(owner) {
            packetAdapter.setList(it)
            binding.recyclerView.scrollToPosition(packetAdapter.data.size - 1)
            setupAdapterCallbacks()
        }
        // Ad entries are inserted at the top of the list, ahead of the conversation items, and
        // only when the list is non-empty.
        viewModel.ads.observe(owner) {
            if (it.isNotEmpty()) {
                packetAdapter.addData(0, it)
            }
        }
        IMWork.eventBus.observe(owner) { message ->
            if (LogConfig.isLoggable(1)) {
                Logger.channel(StringDecoder.decode(byteArrayOf(), 97) + HomeFragment::class.java.simpleName)
                    .log(
                        StringDecryptor.decrypt(byteArrayOf(), 95) + lifecycle.currentState +
                            StringDecryptor.decrypt(byteArrayOf(), 61)
                    )
            }
            // This is an equality check, so a fragment in the RESUMED state gives false here. Only
            // STARTED refreshes the badge progress, and the negation is passed to onMessage.
            val lifeReady = lifecycle.currentState == Lifecycle.State.STARTED
            if (lifeReady) observeProgress()
            // Computed before onMessage changes the list, so it reflects whether the user was
            // already at the bottom when the message arrived.
            val scrollable = isAtBottom() && !highlighted
            viewModel.onMessage(packetAdapter, message, scrollable, !lifeReady)
            if (scrollable) triggerScroll()
            if (LogConfig.isLoggable(1)) {
                Logger.channel(StringDecoder.decode(byteArrayOf(), 175) + HomeFragment::class.java.simpleName)
                    .log(StringDecryptor.decrypt(byteArrayOf(), 91) + message.type)
            }
            // A new-packet message shows the guide over the first row and starts its five-second
            // fallback.
            if (message.type == MsgType.NEW_PACKET.type) {
                showGuideChart()
            }
        }
        imWork.attach(this)
    }

    /**
     * Collects the session's progress flow in uiScope. Each successful result sets launcher badge
     * 900 to the clamped count, so 250 shows as 99 and -3 as 0. Failed results are ignored.
     */
    private fun observeProgress() {
        uiScope.launch {
            ChatRepository.getInstance().backend.loadProgress(sessionId)
                .collect { result ->
                    if (result.isSuccess()) {
                        // The badge shows at most 99
                        val clamped = result.data!!.coerceIn(0, 99)
                        if (LogConfig.isLoggable(1)) {
                            Logger.channel(
                                StringDecryptor.decrypt(byteArrayOf(), 243) + CoroutineScope::class.java.simpleName
                            ).log(StringDecryptor.decrypt(byteArrayOf(), 4) + clamped)
                        }
                        // Uses the same badge id that onResume resets to 0.
                        BadgeHelper.setBadge(requireContext(), 900, clamped)
                    }
                }
        }
    }

    override fun createViewModel(): HomeViewModel {
        // Scoped to the activity, so every call returns the same HomeViewModel from the activity's
        // store, shared with other fragments there and kept across this fragment's views.
        return ViewModelProvider(requireActivity(), ViewModelFactory()).get(HomeViewModel::class.java)
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // Goes through the activity store again, so the binding receives the same instance as
        // viewModel.
        binding.vm = createViewModel()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = packetAdapter
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        // The cache flag is taken from FeatureFlags once per view setup.
        viewModel.cacheEnabled.set(FeatureFlags.isEnabled())
        addScrollListener()

        // Uses the fragment itself as owner. Every amount change writes the counter text directly
        // and then re-checks the 3000 threshold for the Lottie view.
        AmountRepository.amount.observe(this) {
            binding.unreadCount.text = it.toString()
            updateAnimation()
        }

        viewModel.scrollEvent.observe(this) {
            if (it) {
                binding.recyclerView.smoothScrollToPosition(packetAdapter.data.size - 1)
            }
        }
        // The list stays on its loading view until this retry listener starts observeState.
        binding.stateLayout.setRetryListener { _, _ ->
            observeState()
        }
        binding.stateLayout.showLoading()
    }

    /**
     * Success moves on to loading conversations and an error shows the error view. Any other state
     * of the flow, such as loading, is ignored.
     */
    private fun observeState() {
        uiScope.launch {
            ChatRepository.getInstance().loadState().collect {
                when {
                    it.isSuccess() -> loadConversations()
                    it.isError() -> binding.stateLayout.showError(
                        StringDecryptor.decrypt(
                            byteArrayOf(),
                            227
                        )
                    )
                }
            }
        }
    }

    /**
     * Runs each time scrolling settles. It clears the new-message flag once the last item is
     * completely visible.
     */
    private fun clearFlagIfAtBottom() {
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        if (layoutManager.findLastCompletelyVisibleItemPosition() == packetAdapter.data.size - 1) {
            viewModel.hasNewMessage.set(false)
        }
    }

    private fun addScrollListener() = binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                clearFlagIfAtBottom()
            }
        }
    })

    /**
     * With an empty list, findLastCompletelyVisibleItemPosition returns NO_POSITION (-1), which
     * equals size - 1 = -1, so an empty list counts as being at the bottom.
     */
    private fun isAtBottom(): Boolean {
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        return layoutManager.findLastCompletelyVisibleItemPosition() == packetAdapter.data.size - 1
    }

    /**
     * The 200 ms delay lets the inserted message be laid out before measuring. For example, a
     * range of 3000, an offset of 2000 and an extent of 800, plus 20 dp of 60 px, give 260 px.
     * That is scrolled over 260 / 0.432 = 601 ms.
     */
    private fun triggerScroll() {
        val recyclerView = binding.recyclerView
        if (recyclerView.canScrollVertically(1) || recyclerView.canScrollVertically(-1)) {
            scrollDownIfNeeded()
        }
        recyclerView.postDelayed({
            val totalHeight = recyclerView.computeVerticalScrollRange()
            val scrolled = recyclerView.computeVerticalScrollOffset()
            val offset = recyclerView.computeVerticalScrollExtent()
            // Only scrolls when a valid offset was measured. The extra 20 dp pushes the last row
            // fully into view.
            if (scrolled >= 0) {
                val remaining = totalHeight - scrolled - offset + DisplayUtils.dpToPx(20)
                var height = (remaining / getOffsetForPosition(remaining)).toInt()
                recyclerView.smoothScrollBy(0, remaining, AccelerateDecelerateInterpolator(), height)
            }

        }, 200)
    }

    /**
     * stackFromEnd makes the list fill from the bottom. It is switched on once, when the last item
     * is not visible, and is never turned off here.
     */
    private fun scrollDownIfNeeded() {
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        if (layoutManager.findLastVisibleItemPosition() < packetAdapter.data.size - 1 && !layoutManager.stackFromEnd) {
            layoutManager.stackFromEnd = true
            binding.recyclerView.layoutManager = layoutManager
        }
    }

    /**
     * Shared by the guide's click and touch listeners and the five-second fallback. It opens the
     * entry at index 0 as coming from the guide, then clears highlighted so auto-scrolling
     * resumes.
     */
    private fun openFirstPacket() {
        val item = packetAdapter.data[0] as ConversationItem
        onPacketClick(item, 0, fromGuide = true)
        highlighted = false
    }

    /**
     * The session comes from the first bean only. An empty list or a null session id shows an
     * error view and leaves sessionId unset, so nothing is observed.
     */
    private fun loadConversations() {
        viewModel.loadConversations(object : Consumer<List<ConversationBean>> {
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

    /**
     * The offset for the next page is the current item count, so with 20 items the next call is
     * loadSession(sessionId, 20).
     */
    private fun setupAdapterCallbacks() {
        packetAdapter.apply {
            loadMoreModule.isEnableLoadMore = true
            loadMoreModule.setOnLoadMoreListener {
                viewModel.loadSession(sessionId, data.size)
            }
        }
    }

    override fun bindListeners() {
        // Tracked once, whenever listeners are bound.
        EventTracker.trackFeedback()
        binding.helpButton.setOnClickListener {
            EventTracker.trackHelp()
            RouteNavigator.navigateFromActivity(
                requireActivity(), StringDecoder.decode(
                    byteArrayOf(),
                    166
                )
            )
        }
    }

    override fun getLayoutId() = R.layout.fragment_home

    /**
     * When the redirect flag is on, only a MessageClickEvent is posted and nothing is marked read.
     * Otherwise the item is stored in DataStore before the detail opens, so the detail can read
     * it. Its read state is then set to CLICK and the row is refreshed, so onPacketClick ignores
     * later clicks on it.
     */
    private fun onMessageClick(item: ConversationItem, position: Int, fromGuide: Boolean) {
        if (FeatureFlags.redirectClicks()) {
            EventBus.getDefault().post(MessageClickEvent(item.getMsgId()))
            return
        }
        DataStore.getInstance().put(StringDecryptor.decrypt(byteArrayOf(), 152), item)
        showRedPackDetail()
        viewModel.markRead(item, true)
        with(packetAdapter) {
            item.readState.set(MsgReadState.CLICK.state)
            setData(position, item)
        }
    }

    /**
     * The guards run in order: an item already at CLICK does nothing, and a true isLoggedIn
     * navigates away instead of opening. Otherwise the open dialog is shown, and its choice leads
     * to the award dialog and then onMessageClick.
     */
    fun onPacketClick(item: ConversationItem, position: Int, fromGuide: Boolean = false) {
        if (item.readState.get() == MsgReadState.CLICK.state) return
        if (FeatureFlags.isLoggedIn()) {
            RouteNavigator.navigateFromFragment(this, StringDecoder.decode(byteArrayOf(), 33))
            return
        }

        if (MsgType.NEW_PACKET.type == item.type) {
            EventTracker.trackSelect(item.type)
        } else {
            EventTracker.trackOpen()
        }

        OpenRedPacketDialogFragment(fromGuide).apply {
            model = item
            choiceCallback = {
                showPacketDialog(item, position, fromGuide)
            }
        }.showForResult(childFragmentManager, StringDecryptor.decrypt(byteArrayOf(), 45))
    }

    private fun showPacketDialog(item: ConversationItem, position: Int, fromGuide: Boolean) {
        // The award dialog's callback is what finally runs onMessageClick for this row.
        AwardDialogHelper.show(childFragmentManager) {
            onMessageClick(item, position, fromGuide)
        }
    }

    /**
     * When the detail returns, the counter animates from the number currently displayed, or 0 if
     * the text is not numeric, to the latest amount. For example, with "120" shown and an amount
     * of 150, it counts from 120 to 150.
     */
    fun showRedPackDetail(fromGuide: Boolean = false) {
        RedPackDetailFragment(fromGuide)
            .showForResult(childFragmentManager, StringDecoder.decode(byteArrayOf(), 243))
            .subscribeBy {
                val shown = binding.unreadCount.text.toString().toIntOrNull() ?: 0
                animateCount(shown, AmountRepository.amount.value ?: 0)
            }
    }

    /**
     * Animates the counter text between the two values over 1000 ms.
     */
    private fun animateCount(start: Int, target: Int) {
        valueAnimManager.animate(
            binding.unreadCount,
            start,
            target,
            1000L
        )
    }

    /**
     * The Lottie effect appears at 3000 or more, so 2999 hides it and 3000 shows it. It is only
     * restarted when it is not already playing. A null amount counts as below the threshold.
     */
    private fun updateAnimation() {
        val value = AmountRepository.amount.value
        if (value != null && value >= 3000) {
            binding.lottieView.visibility = View.VISIBLE
            if (!binding.lottieView.isAnimating) {
                binding.lottieView.playAnimation()
            }
        } else {
            binding.lottieView.visibility = View.GONE
            binding.lottieView.cancelAnimation()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Before conversations have loaded there is no session, so only the status bar is set.
     * Otherwise the view model is told the active session and badge 900 is cleared.
     */
    override fun onResume() {
        super.onResume()
        if (::sessionId.isInitialized) {
            viewModel.setSession(sessionId)
            BadgeHelper.setBadge(requireContext(), 900, 0)
        }
        StatusBarUtil.setLightStatusBar(requireActivity(), true)
    }

    override fun initData() {}

    fun setActive(active: Boolean) {}

    /**
     * Waits for layout, then posts through SafeHandler so the rows exist. It targets the
     * itemLayout of the RecyclerView's first attached child. guide is captured outside the post,
     * so the fallback can dismiss it. If the fallback runs before the guide is built, guide is
     * still null and nothing is dismissed. Each new-packet message schedules its own fallback.
     */
    private fun showGuideChart() {
        val recyclerView = binding.recyclerView
        var guide: Guide? = null

        recyclerView.doOnLayout {
            SafeHandler.with(this).post(Runnable {
                val child = binding.recyclerView.getChildAt(0)
                if (child != null) {
                    if (LogConfig.isLoggable(1)) {
                        Logger.channel(StringDecryptor.decrypt(byteArrayOf(), 17) + HomeFragment::class.java.simpleName)
                            .log(StringDecoder.decode(byteArrayOf(), 107) + child)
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
                                    EventReporter.reportValue(StringDecryptor.decrypt(byteArrayOf(), 243))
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
            // The fallback also requires the fragment to be RESUMED, so a packet is never opened
            // while the screen is in the background.
            if (!guideClicked && lifecycle.currentState == Lifecycle.State.RESUMED) {
                openFirstPacket()
                guide?.dismiss()
            }
        }, 5000L)
    }

    /**
     * Delivered on the main thread. The first ConversationItem whose message id matches is stored
     * in DataStore before the event is handed to RedPacketEvents. If no item matches, the event is
     * dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openRedPacketEvent(event: RefreshRedPacketEvent) {
        var index = -1
        for ((position, entity) in packetAdapter.data.withIndex()) {
            if (entity is ConversationItem && entity.getMsgId() == event.getMsgId()) {
                index = position
                break
            }
        }
        if (index == -1) return
        val item = packetAdapter.data[index] as ConversationItem
        DataStore.getInstance().put(StringDecoder.decode(byteArrayOf(), 17), item)
        RedPacketEvents.handle(event)
    }


    /**
     * Set by ProgressCallback for every ad result it receives, whatever the value.
     */
    private var adPlayed: Boolean = false

    /**
     * Writes the same flag as setDialogShowing.
     */
    private fun setHighlighted(value: Boolean) {
        highlighted = value
    }

    /** The guide was used: opens the first packet. */
    private fun onGuideAction() {
        guideClicked = true
        openFirstPacket()
    }

    private fun setDialogShowing(showing: Boolean) {
        highlighted = showing
    }

    private fun setAdPlayed(played: Boolean) {
        adPlayed = played
    }

    /** Once the ad shown for [message] closed: opens its packet. */
    private fun tryShowAd(message: MessageRecord, position: Int, fromGuide: Boolean) {
        // The record is converted to a ConversationItem, so it passes through every guard in
        // onPacketClick again.
        onPacketClick(message.toRealItem(), position, fromGuide)
    }

    /** Once the ad shown for [message] rewarded: shows its award. */
    private fun handleRewardResult(message: MessageRecord, position: Int, fromGuide: Boolean) {
        // Skips both dialogs and goes straight to marking the item read and showing its detail.
        onMessageClick(message.toRealItem(), position, fromGuide)
    }

    /** Counts the amount shown up by [delta] to [end]. */
    private fun updateRange(delta: Int, end: Int) {
        // Rebuilds the start from the end, so a delta of 30 with an end of 150 counts from 120 to
        // 150.
        animateCount(end - delta, end)
    }

    companion object {
        /**
         * Each call builds a new IMWork, separate from the lazily held imWork.
         */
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
        private inner class ClickListener : GuideClickListener {
            override fun onClick(v: View): Boolean {
                // The order decides the final value. highlighted becomes true, then
                // openFirstPacket inside onGuideAction resets it, so it ends up false.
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
                // The reverse order of ClickListener: openFirstPacket first clears highlighted,
                // then it is set, so it ends up true and auto-scrolling stays off.
                onGuideAction()
                setHighlighted(true)
                return true
            }
        }
        /**
         * Tracks whether the dialog is showing.
         */
        private inner class DialogDismissListener : GuideListener {
            override fun onDismiss() {
                setDialogShowing(false)
            }

            override fun onShow() {
                EventReporter.reportValue(app.security.text.codec.strings.StringDecoder.decode(byteArrayOf(), 104))
                // While this is showing, incoming messages do not auto-scroll.
                setDialogShowing(true)
            }
        }
    }

    /**
     * Reacts to the status of an ad shown for a message.
     */
    private inner class AdStatusCallback(
        private val adSlot: MessageRecord,
        private val count: Int,
        private val flag: Boolean
    ) : Consumer<AdResult<AdSlotInfo>> {
        /**
         * Acknowledges the given result.
         * @param result The result object containing the status.
         */
        override fun accept(result: AdResult<AdSlotInfo>) {
            // Only these three statuses act. Any other status is ignored.
            when (result.status) {
                AdStatus.SHOW_SUCCESS -> {
                    // When an ad is successfully shown, track the pause event.
                    EventTracker.trackPause()
                }
                AdStatus.CLOSE -> {
                    // When an ad is closed, track the invite event and delay trying to show an ad.
                    EventTracker.trackInvite()
                    // After 200 ms the packet is opened through onPacketClick with the stored
                    // position and guide flag.
                    binding.container.postDelayed({
                        tryShowAd(adSlot, count, flag)
                    }, 200)
                }
                // Every error shows a toast. The extra tracking call happens only for new-packet
                // messages.
                AdStatus.ERROR -> {
                    // For a new-packet message, track the search event.
                    if (adSlot.type == MsgType.NEW_PACKET.type) {
                        EventTracker.trackSearch(StringCipher.decode(byteArrayOf(), 89))
                    }

                    // Show a toast message.
                    AppContext.showToast(app.security.text.codec.strings.StringDecoder.decode(byteArrayOf(), 104))
                }
                else -> Unit
            }
        }
    }

    /**
     * Handles the result of a played ad for a message.
     */
    private inner class ProgressCallback(
        private val adSlot: MessageRecord,
        private val count: Int,
        private val flag: Boolean
    ) : (Int) -> Unit {
        /**
         * Acknowledges the result of an ad.
         * @param it The result as an integer.
         */
        override fun invoke(it: Int) {
            // Recorded before the result is checked, so a result other than 1 still counts as
            // played.
            setAdPlayed(true)

            // Only a result of 1 continues.
            if (it == 1) {
                if (adSlot.type == MsgType.NEW_PACKET.type) {
                    EventTracker.trackSessionEnd()
                } else {
                    EventTracker.trackRetry()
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
                // Suspends until the fragment is at least STARTED, so the view and counter are
                // only touched while the fragment is visible.
                this@HomeFragment.whenStarted {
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
                    // The animation view is shown before playing and hidden again by the listener
                    // on either cancel or end.
                    binding.animView.playAnimation()
                }
            }
        }
    }
}
