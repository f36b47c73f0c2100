package app.sdk.common.coroutine.scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch as launchIn

/**
 * 應用級協程作用域：任務在主線程上啟動（耗時部分自行切換調度器），
 * 單個任務失敗不影響其他任務。
 */
object AppScope : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Main) {

    /** 在應用作用域中啟動 [block]。 */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = launchIn(block = block)
}
