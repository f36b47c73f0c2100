/*
 * Shows the wallet screen: a balance, an exchange value and a three-column grid of amounts the
 * user picks from before tapping exchange. Results arrive through the view model's walletResult
 * LiveData. bindWalletData stores the raw list, preselects the first amount and fills the adapter.
 * After 200 ms it lays badge views over the grid cells. payNow reads the shared selectedItem,
 * balance and rawItems, then either asks the view model to fetch with a matched type or starts a
 * WeChat login.
 */
package com.mc.cpyr.rpg.main.ui.wallet

import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import app.common.ui.list.base.BaseBinder as ClickableItemBinder
import com.drakeet.multitype.MultiTypeAdapter
import app.analytics.EventTracker
import app.ui.base3.BaseFragment
import app.ad.params.RedPacketInfo
import app.ad.params.TaskItem
import app.livedata.sync.RouteNavigator
import com.game.core.rpg.main.R
import com.game.core.rpg.main.databinding.WalletBinding
import app.ui.state2.SelectableItem
import app.ui.state.holder.DetailItemBinder
import app.login.viewmodel.LoginViewModelFactory
import app.login.viewmodel.WalletViewModel
import app.auth.wechat.oauth.OAuthTokenInfo
import app.context.AppContext.showToast
import com.mc.cpyr.wxsdk.WXManager
import com.strings.runtime.codec.impl.StringDecoder
import app.util.crypto.StringDecryptor
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Registers the fragment under this ARouter path so it can be created by route.
 */
@Route(path = "/rpg/fragment/wallet")
class WalletFragment : BaseFragment<WalletBinding, WalletViewModel>() {

    /**
     * Parsed from the exchange field and compared against the chosen amount in payNow; it stays 0
     * until data arrives, so any positive amount is refused before then.
     */
    private var balance = 0.0
    /**
     * Set to the first item by toAdapterItems and replaced on each grid tap; null until a
     * non-empty list has been bound.
     */
    private var selectedItem: SelectableItem? = null
    /**
     * The unwrapped task list from the last result, kept so findTypeByName can map an amount back
     * to its type.
     */
    private var rawItems: List<TaskItem>? = null

    /**
     * One binder handles every SelectableItem; a tap stores the item and then redraws the
     * selection flags.
     */
    private val adapter by lazy {
        MultiTypeAdapter().apply {
            DetailItemBinder().apply {
                setOnItemClickListener(object : ClickableItemBinder.OnItemClickListener<SelectableItem> {
                    override fun onItemClick(binding: View, position: Int, item: SelectableItem) {
                        selectedItem = item
                        updateSelection(position)
                    }

                })
            }.let {
                register(SelectableItem::class, it)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.rpg_fragment_wallet
    }

    override fun createViewModel(): WalletViewModel {
        // Scoped to the activity, so any fragment asking the same activity's provider gets this
        // same view model instance.
        return ViewModelProvider(requireActivity(), LoginViewModelFactory())
            .get(WalletViewModel::class.java)
    }

    override fun onPageReady() {
    }

    override fun observeLiveData() {
        super.observeLiveData()
        viewModel.walletResult.observe(this, Observer { resource ->
            when {
                resource.isError() -> {
                    binding.stateLayout.showError(resource.message())
                    showToast(resource.message().toString())
                }

                resource.isSuccess() -> {
                    binding.stateLayout.showContent()
                    // If resource.data is null, bindWalletData returns and the previous grid
                    // stays.
                    bindWalletData(resource.data)
                }
            }
        })
    }

    override fun initViews() {
        EventTracker.trackShare("")

        binding.entryButton.setOnClickListener {
            RouteNavigator.navigateFromContext(
                requireContext(),
                StringDecryptor.decrypt(byteArrayOf(), 196)
            )
        }

        // 顶栏（开启返回）
        binding.titleBar.setTitle(StringDecoder.decode(byteArrayOf(), 74))
        binding.titleBar.setNavigationOnClickListener(View.OnClickListener {
            // 返回按钮：结束当前 Activity
            EventTracker.trackLogin();
            requireActivity().finish()
        })

        // Three columns, which matches the position threshold of 3 in SpacingItemDecoration.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.adapter = adapter

        binding.recyclerView.addItemDecoration(SpacingItemDecoration())

        binding.exchangeButton.setOnClickListener {
            payNow()
        }

        // The retry result comes back through walletResult and is handled in observeLiveData.
        binding.stateLayout.setOnRetryListener { _, _ ->
            // 点击重试时重新加载
            viewModel.loadWallet()
        }

        // Loading stays visible until walletResult reports an error or a success.
        binding.stateLayout.showLoading()
    }

    /**
     * Checks run in order: a selection exists, the balance covers it, an address exists, and the
     * amount maps to a type. Only then is fetchBalance called. For example, a balance of 0.3 with
     * amount "0.5" shows a toast and stops.
     */
    fun payNow() {
        if (selectedItem != null) {

            EventTracker.trackSelect(selectedItem!!.item.amount);
            if (balance < selectedItem!!.item.amount.toDouble()) {
                showToast(StringDecryptor.decrypt(byteArrayOf(), 110))
                return
            }

            // Without an address the exchange is not attempted and a WeChat login starts instead.
            if (viewModel.hasAddress()) {
                val type = findTypeByName(selectedItem!!.item.amount)
                if (type == -1) {
                    showToast(StringDecryptor.decrypt(byteArrayOf(), 19))
                    return
                }

                viewModel.fetchBalance(type, selectedItem!!.item.amount)
            } else {

                startWeChatLogin()

            }
        } else {
            showToast(StringDecryptor.decrypt(byteArrayOf(), 191))
        }
    }

    /**
     * Returns the type of the first incomplete item whose amount string equals name exactly, so
     * "1" does not match "1.0". Returns -1 when nothing matches or rawItems is null.
     */
    fun findTypeByName(name: String): Int {
        rawItems?.let { list ->
            for (item in list) {
                if (!item.isComplete && item.amount == name) {
                    return item.type
                }
            }
        }
        return -1
    }

    fun bindWalletData(data: RedPacketInfo?) {
        if (data == null) return
        rawItems = data.amountList
        // amountList must be non-null here, or the !! throws.
        val list = toAdapterItems(data.amountList!!)
        adapter.items = list

        binding.redTicketText.text = "${data.redTicket}"
        binding.exchangeText.text = "${data.exchange}"
        // The displayed exchange value also becomes the balance that payNow checks.
        balance = data.exchange.toDouble()

        adapter.notifyDataSetChanged()
        // The delay gives the RecyclerView time to lay out its children, because refreshBadges
        // reads their positions.
        uiScope.launch {
            delay(200)
            refreshBadges()
        }

    }

    /**
     * Wraps each task item and marks only the first as selected, making it the current selection.
     * For three items the flags are true, false, false. An empty list leaves selectedItem
     * unchanged.
     */
    fun toAdapterItems(list: List<TaskItem>): List<SelectableItem> {
        var index = 0
        val result = mutableListOf<SelectableItem>()
        for (i in list) {
            if (index == 0) {
                var item = SelectableItem(i, true)
                selectedItem = item
                result.add(item)
            } else {
                result.add(SelectableItem(i, false))
            }

            index++
        }

        return result
    }

    /**
     * From adapter position 3 onward, each item gets a 30 px top offset. In a three-column grid
     * this spaces every row except the first.
     */
    class SpacingItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            if (position >= 3) {
                outRect.top = 30
            }
        }
    }

    /**
     * Sets the flag only on the tapped index and clears the rest, then rebinds the whole list
     * before tracking the chosen amount.
     */
    fun updateSelection(position: Int) {
        for ((index, item) in adapter.items.withIndex()) {
            (item as SelectableItem).selected = position == index
        }
        adapter.notifyDataSetChanged()

        val selectable = adapter.items[position] as? SelectableItem
        selectable?.item?.amount?.let {
            EventTracker.trackScreenView(it)
        }
    }

    /**
     * Login runs only when the callback reports code 200 and an openId. A missing avatar or
     * nickname is passed as an empty string.
     */
    fun startWeChatLogin() {
        showToast(StringDecoder.decode(byteArrayOf(), 224))
        var wxManager = WXManager(requireActivity(), this);
        wxManager.requestAndNotify(object : WXManager.Listener {
            override fun onResult(code: Int, data: OAuthTokenInfo?) {
                if (code == 200 && data != null && data.openId != null) {
                    EventTracker.trackReferral(StringDecoder.decode(byteArrayOf(), 239));

                    viewModel.login(
                        data.headImgUrl ?: "",
                        data.nickname ?: "",
                        data.openId!!
                    )
                } else {
                    EventTracker.trackReferral(StringDecryptor.decrypt(byteArrayOf(), 145));
                }
            }
        })
    }

    /**
     * Clears the overlay container and adds one badge for each visible cell whose amount is below
     * 5. The badge text depends on the smaller of dayNum and totalNum: 0 and -1 each get their own
     * text, and any other value gets a prefix plus the number. For example, dayNum 3 and totalNum
     * 1 give the prefix followed by "1".
     */
    fun refreshBadges() {
        val overlayContainer = binding.badgeContainer
        val recyclerView = binding.recyclerView

        // 清掉旧图标，避免重复叠加
        overlayContainer.removeAllViews()

        for (index in 0..recyclerView.childCount) {
            val child = binding.recyclerView.getChildAt(index) ?: continue

            // 角标布局
            val badge = layoutInflater.inflate(R.layout.item_wallet_badge, null, false)
            val tv = badge.findViewById<TextView>(R.id.tv_badge)

            var showBadge = false
            if (adapter.items[index] is SelectableItem) {
                val adItem = adapter.items[index] as SelectableItem

                // The amount string is parsed as a float, so "0.3" gets a badge and "10" does not.
                if (adItem.item.amount.toFloat() < 5) {
                    showBadge = true

                    if (Math.min(adItem.item.dayNum, adItem.item.totalNum) == 0) {
                        tv.text = StringDecoder.decode(byteArrayOf(), 239)
                    } else if (Math.min(adItem.item.dayNum, adItem.item.totalNum) == -1) {
                        tv.text = StringDecryptor.decrypt(byteArrayOf(), 232)
                    } else {
                        tv.text = StringDecoder.decode(byteArrayOf(), 157) + Math.min(adItem.item.dayNum, adItem.item.totalNum)
                    }
                }
            }
            if (showBadge) {
                // 计算位置（放在子项右上角）
                val x = child.x + (child.width * 2f / 3)
                val y = child.y

                // 设置位置并添加到叠加容器
                badge.x = x
                badge.y = y
                overlayContainer.addView(
                    badge,
                    android.widget.FrameLayout.LayoutParams(
                        android.widget.FrameLayout.LayoutParams.WRAP_CONTENT,
                        android.widget.FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                )
            }
        }
    }

}
