/*
 * Fills each timeline segment row with a numbered title and the segment's duration formatted as
 * time text.
 */
package app.main.core.feature.timeline.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import java.text.SimpleDateFormat
import app.main.core.feature.timeline.R
import app.timeline.model.Timeline.Track.Segment
import app.util.crypto.string.decoder.StringCipher
import app.util.crypto.StringDecryptor
import app.main.core.feature.timeline.databinding.ItemBinding

class DateItemAdapter : BaseQuickAdapter<Segment, BaseDataBindingHolder<ItemBinding>>(R.layout.layout_item_timeline_segment) {

    /**
     * Created once per adapter and reused by every row bind.
     */
    private val dateFormat = SimpleDateFormat(StringDecryptor.decrypt(byteArrayOf(), 96))

    override fun convert(holder: BaseDataBindingHolder<ItemBinding>, item: Segment) {
        val binding = holder.dataBinding
        // A holder without a data binding leaves the row untouched.
        if (binding != null) {
            val itemData = item
            // adapterPosition is zero-based, so the row at position 2 shows 3, placed between the
            // two decrypted text pieces.
            binding.titleText.text = "${StringDecryptor.decrypt(byteArrayOf(), 218)}${holder.adapterPosition + 1}${StringCipher.decrypt(byteArrayOf(), 164)}"
            binding.timeText.text = dateFormat.format(itemData.duration)
            return
        }
    }
}
