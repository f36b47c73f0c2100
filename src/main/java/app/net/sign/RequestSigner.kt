/*
 * Builds signed, base64url-encoded parameter strings. A caller gathers pairs, usually from
 * collectDeviceParams, and hands them to signParams or signParamsSimple. That method sorts them by
 * key, joins the non-empty ones into a query string, and MD5-hashes it together with a decoded
 * constant and the session's appKey. It then appends the hex digest, and in signParams a type
 * pair, before encoding the whole string. The caller's list is changed in place, so signing it a
 * second time would also hash the earlier appended pairs.
 */
package app.net.sign

import java.util.Comparator
import okio.ByteString.Companion.encodeUtf8
import app.cache.debug.AppSession
import app.util.crypto.string.codec.StringDecoder
import app.util.crypto.StringDecryptor

object RequestSigner {

    /**
     * Orders pairs by key with nulls last; sortWith is stable, so pairs with equal keys keep their
     * relative order.
     */
    @JvmField
    val PAIR_KEY_COMPARATOR = Comparator<Pair<String, String>?> { a, b ->
        when {
            a == null && b == null -> 0
            a == null -> 1
            b == null -> -1
            else -> a.first.compareTo(b.first)
        }
    }

    /**
     * 签名并返回 base64
     */
    fun signParams(
        isChange: Boolean,
        queryParams: MutableList<Pair<String, String>>
    ): String {
        // Sorting first makes the hashed string independent of the order in which pairs were
        // added.
        queryParams.sortWith(PAIR_KEY_COMPARATOR)
        val headers = AppSession.getAppContext()
        val query = buildQueryString(queryParams)
        // Pairs with an empty key or value are dropped by buildQueryString, so they never affect
        // the digest.
        val signature = (query + StringDecoder.decode(byteArrayOf(), 18) + headers.appKey).encodeUtf8().md5()
            .hex()
        // Appended after hashing, so the signature is excluded from its own digest; with no
        // re-sort it stays after the sorted pairs.
        queryParams += StringDecryptor.decrypt2(byteArrayOf(), 132) to signature
        // isChange selects which of two decoded values becomes the type pair's value.
        val type = if (isChange)
            StringDecryptor.decrypt2(
                byteArrayOf(), 33
            )
        else
            StringDecoder.decode(
                byteArrayOf(), 162
            )
        queryParams += StringDecoder.decode(
            byteArrayOf(), 172
        ) to type
        // Re-joins the list, now ending with the signature and type pairs, and returns its
        // URL-safe base64.
        return buildQueryString(queryParams).encodeUtf8().base64Url()
    }

    /**
     * For example, [(a,1),(b,""),(c,3)] yields a=1 and c=3 joined by the decoded separator, with b
     * skipped.
     */
    fun buildQueryString(list: List<Pair<String, String>>) =
        list.asSequence().filter(NonEmptyPairFilter)
            .joinToString(
                separator = StringDecryptor.decrypt2(
                    byteArrayOf(), 47
                ), transform = PairFormatter
            )

    /**
     * 签名并返回 base64（不附加类型参数）
     */
    fun signParamsSimple(queryParams: MutableList<Pair<String, String>>): String {
        // Same flow as signParams but with a different decoded constant in the hash, a different
        // signature key and no type pair.
        queryParams.sortWith(PAIR_KEY_COMPARATOR)
        val headers = AppSession.getAppContext()
        val query = buildQueryString(queryParams)
        val signature = (
            query + StringDecryptor.decrypt2(
                byteArrayOf(), 3
            ) + headers.appKey
        ).encodeUtf8().md5().hex()

        queryParams += StringDecoder.decode(
            byteArrayOf(), 141
        ) to signature
        return buildQueryString(queryParams).encodeUtf8().base64Url()
    }

    /**
     * Returns a new mutable list on each call so the signers can sort and append to it; the
     * millisecond timestamp pair changes the signature between calls.
     */
    fun collectDeviceParams(): MutableList<Pair<String, String>> {
        val util = AppSession
        val appContext = util.getAppContext()

        return mutableListOf(
            StringDecoder.decode(
                byteArrayOf(), 167
            ) to appContext.sdkVersion,
            StringDecoder.decode(
                byteArrayOf(), 208
            ) to appContext.token,
            StringDecoder.decode(
                byteArrayOf(), 23
            ) to appContext.appId,
            StringDecoder.decode(
                byteArrayOf(), 31
            ) to appContext.projectId,
            StringDecoder.decode(
                byteArrayOf(), 31
            ) to StringDecoder.decode(
                byteArrayOf(), 7
            ),
            StringDecoder.decode(
                byteArrayOf(), 185
            ) to System.currentTimeMillis().toString(),
            StringDecryptor.decrypt2(
                byteArrayOf(), 159
            ) to appContext.channel,
            StringDecoder.decode(
                byteArrayOf(), 74
            ) to appContext.deviceId,
            StringDecoder.decode(
                byteArrayOf(), 141
            ) to appContext.oaid,
            StringDecryptor.decrypt2(
                byteArrayOf(), 198
            ) to appContext.lsn,
            StringDecoder.decode(
                byteArrayOf(), 212
            ) to util.getSessionValue()
        )
    }
}
