/*
 * Shows a reward dialog that places a native ad in the ad container, fills a four-column grid from
 * the view model, and handles three buttons. Confirm loads a rewarded ad; once it reports
 * Rewarded, dismissal is turned off and a load for this placement runs through uiHandler. When
 * that load's LiveData emits, the dialog sends -1 as its result and closes. Every close goes
 * through the overridden dismissAllowingStateLoss, which logs a close event. createBinding must
 * run before onActivityCreated, because every setup method reads binding.
 */
package app.ads.reward.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.common.ui.FragmentViewModel
import app.coin.reward.viewmodel.AdViewModel
import ad.display.AdManager
import app.ui.dialog.ClearableDialogFragment
import app.feature.main.ui.common.event.UMEvent
import app.feature.main.ui.dialog.databinding.AdRewardBinding
import app.rank.ui.RankAdapter
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * - AdRewardDialogFragment（广告奖励弹框）
 * - 主要功能：
 * - 1.处理广告奖励
 * - 2.显示广告
 */
class AdRewardDialogFragment() : ClearableDialogFragment<Int>() {
    /**
     * The id is kept in arguments rather than a field, so a fragment rebuilt through the
     * no-argument constructor still has it.
     */
    constructor(placementId: String) : this() {
        arguments = Bundle().apply { putString("placementId", placementId) }
    }

    /**
     * Missing arguments or a missing key give an empty id, not null.
     */
    val placementId: String get() = arguments?.getString("placementId").orEmpty()
    /**
     * The view model is scoped to this fragment and looked up on first use.
     */
    val viewModel: AdViewModel by lazy { ViewModelProvider(this).get(AdViewModel::class.java) }
    /**
     * Any use before createBinding throws UninitializedPropertyAccessException.
     */
    lateinit var binding: AdRewardBinding
    val uiHandler = FragmentViewModel(this)

    val adapter: RankAdapter by lazy { RankAdapter() }
    /**
     * Set to false only after a reward arrives, and nothing here sets it back to true.
     */
    override var canDismiss: Boolean = true

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding {
        binding = AdRewardBinding.inflate(inflater, parent, false)
        return binding
    }

    fun showAd() {
        AdManager.showAdInto(
            ooOoOoo.oooo0O0o.oO00OO00.oo0o0oO.oo0o0oO.oOO0oOo.oo0o0oO(byteArrayOf(), 148),
            binding.adContainer,
            this
        ) { adStatus ->
            when (adStatus) {
                AdStatus.AdShow -> UMEvent.Ad_Native_Show()
                else -> {
                }
            }
        }
    }

    fun bindClickListeners() {
        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.confirmButton.setOnClickListener {
            UMEvent.Task_Ad_Get()
            UMEvent.Ad_Video()
            observeAdStatus()
        }

        binding.skipButton.setOnClickListener {
            UMEvent.NoTask_GetMore()
            dismissAllowingStateLoss()
        }
    }

    fun setupViews() {
        bindClickListeners()
        showAd() // 显示广告
    }

    fun setupRecyclerView() {
        // With four columns, ten items fill three rows of 4, 4 and 2.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 4)
        binding.recyclerView.adapter = adapter
        adapter.setData(viewModel.getItems())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        UMEvent.Coins_ShowTestDialog()
        UMEvent.Task_00_Show_Skip()
        // Both setup steps read binding, so they run here, after the view has been created.
        setupRecyclerView()
        setupViews()
    }

    override fun createResultObserver(): ReactiveFragmentResultObserver<Int> {
        return BtnInterfaceObserver(this)
    }

    fun observeAdStatus() {
        AdManager.loadAd(
            ooOoOoo.oooo0O0o.oO00OO00.oo0o0oO.oo0o0oO.oOO0oOo.oo0o0oO(byteArrayOf(), 55),
            childFragmentManager
        ) { adStatus ->
            when (adStatus) {
                AdStatus.AdShow -> UMEvent.Ad_Video_Show()
                AdStatus.Rewarded -> {
                    // This is cleared before the load starts, so it is already false while the
                    // reward data loads.
                    canDismiss = false
                    launchLoad()
                }
                else -> {
                }
            }
        }
    }

    fun launchLoad() {
        uiHandler.post {
            // loadData may return null; then nothing is observed, no result is sent and the dialog
            // stays open.
            viewModel.loadData(
                requireContext(),
                ooOoOoo.oooo0O0o.oO00OO00.oo0o0oO.oo0o0oO.oOO0oOo.oo0o0oO(byteArrayOf(), 143),
                placementId
            )?.observe(this) {
                // The result is sent before dismissing, and this runs on each emission.
                sendResult(-1)
                dismissAllowingStateLoss()
            }
        }
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        // The close, skip and post-reward paths all log this, after the base dismissal.
        UMEvent.History_Close()
    }

    companion object {
        init {
            // Decoded once at class load; the result is unused.
            ooOoOoo.oooo0O0o.oO00OO00.oo0o0oO.oo0o0oO.oOO0oOo.oo0o0oO(byteArrayOf(), 124)
        }
    }
}
