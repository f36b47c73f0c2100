/*
 * Binds each ChallengeItem to a row showing level and current/target progress, coloured by whether
 * the target is reached. The row also has a button whose background, text and enabled state follow
 * completion, an icon chosen by level, and a reward line built from the target. Button taps go to
 * the adapter's child click listeners.
 */
package app.challenge.ui

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.R
import app.challenge.model.ChallengeState.ChallengeItem
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ChallengeAdapter(list: MutableList<ChallengeItem>) :
    BaseQuickAdapter<ChallengeItem, BaseViewHolder>(R.layout.challengeItem, list) {

    init {
        addChildClickViewIds(R.id.button)
    }

    override fun convert(holder: BaseViewHolder, item: ChallengeItem) {
        val current = item.current
        val target = item.target
        val text = item.level.toString() + StringDecoder.decode(byteArrayOf(), 84) + current + "/" + target
        val spannableString = SpannableString(text)
        // Only an exact match of current and target takes the done colour; a current past the
        // target is still pending. The span starts just after the first match of the marker
        // string; if indexOf returns -1 it starts at 0 and colours the whole title.
        if (current == target) {
            val index = text.indexOf(StringDecryptor.decrypt(byteArrayOf(), 249))
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorDone)),
                index + 1,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            val index = text.indexOf(StringDecoder.decode(byteArrayOf(), 83))
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPending)),
                index + 1,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        holder.setText(R.id.title, spannableString)

        val button = R.id.button
        // Completed items get an active, clickable button; items at target but not completed get a
        // disabled background; items still in progress keep the active background but cannot be
        // clicked.
        if (item.completed) {
            holder.setBackgroundResource(button, R.drawable.bgActive)
                .setText(button, StringDecryptor.decrypt(byteArrayOf(), 37))
                .setEnabled(button, true)
        } else {
            if (current == target) {
                holder.setBackgroundResource(button, R.drawable.bgDisabled)
                    .setText(button, StringDecryptor.decrypt(byteArrayOf(), 183))
                    .setEnabled(button, false)
            } else {
                holder.setBackgroundResource(button, R.drawable.bgActive)
                    .setText(button, StringDecoder.decode(byteArrayOf(), 99))
                    .setEnabled(button, false)
            }
        }
        // Level 1 shows the gold icon; every other level shows the gem icon.
        if (item.level == 1) {
            holder.setImageResource(R.id.icon, R.drawable.iconGold)
        } else {
            holder.setImageResource(R.id.icon, R.drawable.iconGem)
        }
        holder.setText(
            R.id.reward,
            StringDecoder.decode(byteArrayOf(), 121) + item.target + StringDecoder.decode(byteArrayOf(), 16)
        )
    }
}
