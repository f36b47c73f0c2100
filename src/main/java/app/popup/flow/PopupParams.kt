/*
 * Carries the settings for one popup flow between Android components as a Parcelable. Identity
 * rests only on the three constructor values: equals and hashCode compare flowType, fullscreen and
 * sceneKey, so two instances that differ in any mutable field still count as equal. writeToParcel
 * and CREATOR.createFromParcel must handle the fields in the same order and with the same types. A
 * field added to one must be added to the other at the same position.
 */
package app.popup.flow

import android.os.Parcel
import android.os.Parcelable

import app.ads.provider.RemoteConfigStore
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor

class PopupParams(
    val flowType: Int,
    val fullscreen: Boolean,
    val sceneKey: String
) : Parcelable {

    var from: String = ""
    var param: String = ""

    var pageId: String? = null
    var pageTitle: String? = null
    var sceneName: String? = null

    var sourceTag: String? = null
    var extraTag: String = ""

    var finishOnBack: Boolean = false

    var flowKey: String = ""
    /**
     * Both retry bounds are read from the remote config each time an instance is built, and fall
     * back to 3 and 5 when the config or its banner section is absent. createFromParcel later
     * overwrites them with the sender's values.
     */
    var minRetries: Int = RemoteConfigStore.getConfig()?.bannerConfig?.getReadShareCount() ?: 3
    var maxRetries: Int = RemoteConfigStore.getConfig()?.bannerConfig?.getReadRetryCount() ?: 5

    var extras: Map<String, String>? = null

    var url: String? = null
    var title: String? = null
    var description: String? = null
    var retryCount: Int = 0

    /**
     * Returns a new map holding a copy of extras, or an empty map when extras is null, with param
     * stored under a fixed key. Extras itself is left unchanged, and an existing entry under that
     * key is replaced.
     */
    fun withSourceExtras(): MutableMap<String, String> {
        return (extras?.toMutableMap() ?: mutableMapOf()).apply {
            put(StringDecoder.decode(byteArrayOf(), 243), param)
        }
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PopupParams) return false
        return flowType == other.flowType && fullscreen == other.fullscreen && sceneKey == other.sceneKey
    }

    override fun hashCode(): Int {
        var result = flowType
        // The boolean is folded in as 1 or 0 over the same fields that equals compares, so equal
        // instances hash alike.
        result = 31 * result + (if (fullscreen) 1 else 0)
        result = 31 * result + sceneKey.hashCode()
        return result
    }

    override fun toString(): String =
        StringDecoder.decode(byteArrayOf(), 174) + flowType + StringDecryptor.decrypt2(byteArrayOf(), 145) + fullscreen + StringDecoder.decode(
            byteArrayOf(),
            37
        ) + sceneKey + StringDecryptor.decrypt2(byteArrayOf(), 171)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(flowType)
        // Booleans travel as ints, 1 for true and 0 for false, and the reader treats any non-zero
        // value as true.
        dest.writeInt(if (fullscreen) 1 else 0)
        dest.writeString(sceneKey)
        dest.writeString(from)
        dest.writeString(param)
        dest.writeString(pageId)
        dest.writeString(pageTitle)
        dest.writeString(sceneName)
        dest.writeString(sourceTag)
        dest.writeString(extraTag)
        dest.writeInt(if (finishOnBack) 1 else 0)
        dest.writeString(flowKey)
        dest.writeInt(minRetries)
        dest.writeInt(maxRetries)
        // The map takes one slot between maxRetries and url, and the reader restores it with
        // readHashMap at that same position.
        dest.writeMap(extras)
        dest.writeString(url)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeInt(retryCount)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PopupParams> {
            override fun createFromParcel(parcel: Parcel): PopupParams {
                // Constructor arguments are read first, as flowType, fullscreen and sceneKey,
                // matching the first three writes. The non-null asserts on string slots mirror
                // fields declared non-null and throw if such a slot holds null.
                return PopupParams(parcel.readInt(), parcel.readInt() != 0, parcel.readString()!!).apply {
                    from = parcel.readString()!!
                    param = parcel.readString()!!
                    pageId = parcel.readString()
                    pageTitle = parcel.readString()
                    sceneName = parcel.readString()
                    sourceTag = parcel.readString()
                    extraTag = parcel.readString()!!
                    finishOnBack = parcel.readInt() != 0
                    flowKey = parcel.readString()!!
                    minRetries = parcel.readInt()
                    maxRetries = parcel.readInt()
                    @Suppress("UNCHECKED_CAST")
                    extras = parcel.readHashMap(PopupParams::class.java.classLoader) as Map<String, String>?
                    url = parcel.readString()
                    title = parcel.readString()
                    description = parcel.readString()
                    retryCount = parcel.readInt()
                }
            }

            override fun newArray(size: Int): Array<PopupParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
