/*
 * Factory that builds only PhraseViewModel and throws IllegalArgumentException for any other
 * requested class.
 */
package app.feed.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.util.crypto.StringDecryptor

public class AdapterFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes of PhraseViewModel, such as ViewModel itself.
        if (!modelClass.isAssignableFrom(PhraseViewModel::class.java)) {
            throw IllegalArgumentException(StringDecryptor.decrypt(byteArrayOf(), 213))
        }
        @Suppress("UNCHECKED_CAST")
        return PhraseViewModel() as T // 初始化
    }
}
