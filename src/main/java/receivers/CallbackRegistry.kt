package receivers

import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.CopyOnWriteArrayList

/** The callbacks registered for an event source; [dispatch] hands each of them to a consumer, in the order registered. */
class CallbackRegistry<T : Any> {

    private val callbacks = CopyOnWriteArrayList<T>()

    fun register(callback: T) {
        if (!callbacks.contains(callback)) callbacks.add(callback)
    }

    fun unregister(callback: T) {
        callbacks.remove(callback)
    }

    fun dispatch(consumer: Consumer<T>) {
        callbacks.forEach { consumer.accept(it) }
    }
}
