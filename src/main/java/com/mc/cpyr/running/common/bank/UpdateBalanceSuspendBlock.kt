package com.mc.cpyr.running.common.bank

import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import sdk.task.runner.core.impl.block.SuspendTask

class UpdateBalanceSuspendBlock(val outer: UpdateBalanceLambda) : SuspendTask.Block() {
    override suspend fun run(): Any? = suspendCoroutine<Boolean> { continuation ->
        val wrapped = SuspendTask.ContinuationWrapper(continuation)
        outer.scope.launch(Dispatchers.IO) { UpdateBalanceResumeLambda(wrapped, this@UpdateBalanceSuspendBlock).run(this) }
    }
}
