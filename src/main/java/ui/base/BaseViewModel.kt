package ui.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * ViewModel base of the ui.base fragments: the view state they observe (progress, dismiss,
 * message), the Rx subscriptions and coroutines that end with the ViewModel.
 */
open class BaseViewModel : ViewModel() {

    private val disposables = CompositeDisposable()

    /** The ViewModel's coroutines: main thread, one failure does not cancel the others. */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /** Where the ViewModel posts ProgressState, DismissState or a MessageState. */
    val messageState = MutableLiveData<ViewState>()

    /** The state ui.base.BaseFragment shows: progress, dismiss or a message. */
    val viewState: LiveData<ViewState>
        get() = messageState

    /** Keeps a subscription until the ViewModel is cleared; null is ignored. */
    fun addDisposable(disposable: Disposable?) {
        if (disposable != null) {
            disposables.add(disposable)
        }
    }

    /** Runs [block] on the main thread in the ViewModel's scope; cancelled when it is cleared. */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    override fun onCleared() {
        disposables.clear()
        scope.cancel()
        super.onCleared()
    }
}
