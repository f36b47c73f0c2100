/*
 * Starts a suspend block in the view model's scope, printing and swallowing anything it throws so
 * the job ends without propagating failure.
 */
@file:JvmName("CoroutineLauncher")

package app.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun <T> launchInScope(viewModel: ViewModel, block: suspend () -> T): Job {
    return viewModel.viewModelScope.launch {
        try {
            block()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
