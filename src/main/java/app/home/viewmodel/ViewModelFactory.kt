/*
 * Builds RepositoryViewModel or HomeViewModel, trying them in that order by isAssignableFrom. Any
 * other class throws IllegalArgumentException with its name appended.
 */
package app.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.login.viewmodel.RepositoryViewModel
import app.rpg.repository.flow.HomeRepository
import app.util.crypto.StringDecryptor

class ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Fetched on every create call, before the class check, so a rejected class still triggers
        // it.
        val repository = HomeRepository.Companion.get()
        return when {
            modelClass.isAssignableFrom(RepositoryViewModel::class.java) -> {
                RepositoryViewModel(repository)
            }
            modelClass.isAssignableFrom(HomeViewModel::class.java) -> {
                HomeViewModel(repository)
            }
            else -> throw IllegalArgumentException(StringDecryptor.decrypt2(byteArrayOf(), 25) + modelClass.name)
        } as T
    }
}
