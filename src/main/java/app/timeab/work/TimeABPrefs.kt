package app.timeab.work

import com.tencent.mmkv.MMKV

/** The debug console's switch (app.cache.lambdas.CheckBoxFragment): whether the A/B-timed work counts as done. */
object TimeABPrefs {

    private const val KEY = "time_ab_work_done"

    private val kv: MMKV get() = MMKV.defaultMMKV()

    fun isWorkDone(): Boolean = kv.decodeBool(KEY, false)

    fun setWorkDone(done: Boolean) {
        kv.encode(KEY, done)
    }
}
