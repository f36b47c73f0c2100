/*
 * Exposes login and guest-load results to observers through two LiveData fields. Each public call
 * starts a coroutine through launchInScope, collects a repository flow and pushes every emitted
 * Resource into its field.
 */
package app.login.viewmodel

import app.ad.params.UserInfo2
import app.rpg.repository.flow.HomeRepository
import app.core.base.common.util.result.Resource
import app.util.launchInScope
import kotlinx.coroutines.Job
import androidx.lifecycle.MutableLiveData

class LoginViewModel(
    repository: HomeRepository
) : RepositoryViewModel(repository) {

    private var job: Job? = null

    val guestState = MutableLiveData<Resource<UserInfo2>>()

    val loginState = MutableLiveData<Resource<UserInfo2>>()

    init {
        MutableLiveData<Resource<UserInfo2>>()
    }

    /**
     * Arguments are passed on in the repository's order, appId first, so callers must keep this
     * method's own order.
     */
    fun login(token: String, password: String, appId: String) {
        launchInScope(this) {
            repository.login(appId, token, password).collect {
                // LiveData setValue must run on the main thread, so this collection has to be
                // dispatched there.
                loginState.setValue(it)
            }
        }
    }

    fun load() {
        launchInScope(this) {
            // Publishing Progress before collecting lets observers show loading before the first
            // emission; login skips this step.
            guestState.setValue(Resource.Progress())
            repository.load().collect {
                guestState.setValue(it)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
