/*
 * Tracks a sleep session and shows it through a text timer. On creation it subscribes to the
 * repository's stored records and starts a loop that refreshes timerText once a minute: a
 * formatted clock while idle, or elapsed hours and minutes while timing. Start and stop clicks add
 * or close the last entry in the shared records list, then save the whole list through
 * refreshRecord. startTime and isTiming together mark an open session, which is a last record that
 * has a timestamp but a null value.
 */
package app.playlist.ui

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import app.countdown.overlay.DateFormatter
import app.info.model.SleepRecordList
import app.util.crypto.text.cipher.ByteStringDecryptor
import app.util.crypto.StringDecryptor
import app.base.log.Logger
import ooOoOoo.oooOOoo0.oo0o0oO.oo0OOo.oOO0oOo.detail.DetailRepository
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import ui.base.BaseViewModel
import kotlinx.coroutines.delay

class SleepViewModel: BaseViewModel() {

    companion object {
        private val logger: Logger.LoggerChannel
            get() = Logger.channel(
                StringDecryptor.decrypt2(byteArrayOf(), 12)
            )
    }

    /**
     * Start of the open session in epoch milliseconds; 0 means no session, and onStartClick checks
     * this before adding a record.
     */
    var startTime=0L

    val timerText = MutableLiveData<String>()

    private val repositoryLazy = lazy {
        DetailRepository()
    }

    private val repository: DetailRepository
        get() = repositoryLazy.value

    /**
     * Replaced by each emission in observeRecords and changed in place by the click handlers
     * before each save.
     */
    private var records: SleepRecordList = SleepRecordList(ArrayList())

    val isTiming = MutableLiveData(false)

    /**
     * Subscribing first lets a restored open record set isTiming, which updateTimer reads to
     * choose the display mode.
     */
    init {
        observeRecords()
        startTimer()
    }

    // 更新当前时间
    fun updateTimer() {
        if (isTiming.getValue() == false) {
            timerText.setValue(
                DateFormatter.formatDate(
                    System.currentTimeMillis(),
                    ByteStringDecryptor.decrypt(byteArrayOf(), 65)
                )
            )
        } else {
            //已开始睡眠后，更新睡眠中的时间
            showElapsedTime()
        }

    }

    /**
     * Each run launches a coroutine that updates the text, waits 60 s and then calls startTimer
     * again, so the refresh repeats every minute.
     */
    private fun startTimer(){
        // 启动协程
        launch{
            // 更新时间部分
            updateTimer()
            delay(60000)  // 暂停 60,000 毫秒
            this@SleepViewModel.startTimer()  // 递归调用协程以实现循环
        }
    }

    fun onStartClick(view:View) {
        if (view is AppCompatButton){
            if (isTiming.getValue() == false) {
                // A nonzero startTime means a record is already open, so no duplicate entry is
                // added.
                if (startTime==0L  ) {
                    startTime = System.currentTimeMillis()
                    records.items.add(SleepRecordList.SleepRecord(startTime, null))
                    refreshRecord()
                }
                isTiming.setValue(true)
                updateTimer()
            }
        }
    }

    fun onStopClick(view: View) {
        if (view is AppCompatButton){
            if (isTiming.getValue() == true) {
                isTiming.setValue(false)
                // Assumes records is not empty; the last entry is taken to be the one opened by
                // onStartClick or restored by observeRecords.
                val startTimeTemp = records.items[records.items.size-1].timestamp
                val endTimeTemp = records.items[records.items.size-1].value
                if (startTimeTemp!=null && endTimeTemp==null){
                    // Sessions of 180000 ms (3 minutes) or less are removed instead of saved;
                    // stopping after 2 minutes drops the entry.
                    if ((System.currentTimeMillis()-startTimeTemp)>180000){
                        records.items[records.items.size-1].value = System.currentTimeMillis()
                    }else{
                        records.items.removeAt(records.items.size-1)
                    }
                    refreshRecord()
                }
                startTime=0L
                updateTimer()
            }
        }
    }

    /**
     * Sends the entire records list to the repository; when loadItem returns null, nothing is
     * subscribed.
     */
    private fun refreshRecord() {
        addDisposable(
            repository.loadItem(records)
                ?.subscribe(
                    {
                        logger.debug(StringDecryptor.decrypt2(byteArrayOf(), 134))
                    },
                    {
                        logger.error(StringDecryptor.decrypt2(byteArrayOf(), 102))
                    }
                )
        )
    }

    fun showElapsedTime(){
        // Example: 3,900,000 ms elapsed gives hour 1 and minute (3,900,000 − 3,600,000) / 60,000 =
        // 5.
        val timeInMilliseconds = System.currentTimeMillis() - startTime
        val timeInSecond = timeInMilliseconds / 1000
        val hour  = timeInSecond/60/60
        val minute  = (timeInMilliseconds - (hour*60*60*1000))/1000/60
        val sHour = "$hour"
        val sMinute = "$minute"
        timerText.setValue(sHour+"" + sMinute+"")
    }

    private fun observeRecords() {
        addDisposable(
            repository.createRequest().observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        if (it != null) {
                            records = it
                            if (records.items.isNotEmpty()) {
                                val lastItem = records.items[records.items.size - 1]
                                val lastRecordStartTimestamp = lastItem.timestamp ?: 0L
                                if (lastItem.value==null && lastItem.timestamp!=null){
                                    startTime = lastRecordStartTimestamp
                                    isTiming.setValue(true)
                                    // 超过一天仍未结束的记录按一天结束
                                    if (System.currentTimeMillis()-lastRecordStartTimestamp>86400000L){
                                        lastItem.value = lastRecordStartTimestamp + 86400000L
                                        startTime=0L
                                        isTiming.setValue(false)
                                        refreshRecord()
                                        return@subscribe
                                    }
                                }
                                // For any other last record, timing is on only while that record
                                // is still open.
                                isTiming.setValue(lastItem.timestamp!=null&&lastItem.value==null)
                            }
                        }
                    },
                    {

                    },
                )
        )
    }

}
