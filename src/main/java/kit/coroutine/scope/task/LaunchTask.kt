package kit.coroutine.scope.task

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Runs [task] off the main thread once a dialog's results report -1 (DialogInterface.BUTTON_POSITIVE),
 * which a loading dialog delivers as soon as it shows:
 * `dialog.showForResult(fragmentManager, tag).launchTask { ... }`.
 * The task runs once; it dismisses the dialog itself.
 */
fun Observable<Int>.launchTask(task: suspend CoroutineScope.() -> Unit): Disposable =
    filter { it == -1 }
        .take(1)
        .subscribe({
            @Suppress("OPT_IN_USAGE")
            GlobalScope.launch(Dispatchers.IO, block = task)
        }, { })
