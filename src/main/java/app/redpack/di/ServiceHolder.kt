/*
 * Holds a single process-wide MutableLiveData of Int, shared through this object.
 */
package app.redpack.di

import androidx.lifecycle.MutableLiveData

object ServiceHolder {
    val apiHolder = MutableLiveData<Int>()
}
