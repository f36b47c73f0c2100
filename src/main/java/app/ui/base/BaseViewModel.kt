package app.ui.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.TextToggle

/**
 * ViewModel base of the app.ui.base fragments: the loading state they show (on, with a text, or
 * off) and the request to close the page.
 */
open class BaseViewModel : ViewModel() {

    /** The loading state: enabled with its text while a request runs. */
    val loadState = MutableLiveData<TextToggle>()

    private val finishState = MutableLiveData<Boolean>()

    /** The loading state BaseVmFragment shows. */
    fun uiStateLiveData(): LiveData<TextToggle> = loadState

    /** True when the page asks its activity to finish. */
    fun finishLiveData(): LiveData<Boolean> = finishState

    /** Shows the loading state with [message] while a request runs. */
    fun setError(message: String) {
        loadState.value = TextToggle(true, message)
    }

    /** Ends the loading state once the request is done. */
    fun refreshState() {
        loadState.value = TextToggle(false)
    }
}
