package app.home.viewmodel

import androidx.lifecycle.ViewModel as ItemKey
import app.rpg.repository.flow.HomeRepository

class HomeStore : ItemKey() {
    private val repository: HomeRepository = HomeRepository.Companion.get()
}
