/*
 * Wraps a caller-supplied callback in a named function object that passes each AdStatus straight
 * to it.
 */
package com.mc.cpyr.module_lottery.mvvm

import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStatusForwarder(private val handler: (AdStatus) -> Unit) : (AdStatus) -> Unit {
    override operator fun invoke(status: AdStatus) = handler(status)
}
