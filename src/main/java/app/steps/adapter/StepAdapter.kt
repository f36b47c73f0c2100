/*
 * Binds each StepRecord to a history row. It sets the date text, fills a vertical progress bar to
 * the steps-to-goal percentage, and picks one of two colours from the achieved flag.
 */
package app.steps.adapter

import android.util.Log
import app.countdown.overlay.DateFormatter
import app.steps.R
import app.steps.model.StepRecord
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mc.cpyr.walk_run.module_step.view.VerticalProgress

class StepAdapter :
    BaseQuickAdapter<StepRecord, BaseViewHolder>(R.layout.item_step_history) {
    override fun convert(
        holder: BaseViewHolder,
        item: StepRecord
    ) {
        holder.setText(R.id.tv_date,DateFormatter.formatDate(item.date,StringDecoder.decode(byteArrayOf(), 61)))
        val pView = holder.getView<VerticalProgress>(R.id.progress)
        // Percentage of the goal as a float, e.g. 3000 steps of 6000 gives 50.0. A goal of 0
        // yields Infinity or NaN, which toInt turns into Int.MAX_VALUE or 0.
        val scale = item.steps.toFloat() / item.goal * 100
        Log.i(StringDecryptor.decode(byteArrayOf(), 107),StringDecoder.decode(byteArrayOf(), 224) + scale)

         // Colour follows the stored achieved flag, not the computed scale, for both the date text
         // and the bar.
         if(item.achieved){
             holder.setTextColorRes(R.id.tv_date, R.color.step_achieved)
             pView.setProgress(scale.toInt(), R.color.step_achieved)

         }else{
             holder.setTextColorRes(R.id.tv_date, R.color.step_normal)
             pView.setProgress(scale.toInt(), R.color.step_normal)

         }

    }
}
