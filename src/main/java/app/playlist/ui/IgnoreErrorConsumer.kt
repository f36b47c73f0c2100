package app.playlist.ui

import io.reactivex.rxjava3.functions.Consumer

// Swallows load errors without any handling.
object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {}
}
