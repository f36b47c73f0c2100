/*
 * Creates the login-area view models for ViewModelProvider, giving each the repository returned by
 * HomeRepository.get().
 */
package app.login.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.rpg.repository.flow.HomeRepository
import app.util.crypto.StringDecryptor

@Suppress("UNCHECKED_CAST")
class LoginViewModelFactory : ViewModelProvider.Factory {

    /**
     * isAssignableFrom also matches a requested supertype, so the first listed branch wins.
     * Unmatched classes throw IllegalArgumentException whose message ends with the class name.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val repository = HomeRepository.get()
        return when {
            modelClass.isAssignableFrom(LoginViewModel::class.java) -> LoginViewModel(repository)
            modelClass.isAssignableFrom(WalletViewModel::class.java) -> WalletViewModel(repository)
            modelClass.isAssignableFrom(ItemState::class.java) -> ItemState(repository)
            else -> throw IllegalArgumentException(StringDecryptor.decrypt2(byteArrayOf(), 228) + modelClass.name)
        } as T
    }
}
