/*
 * Holds a Gson-mapped withdrawal response: a result code, daily limit, code, amount, message and
 * amountDay, plus an optional list of WithdrawRecord entries. Setters are private, so outside code
 * can only read these values after Gson fills the fields by reflection. timestamp has no accessor
 * here.
 */
package app.ads.model

import app.util.text.codec.crypto.StringDecoder
import app.util.text.codec.crypto.TextDecoder
import com.google.gson.annotations.SerializedName

class WithdrawHistory {
  @SerializedName("res")
  var resultCode: Int = 0
    private set

  @SerializedName("daily")
  var dailyLimit: Int = 0
    private set

  @SerializedName("code")
  var code: Int = 0
    private set

  @SerializedName("timestamp")
  private var timestamp: String? = null

  @SerializedName("amount")
  var amount: Int = 0
    private set

  @SerializedName("message")
  var message: String = ""
    private set

  @SerializedName("amountDay")
  var amountDay: String = TextDecoder.decode(byteArrayOf(), 69)
    private set

  @SerializedName("withdrawHistory")
  var withdrawHistory: List<WithdrawRecord>? = null
    private set

  /**
   * One history entry whose fields are all nullable strings, so absent keys stay null; orderId has
   * no getter but still counts in equals and hashCode.
   */
  class WithdrawRecord {
    @SerializedName("date")
    var date: String? = null
      private set

    @SerializedName("orderId")
    private var orderId: String? = null

    @SerializedName("amount")
    var amount: String? = null
      private set

    @SerializedName("desc")
    var description: String? = null
      private set

    override fun equals(other: Any?): Boolean {
      return when {
        this === other -> true
        other !is WithdrawRecord -> false
        date == other.date && amount == other.amount && description == other.description && orderId == other.orderId -> true
        else -> false
      }
    }

    override fun hashCode(): Int {
      // Hashes the same four fields that equals compares, with null counted as 0, so equal records
      // share a hash.
      var result = date?.hashCode() ?: 0
      result = 31 * result + (amount?.hashCode() ?: 0)
      result = 31 * result + (description?.hashCode() ?: 0)
      result = 31 * result + (orderId?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        StringDecoder.decode(byteArrayOf(), 169) + date + StringDecoder.decode(byteArrayOf(), 169) +
            amount + TextDecoder.decode(byteArrayOf(), 205) + description +
            StringDecoder.decode(byteArrayOf(), 220) + orderId + TextDecoder.decode(byteArrayOf(), 131)
  }
}
