package com.redpacket.main.data.source.amount

import androidx.lifecycle.MutableLiveData

/** The amount the chat list shows (the packets' total, in tickets); the award detail's result sets it. */
object AmountRepository {
    val amount = MutableLiveData<Int>()
}
