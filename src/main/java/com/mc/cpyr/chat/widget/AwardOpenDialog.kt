package com.mc.cpyr.chat.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.ad.params.AwardInfo
import com.mc.cpyr.chat.R

/**
 * The opened packet's award over the award detail: its tickets and amount; the action listener hears 1 (confirm), 3
 * (confirm and go on to the next packet), 4 (the award's details) or 2 (close).
 */
class AwardOpenDialog : DialogFragment() {

    private var showClose = true
    private var loadNext = false
    private var award: AwardInfo? = null
    private var listener: ((Int) -> Unit)? = null

    fun setShowClose(show: Boolean) {
        showClose = show
    }

    fun setAward(award: AwardInfo) {
        this.award = award
    }

    fun setLoadNext(next: Boolean) {
        loadNext = next
    }

    fun setOnActionListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    /** Shows the dialog unless [manager] has already saved its state. */
    fun safeShow(manager: FragmentManager, tag: String) {
        if (!manager.isStateSaved) show(manager, tag)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.chat_award_open, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        award?.let { view.findViewById<TextView>(R.id.awardText).text = getString(R.string.chat_award_amount, it.redTicket.toString(), it.award) }
        view.findViewById<View>(R.id.closeButton).visibility = if (showClose) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.closeButton).setOnClickListener { act(2) }
        view.findViewById<View>(R.id.confirmButton).setOnClickListener { act(if (loadNext) 3 else 1) }
        view.findViewById<View>(R.id.detailText).setOnClickListener { act(4) }
    }

    private fun act(action: Int) {
        dismissAllowingStateLoss()
        listener?.invoke(action)
    }
}
