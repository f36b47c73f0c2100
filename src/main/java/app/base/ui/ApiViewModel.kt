package app.base.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class ApiViewModel : ViewModel() {

    // Runs the block in the view model's scope; any error is only printed.
    fun <T> launch(
        block: suspend () -> T
    ): Job = viewModelScope.launch {
        try {
            block()
        } catch (error: Throwable) {
            error.printStackTrace()
        }
    }
}
