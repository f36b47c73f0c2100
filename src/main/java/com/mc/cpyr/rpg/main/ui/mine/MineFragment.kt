/*
 * Drives a profile screen with a user header, a vertical list of action entries and a four-column
 * grid of SignDay icons. initViews wires the adapters and click handlers, observeLiveData pushes
 * LiveData from the activity-scoped ItemState into them, and onResume asks the ViewModel to
 * reload. Grid clicks and the action button both go through showAd, which loads a reward ad and,
 * when the ad closes, requests data from the ViewModel under a scene name. One overlay view, held
 * in anchorView, is moved onto the icon of whichever grid item is marked examined.
 */
package com.mc.cpyr.rpg.main.ui.mine

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.toast.ToastUtil
import com.bumptech.glide.Glide
import com.drakeet.multitype.MultiTypeAdapter
import app.cache.lambdas.FeedbackPrompt
import app.ui.base3.BaseFragment
import app.ad.params.AwardInfo
import com.game.rpg.common.core.event.bus.AppEvents
import app.livedata.sync.AwardAdManager
import app.livedata.sync.RouteNavigator
import app.analytics.EventTracker
import com.game.rpg.module.main.R
import com.game.rpg.module.main.databinding.FingerprintBinding
import com.game.rpg.module.main.databinding.LazyFactory
import app.ui.items2.ItemAdapter
import app.prefs.item.ActionItem
import app.prefs.flags.BoolPair as SignDay
import app.login.viewmodel.ItemState
import app.login.viewmodel.LoginViewModelFactory
import com.game.rpg.util.ext.DataState
import com.game.rpg.util.ext.OtherwiseState
import com.mc.cpyr.rgp.model.data.AwardScene
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.auth.settings.Consumer
import app.ad.nativead.model.AdResult
import ad.state.model.AdSlotInfo as AdInfo
import com.sdk.core.list.multi.ItemClickListener
import com.sdk.core.list.multi.binder.ItemAdapterBase
import com.sdk.core.list.multi.holder.BindingHolder
import com.sdk.core.list.multi.holder.ItemViewHolder
import app.util.ResourceProvider
import com.strings.crypto.core.cipher.StringDecoder
import app.util.crypto.StringDecryptor
import org.jetbrains.anko.textColor

@Route(path = "/rpg/fragment/mine")
class MineFragment : BaseFragment<LazyFactory, ItemState>() {

    /**
     * DefaultConfigProvider is a () -> AnimationOverlay, so it serves directly as the lazy
     * initializer; the overlay is built on the first getConfig() call and then reused.
     */
    private val configLazy = lazy(DefaultConfigProvider)

    /**
     * The overlay view currently attached to the root; kept so it can be removed before a new one
     * is attached, or once a reward has been requested for its item.
     */
    private var anchorView: View? = null

    private var adapter: ItemAdapter? = null
    private var items: MutableList<ActionItem> = mutableListOf()

    /**
     * Built lazily so the grid adapter and its SignDay binder exist only once initViews or an
     * observer first asks for them.
     */
    private val listAdapterLazy = lazy {
        MultiTypeAdapter().apply {
            val binder = object : ItemAdapterBase<SignDay>(R.layout.item_sign_day) {
                override fun createViewHolder(view: View): ItemViewHolder<SignDay> {
                    return object : BindingHolder<SignDay>(view) {
                        override fun bind(item: SignDay) {
                            val itemBinding = dataBinding as FingerprintBinding
                            // the picks the signed or unsigned drawable; the icon is reloaded on
                            // every bind, so recycled holders never keep a stale image.
                            if (item.the) {
                                Glide.with(itemBinding.ivIcon).load(R.drawable.ic_signed).into(itemBinding.ivIcon)
                            } else {
                                Glide.with(itemBinding.ivIcon).load(R.drawable.ic_unsigned).into(itemBinding.ivIcon)
                            }
                            if (item.examined) {
                                // Anchor the guide on today's icon once the item has been laid out
                                itemBinding.root.doOnLayout {
                                    // Removing the previous overlay first keeps at most one on
                                    // screen even when several binds mark an item examined;
                                    // doOnLayout defers this until ivIcon has a size to align
                                    // against.
                                    getConfig().removeFromParent(anchorView)
                                    anchorView = getConfig().attachOverlay(
                                        binding.root as ViewGroup,
                                        itemBinding.ivIcon,
                                        ResourceProvider.dpToPx(-88f),
                                        ResourceProvider.dpToPx(20f),
                                        60f
                                    )
                                }
                            }
                        }
                    }
                }
            }
            binder.setOnItemClickListener(object : ItemClickListener {
                override fun onItemClick(adapter: MultiTypeAdapter, view: View, position: Int) {
                    // The ViewModel decides whether the click qualifies; only a true result opens
                    // the forced ad path, carrying the clicked position.
                    viewModel.onItemClicked(position) {
                        if (it) {
                            showAd(true, position)
                        }
                    }
                }
            })
            register(SignDay::class.java, binder)
        }
    }

    private fun getListAdapter() = listAdapterLazy.value

    override fun createViewModel(): ItemState {
        // Scoping to requireActivity() means the same ItemState instance is shared with any other
        // fragment of this activity that asks with this class.
        return ViewModelProvider(requireActivity(), LoginViewModelFactory()).get(ItemState::class.java)
    }

    override fun initViews() {
        EventTracker.trackOpen()
        adapter = ItemAdapter(items)
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.adapter = adapter
        // items is the list handed to ItemAdapter, so list positions index directly into it.
        adapter?.setOnItemClickListener(OnItemClickListener { _, _, position ->
            // The first entry opens the prompt; every other entry runs its own action
            val state = if (position == 0) {
                getAction().run()
                DataState(Unit)
            } else {
                OtherwiseState
            }
            // For position 0 the prompt has already run and state.data is just read and discarded;
            // any other position, e.g. 2, runs items[2].action.
            when (state) {
                is DataState<*> -> state.data
                OtherwiseState -> items[position].action.run()
            }
        })

        // Records the close before navigating with the decoded route.
        binding.ivClose.setOnClickListener {
            EventTracker.trackClose()
            RouteNavigator.navigateFromFragment(this, StringDecoder.decode(byteArrayOf(), 36))
        }

        // Sections are built once per view setup; the result reaches the list through
        // sectionsLiveData in observeLiveData.
        viewModel.buildSections()

        binding.btnAction.setOnClickListener {
            // The counter is bumped before the ad loads, so the count grows even if the ad later
            // fails.
            viewModel.incrementCounter()
            showAd()
        }
        // Four icons per row.
        binding.rvGrid.layoutManager = GridLayoutManager(getContext(), 4)
        binding.rvGrid.adapter = getListAdapter()
    }

    override fun onResume() {
        super.onResume()
        EventTracker.trackResume()
        // Data reloads on every resume, so returning to the screen refreshes user, grid and
        // counter.
        viewModel.loadData()
    }

    /**
     * force true comes from a grid click with i as the clicked position; the defaults (false, 0)
     * come from the action button.
     */
    private fun showAd(force: Boolean = false, i: Int = 0) {
        if (force) {
            EventTracker.trackAd()
        } else {
            EventTracker.trackBanner()
        }
        AwardAdManager.loadAwardAd(childFragmentManager, object : Consumer<AdResult<AdInfo>> {
            override fun accept(t: AdResult<AdInfo>) {
                when (t.status) {
                    AdStatus.CLOSE -> {
                        // Both branches act only on CLOSE; ERROR shows a toast and every other
                        // status is ignored.
                        if (force) {
                            EventTracker.trackCampaign(StringDecryptor.decrypt2(byteArrayOf(), 144))

                            viewModel.requestData(StringDecryptor.decrypt2(byteArrayOf(), 80), AwardScene.newredpack.name, force, i)
                            // The overlay is removed only when the grid still holds position i,
                            // e.g. i = 3 needs at least 4 items.
                            if (binding.rvGrid.adapter?.itemCount!! >= i + 1) {
                                getConfig().removeFromParent(anchorView)
                            }
                        } else {
                            // The non-forced path requests with the videowelfare scene and leaves
                            // the overlay in place.
                            EventTracker.trackCampaign(StringDecryptor.decrypt2(byteArrayOf(), 8))
                            viewModel.requestData(StringDecryptor.decrypt2(byteArrayOf(), 58), AwardScene.videowelfare.name, force)
                        }
                    }

                    AdStatus.ERROR -> {
                        ToastUtil.show(StringDecryptor.decrypt2(byteArrayOf(), 127))
                    }

                    else -> {}
                }
            }
        })
    }

    /**
     * Lazy because requireActivity() throws until the fragment is attached, which a plain field
     * initializer would hit.
     */
    private val actionLazy = lazy{ FeedbackPrompt(requireActivity())}

    private fun getAction() = actionLazy.value

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    override fun initData() {
    }

    override fun observeLiveData() {
        super.observeLiveData()
        with(viewModel) {
            sectionsLiveData.observe(this@MineFragment) {
                adapter?.setList(it)
            }
            userLiveData.observe(this@MineFragment) {
                Glide.with(binding.ivAvatar)
                    .load(it.head)
                    .placeholder(R.drawable.default_avatar)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(ResourceProvider.dpToPx(3f))))
                    .circleCrop()
                    .into(binding.ivAvatar)
                // With no nickname the name becomes a decoded prefix plus the last four characters
                // of userid, e.g. userid "12345678" gives the prefix followed by "5678".
                binding.tvName.text = if (it.nickName.isEmpty()) StringDecoder.decode(byteArrayOf(), 212) + it.userid.substring(it.userid.length - 4, it.userid.length) else it.nickName
                binding.tvId.text = StringDecryptor.decrypt2(byteArrayOf(), 76) + it.userid
            }
        }
        // IntObserver's onChanged is empty, so values from countChanged() are received and dropped
        // for this fragment's lifecycle.
        AppEvents.countChanged().observe(this, IntObserver)

        viewModel.itemsLiveData.observe(this) {
            // Replacing the items and calling notifyDataSetChanged rebinds every cell, which
            // re-runs the examined check and re-anchors the overlay.
            getListAdapter().items = it
            getListAdapter().notifyDataSetChanged()
        }

        viewModel.eventState.observe(this) {
            showAward(it)
        }
        viewModel.counter.observe(this) {
            // Lock the button once the count reaches 6
            if (it == 6) {
                binding.btnAction.isEnabled = false
                binding.btnAction.isClickable = false
                binding.btnAction.textColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), 80))
            }
            // The count text is updated on every emission, including the one that locks the
            // button.
            binding.tvCount.text =getString(R.string.main_tv_count, it )

        }
    }

    private fun showAward(award: AwardInfo) {
    }

    /**
     * Every overlay attach and remove goes through this single lazily built AnimationOverlay.
     */
    private fun getConfig() = configLazy.value
}
