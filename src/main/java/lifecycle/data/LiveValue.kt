package lifecycle.data

import androidx.lifecycle.MutableLiveData

/** A value the animations publish to their observers. */
typealias LiveValue<T> = MutableLiveData<T>
