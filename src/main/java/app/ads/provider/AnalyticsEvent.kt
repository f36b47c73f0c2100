/*
 * Holds one analytics record as four Gson-serialized fields that are read back only through
 * getters and match helpers. Equality, hashing and the string form all cover the same four fields,
 * so two events with identical values compare equal and hash alike.
 */
package app.ads.provider

import app.secure.strings.codec.core.StringCipher
import app.secure.strings.codec.core.StringDecoder
import com.google.gson.annotations.SerializedName

class AnalyticsEvent(

    @SerializedName("atCtr")
    private var atCtr: String? = null,

    @SerializedName("atTime")
    private var atTime: Long = 0L,

    @SerializedName("reportCtr")
    private var reportCtr: String? = StringDecoder.decode(byteArrayOf(), 210),

    @SerializedName("actType")
    private var actType: String = StringCipher.decode(byteArrayOf(), 95)
) {
    fun hasAtCtr(): Boolean = atCtr == StringCipher.decode(byteArrayOf(), 78)

    fun hasReportCtr(): Boolean = reportCtr == StringDecoder.decode(byteArrayOf(), 211)

    fun getAtCtr(): String? = atCtr

    fun getAtTime(): Long = atTime

    fun getReportCtr(): String? = reportCtr

    fun getActType(): String = actType


    /**
     * A non-numeric actType, such as "1.5" or a blank value, makes toInt throw, and the catch
     * turns that into 0, so a result of 0 can mean either a literal "0" or unparsable input.
     */
    fun getActTypeInt(): Int = try {
        actType.toInt()
    } catch (e: Exception) {
        0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is AnalyticsEvent) {
            return atCtr == other.atCtr
                    && atTime == other.atTime
                    && reportCtr == other.reportCtr
                    && actType == other.actType
        }
        return false
    }

    override fun hashCode(): Int {
        // Each field is folded in with a multiplier of 31; Kotlin's nullable hashCode gives 0 for
        // a null atCtr or reportCtr, so null fields do not throw here.
        var h = atCtr.hashCode()
        h = 31 * h + atTime.hashCode()
        h = 31 * h + reportCtr.hashCode()
        h = 31 * h + actType.hashCode()
        return h
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 32) + atCtr + StringDecoder.decode(byteArrayOf(), 111) + atTime + StringCipher.decode(byteArrayOf(), 151) + reportCtr + StringDecoder.decode(byteArrayOf(), 155) + actType + StringDecoder.decode(byteArrayOf(), 209)
    }
}
