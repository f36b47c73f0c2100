package app.login.viewmodel

import app.ad.params.UserInfo2
import app.rpg.repository.flow.HomeRepository
import app.util.Resource
import app.util.launchInScope
import kotlinx.coroutines.Job
import oo0o0O0.oO0o0oOo.oOo00oO0

class LoginViewModel(
    repository: HomeRepository
) : RepositoryViewModel(repository) {

    private var job: Job? = null

    val loadState = oOo00oO0<Resource<UserInfo2>>()

    val loginState = oOo00oO0<Resource<UserInfo2>>()

    init {
        oOo00oO0<Resource<UserInfo2>>()
    }

    fun login(token: String, password: String, appId: String) {
        launchInScope {
            repository.login(appId, token, password).collect {
                loginState.o0oOo0(it)
            }
        }
    }

    fun load() {
        launchInScope {
            loadState.o0oOo0(Resource.Loading())
            repository.load().collect {
                loadState.o0oOo0(it)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
