/*
 * Models a playlist as a list of groups, each with a start time and a list of items carrying an
 * index, title, url, enabled flag and duration. All three levels use structural equality, so
 * comparing two playlists compares every group and, through ArrayList equals, every item in list
 * order. Item's enabled and duration are var fields, so changing them changes that item's equality
 * and hash code.
 */
package app.data.model.playlist

import app.remote.json.Timestamped
import app.util.crypto.text.codec.StringDecoder
import app.util.crypto.StringDecryptor

class Playlist(

    val groups: ArrayList<Group>,

) : Timestamped() {

    override fun touch() = super.touch()


    override fun equals(other: Any?): Boolean {
        return this === other ||
                (other is Playlist &&
                        groups == other.groups)
    }

    override fun hashCode(): Int {
        // Hash depends only on groups, matching equals; inherited Timestamped state plays no part
        // in either.
        return groups.hashCode()
    }

    override fun toString(): String {
        return StringDecoder.decrypt(byteArrayOf(), 106) + groups +
                StringDecoder.decrypt(byteArrayOf(), 246)
    }


    class Group(

        val startTime: Long,
        val items: ArrayList<Item>,

    ) {

        override fun equals(other: Any?): Boolean {
            return this === other ||
                    (other is Group &&
                            startTime == other.startTime &&
                            items == other.items)
        }

        override fun hashCode(): Int {
            // ArrayList hash follows element order, so the same items in a different order usually
            // give a different group hash, just as equals treats them as different.
            return (startTime.hashCode() * 31 + items.hashCode())
        }

        override fun toString(): String {
            return StringDecryptor.decrypt(byteArrayOf(), 98) + startTime +
                    StringDecoder.decrypt(byteArrayOf(), 174) + items +
                    StringDecoder.decrypt(byteArrayOf(), 221)
        }


        class Item (

            val index: Int,
            val title: String,
            val url: String,
            var enabled: Boolean,

            var duration: Long = 0,

        ) {

            override fun equals(other: Any?): Boolean {
                return this === other ||
                        (other is Item &&
                            index == other.index &&
                            title == other.title &&
                            url == other.url &&
                            enabled == other.enabled &&
                            duration == other.duration)
            }

            override fun hashCode(): Int {
                // The Boolean enters as 1 or 0, so a true flag adds 1 before the last multiply by
                // 31, and then the duration hash is added.
                return (((index * 31 + title.hashCode()) *31 + url.hashCode()) *31 +
                        (if (enabled) 1 else 0)) *31 + duration.hashCode()
            }

            override fun toString(): String {
                return StringDecryptor.decrypt(byteArrayOf(), 111) + index +
                        StringDecryptor.decrypt(byteArrayOf(), 36) + title +
                        StringDecryptor.decrypt(byteArrayOf(), 242) + url +
                        StringDecoder.decrypt(byteArrayOf(), 94) + enabled +
                        StringDecryptor.decrypt(byteArrayOf(), 9) + duration +
                        StringDecoder.decrypt(byteArrayOf(), 59)
            }
        }
    }
}
