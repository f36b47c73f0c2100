/*
 * Pairs a key id with a secret as an immutable value that can pass through a Parcel. writeToParcel
 * and createFromParcel must keep the same order, id first and then secret. equals and hashCode
 * both use the two fields, so equal keys hash alike.
 */
package app.social.model

import android.os.Parcel
import android.os.Parcelable
import app.util.crypto.StringDecoder

class ShareKey(val keyId: String, val keySecret: String) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(keyId)
        dest.writeString(keySecret)
    }

    override fun toString() = StringDecoder.decode(byteArrayOf(), 166) +
            (keyId
                    + StringDecoder.decode(byteArrayOf(), 106)) +
            keySecret + ")"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareKey) return false

        if (keyId != other.keyId) return false
        if (keySecret != other.keySecret) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the two hashes with the usual multiplier of 31, so swapping the id and the
        // secret generally gives a different hash.
        var result = keyId.hashCode()
        result = 31 * result + keySecret.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareKey> = object : Parcelable.Creator<ShareKey> {
            override fun createFromParcel(parcel: Parcel): ShareKey {
                // The !! requires both strings to be present, so a parcel with null in either slot
                // throws NullPointerException here.
                return ShareKey(
                    parcel.readString()!!, parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ShareKey?> {
                return arrayOfNulls(size)
            }
        }
    }
}
