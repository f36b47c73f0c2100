/*
 * Carries one share item: its type, key, text fields, links, image url, category and tags, each a
 * mutable property with a default. It implements Parcelable, but writeToParcel emits a single int,
 * and CREATOR reads that int back and builds a fresh instance. A parcelled object therefore
 * arrives with every field at its default. toString joins selected fields between decoded labels.
 */
package app.social.model

import android.os.Parcel
import android.os.Parcelable
import app.auth.settings.Consumer
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor

class ShareData : Parcelable {
    var type: Int = 0
    var key: ShareKey? = null

    var label: String? = null

    var title: String? = null

    var subtitle: String? = null

    var summary: String? = null

    var content: String? = null

    var url: String? = null
    var link: String? = null

    var imageUrl: String = StringDecoder.decode(byteArrayOf(), 32)

    var category: String? = null

    var tags: MutableList<String>? = null

    @Transient
    var views: Consumer<ShareViews>? = null

    var enabled: Boolean = false

    class Options

    var checked: Boolean = false

    fun reserveString(value: String?) {
        // No-op.
    }

    fun reserveLong(value: Long) {
        // No-op.
    }

    fun reserveDouble(value: Double) {
        // No-op.
    }

    // Only a marker value is written; the fields are not parcelled.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun toString() =
        StringDecryptor.decrypt(byteArrayOf(), 71) + type +
                StringDecryptor.decrypt(byteArrayOf(), 252) + url +
                StringDecoder.decode(byteArrayOf(), 113) + label +
                StringDecoder.decode(byteArrayOf(), 128) + summary +
                StringDecryptor.decrypt(byteArrayOf(), 240) + category +
                StringDecoder.decode(byteArrayOf(), 111) + tags +
                StringDecoder.decode(byteArrayOf(), 239) + link + ")"

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareData> = object : Parcelable.Creator<ShareData> {
            override fun createFromParcel(input: Parcel): ShareData {
                // Reads the marker that writeToParcel wrote, which keeps the parcel position in
                // step, and ignores its value.
                input.readInt()
                return ShareData()
            }

            override fun newArray(size: Int): Array<ShareData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
