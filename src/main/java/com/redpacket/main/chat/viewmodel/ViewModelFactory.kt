/*
 * Builds a new HomeViewModel on every call, whatever modelClass asks for; the cast to T is
 * unchecked.
 */
package com.redpacket.main.chat.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes the chat list's [HomeViewModel]. */
class ViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = HomeViewModel() as T
}
