package com.mc.cpyr.rpg.main.ui.mine

import androidx.lifecycle.Observer

// Observer that ignores every value it receives
object IntObserver : Observer<Int> {
    override fun onChanged(t: Int?) {
    }

}
