/*
 * Holds an atomic integer state code, starting at -1. Each status property passes the current code
 * to FeatureSwitches checks.
 */
package com.tz.gg.appproxy

import app.sdk.core.api.FeatureSwitches
import java.util.concurrent.atomic.AtomicInteger

internal class AppCfgState(private val stateChecker: FeatureSwitches) : AtomicInteger(-1) {

    override fun toByte(): Byte = get().toByte()

    override fun toDouble(): Double = super.toDouble()

    override fun toFloat(): Float = super.toFloat()

    override fun toInt(): Int = super.toInt()

    override fun toLong(): Long = super.toLong()

    override fun toShort(): Short = get().toShort()

    override fun toChar(): Char = get().toChar()

    val isFailure get() = stateChecker.isBannerEnabled(get())

    val isRunning get() = stateChecker.isSplashEnabled(get())

    /**
     * The code is read once, so both checks see the same value; the result is true if either check
     * accepts it.
     */
    val isSuccess
        get() = get().let {
            stateChecker.isInterstitialEnabled(it)
                    || stateChecker.isRewardEnabled(it)
        }
}
