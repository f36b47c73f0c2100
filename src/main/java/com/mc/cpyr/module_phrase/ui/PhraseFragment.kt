/*
 * Drives a phrase-selection screen with two four-column grids fed by a view model shared across
 * the activity, plus a banner ad and a reward ad. loadData sets up the grids, the header, the
 * claim button and the observers, then shows the banner. Each phrases emission rebuilds or
 * refreshes both adapters and restarts a five-second timer that places a guide animation over the
 * current phrase's item. currentPhrase drives the three count labels and the remaining count that
 * gates the claim button. Item taps start a phrase only when isVip is true, and finishCount plays
 * coin fly animations toward the wallet view.
 */
package com.mc.cpyr.module_phrase.ui

import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.base.env.AppContext
import app.config.session.flags.SessionFlags
import ad.display.AdManager
import app.animation.prefs.Dispatcher2
import com.keep.alive.work.scheduler.autoUpdateEnabled
import app.anim.transition.FlyAnimator
import app.anim.transition.LottieOverlay
import app.anim.transition.ModelRouter
import app.anim.transition.SpanStyler
import app.anim.transition.ViewReporter
import app.feature.shared.phrase.R
import app.feature.shared.phrase.databinding.FragmentPhraseBinding
import app.ui.fragment.BaseLazyFragment
import app.feed.model.TaskSpec
import app.feed.factory.AdapterFactory
import app.feed.factory.PhraseViewModel
import app.feed.adapter.LabelAdapter
import app.feed.adapter.SelectAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.mc.cpyr.running.common.bank.AppConfig as WalletManager

@Route(path = "/phrase/new")
class PhraseFragment : BaseLazyFragment<FragmentPhraseBinding>(), View.OnClickListener {

    /**
     * Scoped to the activity's ViewModelStore, so any fragment in the same activity that requests
     * PhraseViewModel gets this same instance and its LiveData.
     */
    private val viewModel: PhraseViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            AdapterFactory()
        ).get(PhraseViewModel::class.java)
    }
    /**
     * Built on first access by PhraseStateFactory's invoke, so this fragment gets its own overlay
     * helper.
     */
    private val lottieOverlay: LottieOverlay by lazy(PhraseStateFactory)

    /**
     * Both adapters are created on the first phrases emission and only updated after that; null
     * means no data has arrived yet.
     */
    private var phraseAdapter: SelectAdapter? = null
    private var phraseListAdapter: LabelAdapter? = null
    /**
     * Starts at Int.MAX_VALUE so the claim button does nothing until currentPhrase reports a
     * count, which updateRemainingCount then stores here.
     */
    private var remainingCount: Int? = Int.MAX_VALUE
    private var overlayView: View? = null
    /**
     * The pending guide countdown: it is cancelled and replaced on every phrases emission and
     * cancelled in onDestroyView.
     */
    private var delayedJob: Job? = null

    override fun getLayoutId(): Int = R.layout.fragment_phrase

    /**
     * observeViewModel registers with viewLifecycleOwner, so this must run only once the
     * fragment's view exists.
     */
    override fun loadData() {
        Log.i(
            ooOoOoo.oooo0O0o.oO00OO00.oo0o0oO.oo0o0oO.oOO0oOo.oo0o0oO(byteArrayOf(), 181),
            ooOoOoo.oooo0O0o.oO00OO00.oo0o0oO.oo0o0oO.oo0o0oO.oo0o0oO(byteArrayOf(), 73)
        )
        // Layout managers are set before the observers attach adapters, so the first emission can
        // lay out its items.
        initRecyclerViews()
        setupHeaderAndListeners()
        observeViewModel()
        Dispatcher2.sendPageNotice()

        val adContainer = requireBinding().adContainer
        // The banner result goes to handleAdStatus, where only ERROR and CLOSE send notices.
        AdManager.showAdInto(
            adId = ooOoOoo.oooo0O0o.oO00OO00.oo0o0oO.oo0o0oO.oo0o0oO.oo0o0oO(byteArrayOf(), 66),
            container = adContainer,
            fragment = this,
            onStatusChanged = { status ->
                handleAdStatus(status)
            }
        )
    }

    private fun initRecyclerViews() {
        requireBinding().phraseList.layoutManager = GridLayoutManager(requireContext(), 4, RecyclerView.VERTICAL, false)
        requireBinding().listRecycler.layoutManager = GridLayoutManager(requireContext(), 4, RecyclerView.VERTICAL, false)
        SessionFlags.refresh()
        if (SessionFlags.isActive()) {

        }
    }

    private fun setupHeaderAndListeners() {
        // Each balance emission is converted to Float for the header; the owner is the fragment
        // itself, not its view lifecycle.
        WalletManager.balanceLiveData.observe(this) {
            requireBinding().header.setWalletBalance(it.toFloat())
        }

        requireBinding().header.apply {
            setToolbarListener(object : CommonHeaderToolbar.ToolbarListener {
                override fun onBackClick() {
                    requireActivity().finish()
                }

                // A wallet tap only sends a local broadcast inside this process, and the receivers
                // decide what follows.
                override fun onWalletClick() {
                    LocalBroadcastManager.getInstance(AppContext.getContext()).sendBroadcast(
                        Intent(ooOoOoo.oooo0O0o.oO00OO00.oo0o0oO.oo0o0oO.oo0o0oO.oo0o0oO(byteArrayOf(), 21))
                    )
                }
            })
        }

        // Clicks reach onClick, which acts only once remainingCount has dropped to zero or below.
        requireBinding().claimButton.setOnClickListener(this)
    }

    private fun handleAdStatus(status: AdStatus) {
        when(status) {
            AdStatus.ERROR -> {
                Dispatcher2.sendThirtyFifthNotice()
            }

            AdStatus.CLOSE -> {
                Dispatcher2.sendThirtySixthNotice()
            }
            else -> {}
        }
    }

    private fun observeViewModel() {
        // After the first emission, later emissions swap item lists into the existing adapters
        // instead of replacing them, which keeps the click listener attached on creation.
        viewModel.phrases.observe(viewLifecycleOwner) { data ->
            if (phraseListAdapter == null) {
                phraseListAdapter = LabelAdapter(data.entries)
                requireBinding().phraseList.adapter = phraseListAdapter
            } else {
                phraseListAdapter?.updateItems(data.entries)
            }

            if (phraseAdapter == null) {
                phraseAdapter = SelectAdapter(data.items)
                requireBinding().listRecycler.adapter = phraseAdapter
                phraseAdapter?.setOnItemClickListener(PhraseItemClickListener())

            } else {
                phraseAdapter?.updateItems(data.items)
            }
            // Any new phrase data removes the current overlay and restarts the five-second
            // countdown.
            scheduleAutoHide()
        }

        viewModel.currentPhrase.observe(viewLifecycleOwner) { state ->
            val total = state.cache.misses
            updateTotalText(total)
            // Remaining allowance, clamped at zero. For example, limit 10 with queued 3 gives 7,
            // and limit 3 with queued 5 gives 0.
            val quantity = 
                if (state.stats.limit > state.stats.queued) state.stats.limit - state.stats.queued 
                else 0

            updateCoinText(quantity)
            // For example, finished 2 gives 3 remaining, while finished 5 or more gives zero or
            // less, which switches the claim button label and allows completion.
            updateRemainingCount(5 - state.stats.finished)
        }

        // Only the entry at index count is redrawn; a null count changes nothing.
        viewModel.items.observe(viewLifecycleOwner) { event ->
            event.count?.let { phraseListAdapter?.notifyItemChanged(it) }
        }

        // Type 1 flies five icons from the current phrase's item view, which findPhraseItemView
        // may return as null. Type 2 flies them from the bonus icon. Any other value only resets.
        viewModel.finishCount.observe(viewLifecycleOwner) { type ->
            resetState()
            when (type) {
                1 -> {
                    val fromView = findPhraseItemView()
                    FlyAnimator.flyMany(
                        container = requireBinding().animRoot,
                        source = fromView,
                        target = requireBinding().header.getWalletView(),
                        count = 5,
                        listener = null
                    )
                }
                2 -> {
                    FlyAnimator.flyMany(
                        container = requireBinding().animRoot,
                        source = requireBinding().bonusIcon,
                        target = requireBinding().header.getWalletView(),
                        count = 5,
                        listener = null
                    )
                }
                else -> {

                }
            }
        }

        viewModel.tickCount.observe(viewLifecycleOwner) {
            // Zero is skipped because 0 % 4 is 0 and would otherwise load an ad.
            if (it == 0) {
                return@observe
            }
            // every fourth answer shows a reward ad
            if (it % 4 == 0) {
                // For example, ticks 4, 8 and 12 load the ad and tick 5 does not; the ad is hosted
                // on the child fragment manager.
                AdManager.loadAd(
                    adId = ooOoOoo.oooo0O0o.oO00OO00.oo0o0oO.oo0o0oO.oo0o0oO.oo0o0oO(byteArrayOf(), 179),
                    host = childFragmentManager,
                    onStatusChanged = {status ->
                        handleRewardStatus(status)
                    }
                )
            }
        }
    }

    /**
     * REWARD calls ModelRouter.dispatch, whose model onResume sets to PHRASE. CLOSE resets the
     * state, and ERROR reports a string-resource message.
     */
    private fun handleRewardStatus(status: AdStatus) {
        when(status) {
            AdStatus.REWARD -> {
                ModelRouter.dispatch()
            }

            AdStatus.CLOSE -> {
                resetState()
            }

            AdStatus.ERROR -> {
                ViewReporter.report(getString(R.string.reward_ad_error))
            }

            else -> {}
        }
    }

    /**
     * Uses the current phrase's priority as its position in listRecycler. Returns null when there
     * is no current phrase or the adapter does not exist yet.
     */
    private fun findPhraseItemView(): View? {
        return viewModel.findCurrentPhrase()?.let { word ->
            phraseAdapter?.getIconAt(requireBinding().listRecycler, word.priority)
        }
    }

    private fun updateTotalText(total: Int) {
        val totalStr = total.toString()
        // The count is appended to a prefix and also passed as the keyword, so SpanStyler colours
        // and bolds just the number inside the text.
        val template = ooOoOoo.oooo0O0o.oO00OO00.oo0o0oO.oo0o0oO.oo0o0oO.oo0o0oO(byteArrayOf(), 17) + totalStr + ""
        requireBinding().totalText.text = SpanStyler.styleKeywordsColor(
            raw = template,
            keys = arrayOf(totalStr),
            color = Color.parseColor(ooOoOoo.oooo0O0o.oO00OO00.oo0o0oO.oo0o0oO.oo0o0oO.oo0o0oO(byteArrayOf(), 27)),
            bold = true
        )
    }

    private fun updateCoinText(coin: Int) {
        val quantityStr = coin.toString()
        // Built the same way as the total text: the clamped quantity is the styled keyword.
        val template = ooOoOoo.oooo0O0o.oO00OO00.oo0o0oO.oo0o0oO.oo0o0oO.oo0o0oO(byteArrayOf(), 142) + quantityStr + ""

        requireBinding().coinText.text = SpanStyler.styleKeywordsColor(
            raw = template,
            keys = arrayOf(quantityStr),
            color = Color.parseColor(ooOoOoo.oooo0O0o.oO00OO00.oo0o0oO.oo0o0oO.oo0o0oO.oo0o0oO(byteArrayOf(), 192)),
            bold = true
        )
    }

    private fun updateRemainingCount(count: Int) {
        remainingCount = count
        // Zero or below shows a fixed label with no styled number; remainingCount has already been
        // stored, so onClick sees it.
        if (count <= 0) {
            requireBinding().claimButton.text = ooOoOoo.oooo0O0o.oO00OO00.oo0o0oO.oo0o0oO.oo0o0oO.oo0o0oO(byteArrayOf(), 138)
            return
        }
        val numberStr = count.toString()
        // The number sits between a prefix and a suffix; with count 3, "3" is the coloured, bold
        // keyword.
        val template = ooOoOoo.oooo0O0o.oO00OO00.oo0o0oO.oo0o0oO.oo0o0oO.oo0o0oO(byteArrayOf(), 200) + numberStr +
                ooOoOoo.oooo0O0o.oO00OO00.oo0o0oO.oo0o0oO.oOO0oOo.oo0o0oO(byteArrayOf(), 196)
        requireBinding().claimButton.text = SpanStyler.styleKeywordsColor(
            raw = template,
            keys = arrayOf(numberStr),
            color = Color.parseColor(ooOoOoo.oooo0O0o.oO00OO00.oo0o0oO.oo0o0oO.oo0o0oO.oo0o0oO(byteArrayOf(), 73)),
            bold = true
        )
    }

    // Shows the guide overlay on the current phrase after five seconds.
    private fun scheduleAutoHide() {
        // Clears any visible overlay at once, so stale guidance disappears while the new countdown
        // runs.
        removeGuideOverlay()
        delayedJob?.cancel()
        // The previous job is cancelled first, so only one countdown is pending at a time.
        delayedJob = uiScope.launch {
            delay(5000)
            // Removes again before showing, so no more than one overlay is placed per countdown.
            removeGuideOverlay()
            showGuideOverlay()
        }
    }

    private fun showGuideOverlay() {
        // Nothing is shown when the current phrase's item view is not found.
        findPhraseItemView()?.let { target ->
            overlayView = lottieOverlay.addAnimationOverlay(requireBinding().phraseCard, target)
            viewModel.findCurrentPhrase()?.let { word ->
                word.enabled = true
                phraseAdapter?.notifyItemChanged(word.priority)
            }
        }
    }

    private fun isVip(): Boolean {
        // Reads autoUpdateEnabled on each call, so item taps follow its current value.
        return autoUpdateEnabled
    }

    private fun removeGuideOverlay() {
        lottieOverlay.removeFromParent(overlayView)
        // Clearing the reference means a later removal call does not pass the same view again.
        overlayView = null
    }


    /**
     * Inner so it can reach isVip, viewModel and the fragment's context. A tap shows a toast and
     * stops unless isVip is true.
     */
    inner class PhraseItemClickListener : SelectAdapter.OnItemClickListener {
        override fun onItemClick(view: View, position: Int, item: TaskSpec?) {
            if (!isVip()) {
                val message = getString(R.string.vip_required)
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                return
            }

            // The overlay is removed before the phrase starts, even when item is null.
            removeGuideOverlay()
            item?.let {
                Dispatcher2.sendFortyFirstNotice()
                viewModel.beginPhrase(activity = requireActivity(), item = item)
            }
        }
    }

    /**
     * The claim button calls completeSession only when remainingCount is zero or below; earlier
     * taps do nothing.
     */
    override fun onClick(view: View?) {
        when (view) {
            requireBinding().claimButton -> {
                if (remainingCount!! <= 0) {
                    viewModel.completeSession(requireActivity())
                }
            }
            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the countdown so it cannot add an overlay after the view is gone, then removes
        // any overlay already placed.
        delayedJob?.cancel()
        removeGuideOverlay()
    }

    override fun onResume() {
        super.onResume()
        resetState()
        // Set on every resume, before any later ModelRouter.dispatch from the reward handler.
        ModelRouter.model = Model.PHRASE
    }

    private fun resetState() {

    }

    companion object {
        /**
         * Runs once, when the class is initialized.
         */
        init {
            ooOoOoo.oooo0O0o.oO00OO00.oo0o0oO.oo0o0oO.oOO0oOo.oo0o0oO(byteArrayOf(), 117)
        }
    }
}
