package app.home.viewmodel

import app.model.key.ItemKey
import app.rpg.repository.flow.HomeRepository

class HomeStore : ItemKey() {
    private val repository: HomeRepository = HomeRepository.Companion.get()
}
