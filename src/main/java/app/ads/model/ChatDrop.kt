/*
 * Reads three Gson-mapped string settings for chat drops and exposes them as numbers through the
 * Clock interface. getMinute yields the limit, and getHour draws a new random count between min
 * and max on each call. Missing or non-numeric values fall back to fixed defaults, while equality
 * and hashing compare the raw strings.
 */
package app.ads.model

import kotlin.random.Random
import time.Clock
import app.util.text.codec.crypto.StringDecoder
import app.util.text.codec.crypto.TextDecoder
import com.google.gson.annotations.SerializedName

class ChatDrop : BaseAdConfig(), Clock {
  @SerializedName("chat_min")
  private var minCount: String? = null

  @SerializedName("chat_limit")
  private var limitCount: String? = null

  @SerializedName("chat_max")
  private var maxCount: String? = null

  override fun getMinute(): Int {
    // A value such as "ten" fails toIntOrNull and gives 10, the same as null.
    return limitCount?.let { it.toIntOrNull() } ?: 10
  }

  override fun getHour(): Int {
    // Both bounds are inclusive, so the defaults draw from 30..50, one of 21 values; if min parses
    // higher than max the range is empty and random throws.
    val max = (maxCount?.let { it.toIntOrNull() } ?: 50)
    val min = (minCount?.let { it.toIntOrNull() } ?: 30)
    return (min..max).random(Random.Default)
  }

  override fun getTimeMillis(): Long {
    return 0
  }

  override fun equals(other: Any?): Boolean {
    return when {
      this === other -> true
      other !is ChatDrop -> false
      maxCount == other.maxCount && minCount == other.minCount && limitCount == other.limitCount -> true
      else -> false
    }
  }

  override fun hashCode(): Int {
    var result = maxCount?.hashCode() ?: 0
    result = 31 * result + (minCount?.hashCode() ?: 0)
    result = 31 * result + (limitCount?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      TextDecoder.decode(byteArrayOf(), 137) + maxCount + StringDecoder.decode(byteArrayOf(), 102) +
          minCount + StringDecoder.decode(byteArrayOf(), 229) + limitCount +
          StringDecoder.decode(byteArrayOf(), 139)

  class Marker
}
