package app.cache.lambdas.items

import android.content.Context
import app.cache.lambdas.BaseConsoleFragment
import app.cache.util.AppContextHolder

/** The console's entries, as ConsoleFragment names them: [BaseConsoleFragment.Item]. */
typealias ConsoleItem = BaseConsoleFragment.Item

/** A console entry whose text is [getText], read with the app's [context]. */
abstract class SectionBase(title: CharSequence) : BaseConsoleFragment.Item(title) {

    val context: Context get() = AppContextHolder.context()

    abstract suspend fun getText(): CharSequence

    override suspend fun load(): CharSequence = getText()
}
