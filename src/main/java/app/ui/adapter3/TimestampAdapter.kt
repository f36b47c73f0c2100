/*
 * Binds each TimestampItem into R.layout.item_timestamp, writing its timestamp to tv_time through
 * one SimpleDateFormat built on first bind from a decrypted pattern.
 */
package app.ui.adapter3

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.ui.R
import app.ui.model.ItemsState.TimestampItem
import app.util.crypto.StringDecryptor
import java.text.SimpleDateFormat

class TimestampAdapter :
    BaseQuickAdapter<TimestampItem, BaseViewHolder>(layoutResId = R.layout.item_timestamp) {

    /**
     * lazy's default synchronized mode runs DateFormatFactory at most once and caches the result,
     * null included, because the factory catches its own exceptions.
     */
    private val dateFormatLazy = lazy(DateFormatFactory)

    private val dateFormat by dateFormatLazy

    override fun convert(holder: BaseViewHolder, item: TimestampItem) {
        // A null dateFormat passes null text to setText.
        holder.setText(R.id.tv_time, dateFormat?.format(item.timestamp))
    }

    private object DateFormatFactory : () -> SimpleDateFormat? {
        override fun invoke(): SimpleDateFormat? {
            return try {
                SimpleDateFormat(StringDecryptor.decrypt(byteArrayOf(), 123))
            } catch (e: Exception) {
                null
            }
        }
    }
}
