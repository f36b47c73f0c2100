package com.common.ui.data

/** The awards opened in the chat so far: how many ([count]) and their total [amount]. */
data class AwardCounter(val count: Int, val amount: String)
