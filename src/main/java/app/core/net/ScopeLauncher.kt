package app.core.net

import app.sdk.common.coroutine.scope.AppScope

/** 應用級協程作用域，即 [AppScope]。 */
typealias ScopeLauncher = AppScope
