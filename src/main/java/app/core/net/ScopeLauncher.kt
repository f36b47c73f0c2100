package app.core.net

import app.sdk.common.coroutine.scope.AppScope

/** 应用级协程作用域，即 [AppScope]。 */
typealias ScopeLauncher = AppScope
