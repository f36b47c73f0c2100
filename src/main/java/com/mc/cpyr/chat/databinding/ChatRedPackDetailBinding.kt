/*
 * Finds the red-pack detail page's views once, from a root the caller inflates and hands in; its
 * binding hooks are emptied because the layout binds no expression.
 */
package com.mc.cpyr.chat.databinding

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.mc.cpyr.chat.R

/**
 * Binding of layout/chat_award_red_pack (com.mc.cpyr.chat.ui.RedPackDetailFragment): the sender, the award and the
 * awards so far, the rate and withdraw links, the records list and the close button.
 */
class ChatRedPackDetailBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {

    val btnClose: ImageView = root.findViewById(R.id.btnClose)

    val layoutContent: ViewGroup = root.findViewById(R.id.layoutContent)

    val ivAvatar: ImageView = root.findViewById(R.id.ivAvatar)

    val tvTitle: TextView = root.findViewById(R.id.tvTitle)

    val tvAwardAmount: TextView = root.findViewById(R.id.tvAwardAmount)

    val tvAwardCount: TextView = root.findViewById(R.id.tvAwardCount)

    val tvTotalAmount: TextView = root.findViewById(R.id.tvTotalAmount)

    val tvRate: TextView = root.findViewById(R.id.tvRate)

    val tvWithdraw: TextView = root.findViewById(R.id.tvWithdraw)

    /**
     * Shows nothing until the caller gives it a layout manager and an adapter, as any RecyclerView
     * needs.
     */
    val rvRecords: RecyclerView = root.findViewById(R.id.rvRecords)

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() = Unit

    /**
     * Answering false for every field means no observable change ever schedules a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
