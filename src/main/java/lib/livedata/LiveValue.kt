package lib.livedata

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * A [MutableLiveData] with the value accessors its users call: [currentValue] and [update]
 * (set on the main thread, posted from any other).
 */
open class LiveValue<T> : MutableLiveData<T>() {

    fun currentValue(): T? = value

    /** Publishes [newValue], as [update] does. */
    fun emit(newValue: T?) = update(newValue)

    fun post(newValue: T?) = postValue(newValue)

    fun update(newValue: T?) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(newValue)
        } else {
            postValue(newValue)
        }
    }
}
