/*
 * Maps a string key to a string value through five lookup groups nested in one object. The outer
 * resolve hands the key to each group in a fixed sequence and returns the first non-null answer.
 * Inside a group, the key's hashCode selects at most one case. That case turns a stored byte array
 * and an integer into text through one of two decoders. Only when that text equals the key does it
 * return the matching StringDecoder value. None of the objects declares a field, so a lookup
 * depends only on the key and on the called decoders.
 */
package app.ads.provider

import app.text.decode.StringDecoder
import app.util.crypto.ByteStringDecoder
import app.util.crypto.StringDecryptor

/**
 * Resolves short keys to string values by asking each group of keys in turn.
 * Returns null when no group knows the key.
 */
object KeyResolver {

    /**
     * The hash labels used by the five groups do not overlap, so a key can reach a matching case
     * in at most one group. The chaining order only decides how many groups are scanned before
     * that one. A group also yields null when its hash matches but the decoded text differs. The
     * chain then continues and, since no other group holds that hash, ends in null.
     */
    fun resolve(key: String): String? {
        // For a key whose hashCode is 3058, SingleCharResolver has no such label and returns null.
        // TwoCharResolver compares the key with its decoded text. On a mismatch,
        // ThreeCharResolver, FourCharResolver and FiveCharResolver also return null, so resolve
        // returns null.
        return SingleCharResolver.resolve(key)
            ?: TwoCharResolver.resolve(key)
            ?: ThreeCharResolver.resolve(key)
            ?: FourCharResolver.resolve(key)
            ?: FiveCharResolver.resolve(key)
    }

    // Each resolver only decodes and compares the key whose hash matches.
    object SingleCharResolver {
        fun resolve(key: String): String? {
            // Switching on hashCode first narrows the key to one candidate cheaply. The equality
            // test inside each case is still needed because different strings can share a hash.
            when (key.hashCode()) {
                // The if has no else branch, so a failed comparison leaves the when and reaches
                // the return null below instead of trying another case.
                97 -> if (key == ByteStringDecoder.decrypt(byteArrayOf(-71), 216)) return StringDecoder.valueForHash97()
                98 -> if (key == ByteStringDecoder.decrypt(byteArrayOf(114), 16)) return StringDecoder.valueForHash98()
                99 -> if (key == StringDecryptor.decrypt(byteArrayOf(), 247)) return StringDecoder.valueForHash99()
                100 -> if (key == StringDecryptor.decrypt(byteArrayOf(), 133)) return StringDecoder.valueForHash100()
            }
            // Reached when no label matches or when the comparison fails. Null here tells the
            // caller to try the next group.
            return null
        }
    }

    object TwoCharResolver {
        fun resolve(key: String): String? {
            // This group holds two separate label ranges. A new entry needs a hash not already
            // used here or in any other group. A repeat within this when would never run, because
            // Kotlin takes the first matching branch. A repeat in a later group would be shadowed
            // whenever an earlier group answers the key.
            when (key.hashCode()) {
                101 -> if (key == StringDecryptor.decrypt(byteArrayOf(), 186)) return StringDecoder.valueForHash101()
                102 -> if (key == StringDecryptor.decrypt(byteArrayOf(), 248)) return StringDecoder.valueForHash102()
                103 -> if (key == StringDecryptor.decrypt(byteArrayOf(), 62)) return StringDecoder.valueForHash103()
                // Cases alternate between ByteStringDecoder and StringDecryptor, each given a byte
                // array and an int. When editing an entry, keep its decoder, array and int
                // together, since the compared text comes from all three.
                104 -> if (key == ByteStringDecoder.decrypt(byteArrayOf(-124), 236)) return StringDecoder.valueForHash104()
                105 -> if (key == ByteStringDecoder.decrypt(byteArrayOf(69), 44)) return StringDecoder.valueForHash105()
                106 -> if (key == StringDecryptor.decrypt(byteArrayOf(), 217)) return StringDecoder.valueForHash106()
                107 -> if (key == StringDecryptor.decrypt(byteArrayOf(), 236)) return StringDecoder.valueForHash107()
                108 -> if (key == ByteStringDecoder.decrypt(byteArrayOf(16), 124)) return StringDecoder.valueForHash108()
                109 -> if (key == ByteStringDecoder.decrypt(byteArrayOf(26), 119)) return StringDecoder.valueForHash109()
                110 -> if (key == ByteStringDecoder.decrypt(byteArrayOf(108), 2)) return StringDecoder.valueForHash110()
                111 -> if (key == StringDecryptor.decrypt(byteArrayOf(), 246)) return StringDecoder.valueForHash111()
                112 -> if (key == StringDecryptor.decrypt(byteArrayOf(), 173)) return StringDecoder.valueForHash112()
                113 -> if (key == ByteStringDecoder.decrypt(byteArrayOf(-58), 183)) return StringDecoder.valueForHash113()
                114 -> if (key == StringDecryptor.decrypt(byteArrayOf(), 16)) return StringDecoder.valueForHash114()
                115 -> if (key == StringDecryptor.decrypt(byteArrayOf(), 94)) return StringDecoder.valueForHash115()
                116 -> if (key == StringDecryptor.decrypt(byteArrayOf(), 56)) return StringDecoder.valueForHash116()
                117 -> if (key == ByteStringDecoder.decrypt(byteArrayOf(22), 99)) return StringDecoder.valueForHash117()
                118 -> if (key == ByteStringDecoder.decrypt(byteArrayOf(-36), 170)) return StringDecoder.valueForHash118()
                119 -> if (key == StringDecryptor.decrypt(byteArrayOf(), 186)) return StringDecoder.valueForHash119()
                120 -> if (key == StringDecryptor.decrypt(byteArrayOf(), 127)) return StringDecoder.valueForHash120()
                121 -> if (key == StringDecryptor.decrypt(byteArrayOf(), 45)) return StringDecoder.valueForHash121()
                122 -> if (key == ByteStringDecoder.decrypt(byteArrayOf(-125), 249)) return StringDecoder.valueForHash122()
                3056 -> if (key == StringDecryptor.decrypt(byteArrayOf(), 5)) return StringDecoder.valueForHash3056()
                3057 -> if (key == ByteStringDecoder.decrypt(byteArrayOf(-101, -87), 250)) return StringDecoder.valueForHash3057()
                3058 -> if (key == StringDecryptor.decrypt(byteArrayOf(), 170)) return StringDecoder.valueForHash3058()
                3059 -> if (key == ByteStringDecoder.decrypt(byteArrayOf(-112, -92), 241)) return StringDecoder.valueForHash3059()
                3060 -> if (key == ByteStringDecoder.decrypt(byteArrayOf(), 199)) return StringDecoder.valueForHash3060()
                3061 -> if (key == ByteStringDecoder.decrypt(byteArrayOf(), 22)) return StringDecoder.valueForHash3061()
                3062 -> if (key == ByteStringDecoder.decrypt(byteArrayOf(), 9)) return StringDecoder.valueForHash3062()
                3063 -> if (key == StringDecryptor.decrypt(byteArrayOf(), 6)) return StringDecoder.valueForHash3063()
                3064 -> if (key == StringDecryptor.decrypt(byteArrayOf(), 138)) return StringDecoder.valueForHash3064()
                3087 -> if (key == StringDecryptor.decrypt(byteArrayOf(), 248)) return StringDecoder.valueForHash3087()
                3088 -> if (key == ByteStringDecoder.decrypt(byteArrayOf(-46, -32), 176)) return StringDecoder.valueForHash3088()
                3118 -> if (key == ByteStringDecoder.decrypt(byteArrayOf(), 194)) return StringDecoder.valueForHash3118()
                3119 -> if (key == ByteStringDecoder.decrypt(byteArrayOf(7, 53), 100)) return StringDecoder.valueForHash3119()
                3149 -> if (key == StringDecryptor.decrypt(byteArrayOf(), 131)) return StringDecoder.valueForHash3149()
                3150 -> if (key == StringDecryptor.decrypt(byteArrayOf(), 255)) return StringDecoder.valueForHash3150()
                3180 -> if (key == StringDecryptor.decrypt(byteArrayOf(), 55)) return StringDecoder.valueForHash3180()
                3181 -> if (key == ByteStringDecoder.decrypt(byteArrayOf(-128, -78), 229)) return StringDecoder.valueForHash3181()
                3211 -> if (key == ByteStringDecoder.decrypt(byteArrayOf(), 157)) return StringDecoder.valueForHash3211()
                3212 -> if (key == ByteStringDecoder.decrypt(byteArrayOf(-127, -77), 231)) return StringDecoder.valueForHash3212()
                3242 -> if (key == ByteStringDecoder.decrypt(byteArrayOf(), 82)) return StringDecoder.valueForHash3242()
                3243 -> if (key == StringDecryptor.decrypt(byteArrayOf(), 243)) return StringDecoder.valueForHash3243()
                3273 -> if (key == StringDecryptor.decrypt(byteArrayOf(), 163)) return StringDecoder.valueForHash3273()
                3304 -> if (key == ByteStringDecoder.decrypt(byteArrayOf(-57, -10), 174)) return StringDecoder.valueForHash3304()
                3335 -> if (key == ByteStringDecoder.decrypt(byteArrayOf(-56, -7), 162)) return StringDecoder.valueForHash3335()
                3366 -> if (key == StringDecryptor.decrypt(byteArrayOf(), 171)) return StringDecoder.valueForHash3366()
                3397 -> if (key == StringDecryptor.decrypt(byteArrayOf(), 225)) return StringDecoder.valueForHash3397()
                3428 -> if (key == StringDecryptor.decrypt(byteArrayOf(), 245)) return StringDecoder.valueForHash3428()
            }
            return null
        }
    }

    object ThreeCharResolver {
        fun resolve(key: String): String? {
            when (key.hashCode()) {
                // The decoder is called on every lookup that reaches this case. The key is
                // compared by value with ==, so string identity does not matter.
                3459 -> if (key == ByteStringDecoder.decrypt(byteArrayOf(75, 122), 37)) return StringDecoder.valueForHash3459()
                3490 -> if (key == ByteStringDecoder.decrypt(byteArrayOf(), 133)) return StringDecoder.valueForHash3490()
                3521 -> if (key == StringDecryptor.decrypt(byteArrayOf(), 166)) return StringDecoder.valueForHash3521()
            }
            return null
        }
    }

    object FourCharResolver {
        fun resolve(key: String): String? {
            when (key.hashCode()) {
                3552 -> if (key == ByteStringDecoder.decrypt(byteArrayOf(), 11)) return StringDecoder.valueForHash3552()
                3583 -> if (key == ByteStringDecoder.decrypt(byteArrayOf(-108, -91), 230)) return StringDecoder.valueForHash3583()
            }
            return null
        }
    }

    object FiveCharResolver {
        fun resolve(key: String): String? {
            when (key.hashCode()) {
                3614 -> if (key == StringDecryptor.decrypt(byteArrayOf(), 117)) return StringDecoder.valueForHash3614()
                3645 -> if (key == ByteStringDecoder.decrypt(byteArrayOf(), 140)) return StringDecoder.valueForHash3645()
            }
            // This is the last group in the chain, so a null from here is the null that
            // KeyResolver.resolve returns.
            return null
        }
    }
}
