package app.redpack.di

import oo0o0O0.oO0o0oOo.oOo00oO0

object ServiceHolder {
    val apiHolder = oOo00oO0<Int>()
}
