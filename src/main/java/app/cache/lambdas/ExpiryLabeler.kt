package app.cache.lambdas

import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import io.reactivex.rxjava3.functions.Function
import kotlin.math.abs

class ExpiryLabeler(
    private val ttl: Long,
    private val prefix: String,
) : Function<Long, String> {
    override fun apply(storedAt: Long): String {
        // Fresh only when a positive TTL is set and the entry is younger than it (in seconds)
        val isFresh = ttl > 0 && abs(System.currentTimeMillis() - storedAt) / 1000 < ttl
        val state = if (isFresh) StringDecoder.decode(byteArrayOf(), 79) else StringDecoder.decode(byteArrayOf(), 203)
        return "${prefix}${StringDecryptor.decrypt(byteArrayOf(), 159)}${if (ttl != -1L) ttl.toString() else StringDecryptor.decrypt(byteArrayOf(), 36)}${StringDecryptor.decrypt(byteArrayOf(), 87)}$state"
    }
}
