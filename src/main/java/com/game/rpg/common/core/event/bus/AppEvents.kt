package com.game.rpg.common.core.event.bus

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The RPG module's app-wide events: a count the mine page watches ([countChanged]); nothing in the code sets it yet. */
object AppEvents {
    private val count = MutableLiveData<Int>()

    fun countChanged(): LiveData<Int> = count
}
