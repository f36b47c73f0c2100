/*
 * Extends MutableLiveData so each observer added through observe then goes through syncObserver.
 * syncObserver uses reflection on LiveData's private members to find the wrapper registered for
 * that observer and overwrite one of its fields.
 */
package app.livedata.sync

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor

class ObserverSyncLiveData<T> : MutableLiveData<T>() {
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, observer)
        // Must follow super.observe, since the reflective lookup only finds an entry once the
        // observer is registered.
        syncObserver(observer)
    }

    // Looks up the wrapper registered for the observer and copies a field of this LiveData into it via reflection.
    fun syncObserver(observer: Observer<in T>) {
        try {
            val observersField = LiveData::class.java.getDeclaredField(StringDecryptor.decrypt2(byteArrayOf(), 136))
            observersField.isAccessible = true
            val observers: Any = observersField.get(this)
            val lookupMethod = observers.javaClass.getDeclaredMethod(StringDecoder.ByteStringDecoder.decode(byteArrayOf(), 109), Any::class.java)
            lookupMethod.isAccessible = true

            val entry = lookupMethod.invoke(observers, observer)
            // A result that is not a map entry counts as missing, as does an entry with a null
            // value, and both reach the throw below.
            val wrapper = if (entry is Map.Entry<*, *>) entry.value else null
            if (wrapper == null) {
                throw NullPointerException(StringDecryptor.decrypt2(byteArrayOf(), 187))
            }

            // The target field is declared on the wrapper's direct superclass, so getDeclaredField
            // is called on that class.
            val wrapperField = wrapper.javaClass.superclass!!
                    .getDeclaredField(StringDecryptor.decrypt2(byteArrayOf(), 251))
            wrapperField.isAccessible = true

            val sourceField = LiveData::class.java.getDeclaredField(StringDecryptor.decrypt2(byteArrayOf(), 86))
            sourceField.isAccessible = true
            val sourceValue = sourceField.get(this)

            // Any exception from these steps falls into the empty catch, so the observer stays
            // registered and its wrapper keeps its old value.
            wrapperField.set(wrapper, sourceValue);
        } catch (e: Exception) {
        }
    }
}
