/*
 * Adapts an UpdateBalanceLambda into a function that takes a continuation and starts the balance
 * request on the IO dispatcher within that lambda's scope.
 */
package com.mc.cpyr.running.common.bank

import kotlin.coroutines.Continuation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UpdateBalanceSuspendBlock(val outer: UpdateBalanceLambda) : (Continuation<Boolean>) -> Unit {
    override fun invoke(continuation: Continuation<Boolean>) {
        outer.scope.launch(Dispatchers.IO) { UpdateBalanceResumeLambda(continuation, this@UpdateBalanceSuspendBlock).run(this) }
    }
}
