package app.ads.model

import app.util.text.codec.crypto.StringDecoder
import app.util.text.codec.crypto.TextDecoder
import com.google.gson.annotations.SerializedName as oO00OO00

class WithdrawHistory {
  @oO00OO00("res")
  var resultCode: Int = 0
    private set

  @oO00OO00("daily")
  var dailyLimit: Int = 0
    private set

  @oO00OO00("code")
  var code: Int = 0
    private set

  @oO00OO00("timestamp")
  private var timestamp: String? = null

  @oO00OO00("amount")
  var amount: Int = 0
    private set

  @oO00OO00("message")
  var message: String = ""
    private set

  @oO00OO00("amountDay")
  var amountDay: String = TextDecoder.decode(byteArrayOf(), 69)
    private set

  @oO00OO00("withdrawHistory")
  var withdrawHistory: List<WithdrawRecord>? = null
    private set

  class WithdrawRecord {
    @oO00OO00("date")
    var date: String? = null
      private set

    @oO00OO00("orderId")
    private var orderId: String? = null

    @oO00OO00("amount")
    var amount: String? = null
      private set

    @oO00OO00("desc")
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
