/*
 * Shows a grid of toggle cells for the WATCH gold type and points an animated finger overlay at
 * the next usable cell. On construction it inflates the layout, gives the grid one column per
 * configured slot, builds the cells from the stored balance and forwards item and title clicks to
 * a WithdrawListener. setData and markItemUsed both rerun updateFinger, and moveFingerTo removes
 * the previous overlay before adding a new one, so rootLayout holds at most one. Clicks are
 * ignored while no listener is set.
 */
package com.mc.cpyr.running.common.widgets.withdraw

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.anim.transition.LottieOverlay
import app.ui.res.LayoutIds
import app.ui.res.ViewIds
import app.ui.binding2.ListScreenBinding
import app.ui.toggle.ItemAdapter
import app.ui.toggle.ToggleState
import app.recycler.quick.base.core.listener.ItemClickCallback
import app.util.text.codec.strings.StringDecoder
import app.util.crypto.StringDecryptor
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.common.bank.GoldType
import app.ui.layout.DensityUtils

class CommonWithdrawView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ListScreenBinding

    private val adapter = ItemAdapter()

    /**
     * Holds the cell states shown by the adapter, so its indices match adapter positions;
     * markItemUsed changes it in place.
     */
    private var items: MutableList<ToggleState> = mutableListOf()
    /**
     * The finger overlay now attached to rootLayout, or null when none has been placed yet.
     */
    private var overlayView: View? = null
    /**
     * Keeping the delegate means the LottieOverlay is only built when moveFingerTo first needs it.
     */
    private val fingerLazy = lazy { LottieOverlay() }
    private val finger by fingerLazy

    private var listener: WithdrawListener? = null
    fun setListener(l: WithdrawListener) {
        listener = l
    }

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            LayoutIds.layoutDialog,
            this,
            true
        )

        val withdraw = AppConfig.getClock(GoldType.WATCH)
        // Falls back to 5 slots when no clock is configured; createItems uses the same count, so
        // all cells fit in a single row.
        val largest = withdraw?.getMinute() ?: 5

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(context, largest)

        adapter.setOnItemClickListener(object : ItemClickCallback {
            override fun onItemClicked(adapter: BaseQuickAdapter<Any?, BaseViewHolder>, view: View, position: Int) {
                listener?.onItemClick(position)
            }
        })

        setData(createItems())

        if (AppConfig.hasEnoughBalance(GoldType.WATCH)) {
            showTip()
        }

        binding.titleText.setOnClickListener {
            listener?.onWithdrawClick()
        }
    }

    /**
     * 创建 taskNum 长度的 items
     */
    private fun createItems(): MutableList<ToggleState> {
        val withdraw = AppConfig.getClock(GoldType.WATCH)
        val largest = withdraw?.getMinute() ?: 5
        // Cells below the balance start disabled and the rest enabled: with 5 slots and a balance
        // of 2, the states are false, false, true, true, true; a null balance counts as 0.
        val time = AppConfig.getBalance(GoldType.WATCH) ?: 0

        // The list is cleared and refilled, not replaced, so setData later assigns this same
        // object back to items.
        if (items.isNotEmpty()) items.clear()

        for (i in 0 until largest) {
            val state = ToggleState(time <= i)
            items.add(state)
        }
        return items
    }

    private fun updateFinger() {
        // The finger targets the first enabled cell; -1 means every cell has been used.
        val targetIndex = items.indexOfFirst { it.enabled }
        if (targetIndex != -1) {
            // Wait for the grid to lay out so the target item view exists
            binding.recyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing itself first makes the callback fire only once, since each
                    // updateFinger call registers a new listener; if no view is bound at
                    // targetIndex, no finger is placed.
                    v.removeOnLayoutChangeListener(this)
                    adapter.getViewByPosition(targetIndex, ViewIds.recyclerViewId)?.let {
                        moveFingerTo(it)
                    }
                }
            })
        } else {
            // With no enabled cell, the finger moves to the title only if an overlay already
            // exists.
            overlayView?.let {
                binding.rootLayout.removeView(it)
                moveFingerTo(binding.titleText)
            }
        }
    }

    private fun moveFingerTo(target: View) {
        finger.setImageAssetsFolder(StringDecoder.decode(byteArrayOf(), 230))
        finger.setAnimationName(StringDecryptor.decode(byteArrayOf(), 192))

        // Places the finger 10 dp left of the target and half its height down, with the 10 dp
        // converted to pixels.
        val fingerOffsetX = -DensityUtils.dpToPx(context, 10f)
        val fingerOffsetY = target.height / 2

        overlayView?.let {
            binding.rootLayout.removeView(it)
        }
        overlayView = finger.addAnimationOverlay(binding.rootLayout, target, fingerOffsetX, fingerOffsetY)
    }

    private fun showTip() {
        overlayView?.let { it ->
            binding.rootLayout.removeView(it)
        }
        binding.titleText.text = StringDecryptor.decode(byteArrayOf(), 176)
    }

    /**
     * index must lie within items, otherwise the lookup throws.
     */
    fun markItemUsed(index: Int) {
        items[index].enabled = false
        adapter.notifyItemChanged(index)
        updateFinger()
    }

    fun setData(list: MutableList<ToggleState>) {
        items = list
        adapter.setList(list)
        updateFinger()
    }

    interface WithdrawListener {
        fun onItemClick(position: Int)
        fun onWithdrawClick()
    }
}
