package app.coins.model

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.util.concurrent.atomic.AtomicBoolean

import app.base.lib.core.logging.factory.LogFactory
import app.cache.util.AppContextHolder as AppGlobals
import app.base.lib.core.storage.local.AsyncStorage
import app.base.lib.core.storage.local.KvStorage
import app.guard.strings.codec.impl.StringDecoder
import app.util.crypto.StringDecryptor
import app.countdown.overlay.formatDate
import app.module.common.util.tools.DateUtils
import app.module.common.util.tools.ToastConfig

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import androidx.lifecycle.MutableLiveData

/**
 * Counts the current day's steps from the step-counter sensor, measured from a stored baseline. It
 * publishes the count through todaySteps and saves the record and per-day history every 20
 * seconds. resume() loads both from storage and then starts tracking.
 */
@Route(path = "/common/step/provider")
class StepProvider : IProvider, Callback, SensorEventListener {

    /**
     * Steps for the current record, computed as savedSteps + (reading − sensorBaseline) +
     * stepOffset and clamped to stepCap when saved.
     */
    private var totalSteps = 0

    /**
     * Sensor reading that counts as zero for the current record; 0 or below means unset, so the
     * next reading becomes the baseline.
     */
    private var sensorBaseline = 0

    /**
     * Steps carried over when a reading drops below the baseline, so the count keeps growing from
     * there instead of restarting.
     */
    private var savedSteps = 0

    /**
     * Added to every computed total; only this class can assign it.
     */
    var stepOffset = 0
        private set

    /**
     * The pending save cycle; stop() cancels it.
     */
    private var saveJob: Job? = null

    /**
     * Resolved on first use; it is null if the cast fails, which is why every call goes through ?.
     */
    private val sensorManager: SensorManager? by lazy {
        AppGlobals.context().getSystemService(StringDecryptor.decode(byteArrayOf(), 129)) as? SensorManager
    }

    private val gson: Gson by lazy { AppGlobals.jsonConfig().gson() }

    /**
     * Guards startSaving: true means no cycle is waiting, and compareAndSet to false lets only one
     * cycle be scheduled at a time.
     */
    private val running = AtomicBoolean(true)

    /**
     * The current day's record. It is replaced by loadRecord and onRefresh and mutated by the save
     * cycle.
     */
    private var record: CoinInfo = CoinInfo()

    private var history: CoinPage = CoinPage(mutableListOf(), 0)

    private val todaySteps = MutableLiveData<Int>(0)

    /**
     * Read once at construction; when false, no listener is registered and stop() does nothing.
     */
    private val hasStepSensor: Boolean = AppGlobals.context().packageManager
        .hasSystemFeature(StringDecryptor.decode(byteArrayOf(), 20))

    /**
     * Serialises record with Gson and writes it asynchronously; success or failure is only logged.
     */
    private fun saveSteps() {
        val content = gson.toJson(record)
        logger.debug(StringDecoder.decode(byteArrayOf(), 249) + record + "]")
        val storage = AsyncStorage.getInstance()
        val key = StringDecoder.decode(byteArrayOf(), 122)
        storage.write(key, content)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ logger.debug(StringDecoder.decode(byteArrayOf(), 143)) }, { error ->
                logger.error(StringDecryptor.decode(byteArrayOf(), 226) + error.message + "]")
            })
    }

    /**
     * Same as saveSteps, but for the whole history page.
     */
    private fun saveHistory() {
        val content = gson.toJson(history)
        logger.debug(StringDecryptor.decode(byteArrayOf(), 35) + history + "]")
        val storage = AsyncStorage.getInstance()
        val key = StringDecryptor.decode(byteArrayOf(), 10)
        storage.write(key, content)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ logger.debug(StringDecoder.decode(byteArrayOf(), 54)) }, { error ->
                logger.error(StringDecryptor.decode(byteArrayOf(), 240) + error.message + "]")
            })
    }

    /**
     * Clearing running also makes later startSaving calls do nothing until resume() sets it again.
     */
    fun stop() {
        if (hasStepSensor) {
            logger.debug(StringDecoder.decode(byteArrayOf(), 45))
            running.set(false)
            sensorManager?.unregisterListener(this)
            saveJob?.cancel()
        }
    }

    /**
     * Tracking starts from loadRecord's callback, so it begins only after the stored record has
     * been read or the read has failed.
     */
    fun resume() {
        this.running.set(true)
        loadRecord()
        loadHistory()
    }

    /**
     * Returns the live object itself, so observers see every later setValue.
     */
    fun getTodaySteps(): MutableLiveData<Int> {
        return todaySteps
    }

    // 每隔 20 秒在主线程保存一次步数及历史，随后重新计时
    private fun startSaving() {
        if (running.compareAndSet(true, false)) {
            // GlobalScope is not tied to any lifecycle; only saveJob.cancel() in stop() ends it.
            this.saveJob = GlobalScope.launch {
                delay(20000)
                // LiveData.setValue must run on the main thread, so all updates happen in this
                // block.
                launch(Dispatchers.Main) {
                    logger.debug(StringDecryptor.decode(byteArrayOf(), 42) + totalSteps + "]")
                    val key = StringDecoder.decode(byteArrayOf(), 152)
                    // When the key is present, stepCap is refreshed from KvStorage (default 10000)
                    // and a flag is cleared.
                    if (KvStorage.contains(key)) {
                        stepCap = KvStorage.getInt(StringDecoder.decode(byteArrayOf(), 99), 10000)
                        KvStorage.putBoolean(StringDecoder.decode(byteArrayOf(), 89), false)
                    }
                    // Example: with stepCap 10000 and totalSteps 12345, 10000 is published and
                    // saved.
                    if (totalSteps > stepCap) {
                        totalSteps = stepCap
                    }
                    todaySteps.setValue(totalSteps)
                    this@StepProvider.record.sensorBaseline = sensorBaseline
                    this@StepProvider.record.steps = totalSteps
                    this@StepProvider.record.timestamp = System.currentTimeMillis()
                    if (history.maxSteps < totalSteps) {
                        history.maxSteps = totalSteps
                    }
                    // Finds the first entry whose formatted timestamp equals the formatted current
                    // time. That entry is replaced; if none matches, the record is appended.
                    val list = history.items ?: mutableListOf()
                    var index = -1
                    for (i in list.indices) {
                        if (formatDate(list.get(i).timestamp, StringDecryptor.decode(byteArrayOf(), 236)) ==
                            formatDate(System.currentTimeMillis(), StringDecryptor.decode(byteArrayOf(), 20))) {
                            index = i
                            break
                        }
                    }
                    if (index != -1) {
                        // The list holds the same record object, so later edits to record also
                        // show in this entry until record is replaced.
                        list.set(index, this@StepProvider.record)
                    } else {
                        list.add(this@StepProvider.record)
                    }
                    history.items = list
                    saveSteps()
                    saveHistory()
                    // Re-arms the guard before rescheduling; each cycle runs in a new coroutine,
                    // so the repetition does not deepen the stack.
                    running.set(true)
                    startSaving()
                }
            }
        }
    }

    /**
     * Registers at the fastest rate and starts the save cycle; without the feature it only logs
     * and shows a toast.
     */
    private fun startTracking() {

        if (hasStepSensor) {
            logger.debug(StringDecoder.decode(byteArrayOf(), 201))
            val stepSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
            sensorManager?.registerListener(this, stepSensor, SensorManager.SENSOR_DELAY_FASTEST)
            startSaving()
        } else {
            logger.debug(StringDecryptor.decode(byteArrayOf(), 215))
            ToastConfig.show(StringDecryptor.decode(byteArrayOf(), 111))
        }
    }



    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null || event.sensor.type != Sensor.TYPE_STEP_COUNTER) {
            return
        }
        // The step counter reports a running total, not steps since the last event.
        val newSteps = event.values[0].toInt()
        // 读数小于基线（如计步器被清零）：保存已累计的步数，并以当前读数作新基线
        if (sensorBaseline > newSteps) {
            record.savedSteps = totalSteps
            savedSteps = this.totalSteps
            sensorBaseline = newSteps
        }
        // 尚无基线：以传感器当前读数作基线
        if (sensorBaseline <= 0) {
            sensorBaseline = newSteps
            record.sensorBaseline = newSteps
        }
        // Example: baseline 5000, savedSteps 0, offset 0, reading 5230 gives 230.
        totalSteps = savedSteps + (newSteps - sensorBaseline) + stepOffset
        logger.debug(StringDecoder.decode(byteArrayOf(), 133) + totalSteps + "]")
        val todayValue = todaySteps.getValue()
        // Only the first value is pushed at once; later values reach todaySteps through the save
        // cycle.
        if (todayValue != null && todayValue == 0) {
            logger.debug(StringDecoder.decode(byteArrayOf(), 93) + totalSteps + "]")
            todaySteps.setValue(totalSteps)
        }
    }

    /**
     * Starts a new record. The baseline moves forward by the steps counted since the last
     * carry-over, so the current reading counts as zero.
     */
    override fun onRefresh() {
        record = CoinInfo()
        // Example: baseline 40, savedSteps 230, total 290 gives baseline 100, which equals the
        // current reading of 100.
        sensorBaseline += totalSteps - savedSteps
        savedSteps = 0
        totalSteps = 0
        record.sensorBaseline = sensorBaseline
        record.savedSteps = 0
        record.steps = 0
        record.timestamp = System.currentTimeMillis()
        todaySteps.setValue(0)
        saveSteps()
    }

    /**
     * Accuracy changes are ignored.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    /**
     * Nothing is set up here; setup happens in resume().
     */
    override fun init(context: Context) {

    }

    /**
     * Null content leaves history unchanged, and unparsable content replaces it with an empty
     * page.
     */
    private fun loadHistory() {
        AsyncStorage.getInstance().read(StringDecoder.decode(byteArrayOf(), 228))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ content ->
                if (content != null) {
                    val page: CoinPage = try {
                        gson.fromJson(content, CoinPage::class.java)
                    } catch (e: Exception) {
                        logger.error(StringDecryptor.decode(byteArrayOf(), 143) + e.message + "]")
                        CoinPage(mutableListOf(), 0)
                    }
                    history = page
                    logger.debug(StringDecryptor.decode(byteArrayOf(), 154) + totalSteps +
                        StringDecryptor.decode(byteArrayOf(), 104) + sensorBaseline +
                        StringDecoder.decode(byteArrayOf(), 180) + savedSteps + "]")
                }
            }, { error ->
                logger.error(StringDecoder.decode(byteArrayOf(), 68) + error.message + "]")
            })
    }


    /**
     * Restores the totals and baseline from the stored record. startTracking runs on both paths,
     * so tracking starts even when the read fails or returns nothing.
     */
    private fun loadRecord() {
        AsyncStorage.getInstance().read(StringDecoder.decode(byteArrayOf(), 250))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ content ->
                if (content != null) {
                    val info: CoinInfo = try {
                        gson.fromJson(content, CoinInfo::class.java)
                    } catch (e: Exception) {
                        logger.error(StringDecoder.decode(byteArrayOf(), 74) + e.message + "]")
                        CoinInfo()
                    }
                    record = info
                    // 已保存的记录过期时换用新记录
                    if (DateUtils.isOutdated(record.timestamp)) {
                        record = CoinInfo()
                        sensorBaseline = sensorBaseline + record.steps
                    } else {
                        // A record that is still current keeps its saved baseline, so readings
                        // since then continue its count.
                        sensorBaseline = record.sensorBaseline
                    }
                    totalSteps = record.steps
                    savedSteps = record.savedSteps
                    logger.debug(StringDecoder.decode(byteArrayOf(), 17) + totalSteps +
                        StringDecryptor.decode(byteArrayOf(), 199) + sensorBaseline +
                        StringDecoder.decode(byteArrayOf(), 27) + savedSteps + "]")
                }
                startTracking()
            }, { error ->
                logger.error(StringDecryptor.decode(byteArrayOf(), 144) + error.message + "]")
                startTracking()
            })
    }




    /**
     * stepCap lives in the companion, so every instance shares it; the save cycle may overwrite it
     * from KvStorage.
     */
    companion object {

        // 步数上限
        var stepCap = 10000

        /**
         * The getter looks the logger up again on every access.
         */
        private val logger: LogFactory.Logger
            get() = LogFactory.getLogger(StringDecryptor.decode(byteArrayOf(), 197))

        /**
         * Runs three decode calls when the companion is initialised; their results are discarded.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 249)
            StringDecryptor.decode(byteArrayOf(), 50)
            StringDecoder.decode(byteArrayOf(), 180)
        }


    }

}
