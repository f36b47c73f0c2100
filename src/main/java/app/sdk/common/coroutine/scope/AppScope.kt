package app.sdk.common.coroutine.scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch as launchCoroutine

/**
 * 应用级协程作用域：任务在主线程上启动（耗时部分自行切换调度器），
 * 单个任务失败不影响其他任务。
 */
object AppScope : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Main) {

    /** 在应用作用域中启动 [block]。 */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = launchCoroutine(block = block)
}
