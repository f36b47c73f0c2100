package app.nav.bridge

import android.content.Context
import app.base.common.android.tools.info.ListViewModel
import java.util.concurrent.Callable

/**
 * Looks up the string stored under [key], returning [defaultValue] if none is found.
 */
open class StringLookup(
    val context: Context,
    val key: String,
    val defaultValue: String
) : Callable<String> {

    override fun call(): String {
        return ListViewModel.getString(context, key, defaultValue) ?: defaultValue
    }
}
