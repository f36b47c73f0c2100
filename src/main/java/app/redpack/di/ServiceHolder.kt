package app.redpack.di

import androidx.lifecycle.MutableLiveData as oOo00oO0

object ServiceHolder {
    val apiHolder = oOo00oO0<Int>()
}
