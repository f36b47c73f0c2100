/*
 * ViewModel that takes the shared HomeRepository from HomeRepository.Companion.get() when
 * constructed.
 */
package app.home.viewmodel

import androidx.lifecycle.ViewModel
import app.rpg.repository.flow.HomeRepository

class HomeStore : ViewModel() {
    private val repository: HomeRepository = HomeRepository.Companion.get()
}
