/*
 * Reads three Gson-mapped string settings for golden egg drops and exposes them through Clock.
 * getMinute returns the parsed limit, and getHour picks a new random value between min and max on
 * every call. Absent or unparsable strings fall back to built-in defaults, and equals and hashCode
 * work on the unparsed strings.
 */
package app.ads.model

import kotlin.random.Random
import time.Clock
import app.util.text.codec.crypto.StringDecoder
import app.util.text.codec.crypto.TextDecoder
import com.google.gson.annotations.SerializedName

class GoldenEggDrop : BaseAdConfig(), Clock {
  @SerializedName("goldenEgg_min")
  private var minCount: String? = null

  @SerializedName("goldenEgg_limit")
  private var limitCount: String? = null

  @SerializedName("goldenEgg_max")
  private var maxCount: String? = null

  override fun getMinute(): Int {
    // With no limit, or a non-numeric one, the limit is 3.
    return limitCount?.let { it.toIntOrNull() } ?: 3
  }

  override fun getHour(): Int {
    val max = (maxCount?.let { it.toIntOrNull() } ?: 30)
    // The range includes both ends, so the defaults 20..30 give one of 11 values; a min above max
    // makes the range empty and random throws.
    val min = (minCount?.let { it.toIntOrNull() } ?: 20)
    return (min..max).random(Random.Default)
  }

  override fun getTimeMillis(): Long {
    return 0
  }

  override fun equals(other: Any?): Boolean = when {
    this === other -> true
    other !is GoldenEggDrop -> false
    // Compares raw strings, so "20" and "020" differ even though both parse to 20.
    maxCount == other.maxCount && minCount == other.minCount && limitCount == other.limitCount -> true
    else -> false
  }

  override fun hashCode(): Int {
    var result = maxCount?.hashCode() ?: 0
    result = 31 * result + (minCount?.hashCode() ?: 0)
    result = 31 * result + (limitCount?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      StringDecoder.decode(byteArrayOf(), 238) + maxCount + TextDecoder.decode(byteArrayOf(), 245) +
          minCount + StringDecoder.decode(byteArrayOf(), 241) + limitCount +
          TextDecoder.decode(byteArrayOf(), 182)

  class Marker
}
