/*
 * Holds remote switch strings parsed from JSON, keyed by @SerializedName or ConfigAlias, and turns
 * them into Boolean checks. Each check compares a stored string with a value from StringDecryptor
 * or StringDecoder. Fields stay nullable so a missing key can be told apart. Most checks then
 * fail, but two checks count it as on. equals and hashCode cover all fifteen fields, while
 * toString shows only ten.
 */
package app.ads.config.remote

import com.google.gson.annotations.SerializedName
import app.util.crypto.strings.codec.StringDecoder
import app.util.crypto.StringDecryptor

class RemoteSwitches {
    @SerializedName("r_report")
    private var report: String? = null

    @SerializedName("r_enable")
    private var enable: String? = null

    @SerializedName("r_enable2")
    private var enableTwo: String? = null

    @SerializedName("wd")
    private var withdraw: String? = null

    @SerializedName("lottery")
    private var lottery: String? = null

    /**
     * Readable from outside but assignable only inside the class; Gson fills it by reflection.
     */
    @SerializedName("tool")
    var tool: String? = null
        private set

    @ConfigAlias("o1")
    private var option2: String? = null

    @ConfigAlias("n1")
    var option3: String? = null
        private set

    @ConfigAlias("p1")
    private var option1: String? = null

    @SerializedName("yx")
    var yxValue: String? = null
        private set

    @SerializedName("ggl")
    private var ggl: String? = null

    @SerializedName("ccy")
    private var currency: String? = null

    @SerializedName("csy")
    private var csyCode: String? = null

    @SerializedName("phone")
    private var phone: String? = null

    @SerializedName("c_enable")
    private var cEnable: String? = null

    /**
     * Kotlin == on a null field gives false here unless decode also returns null.
     */
    fun isLotteryEnabled(): Boolean = lottery == StringDecryptor.decode(
        byteArrayOf(), 77
    );

    fun isWithdrawEnabled(): Boolean
        = withdraw == StringDecryptor.decode(byteArrayOf(), 73)

    /** An empty report value is treated like a missing one. */
    fun isReportEnabled(): Boolean
        = (report.takeUnless { it.isNullOrEmpty() }) == StringDecryptor.decode(byteArrayOf(), 187)

    /** A missing value counts as enabled. */
    fun isEnableOneEnabled(): Boolean
        = enable?.let { it == StringDecryptor.decode(byteArrayOf(), 38) } ?: true

    /** A missing value counts as enabled. */
    fun isEnableTwoEnabled(): Boolean
        = enableTwo?.let { it == StringDecoder.decode(byteArrayOf(), 77) } ?: true

    /**
     * False for a null ggl unless decode returns null.
     */
    fun isGglEnabled(): Boolean
        = ggl == StringDecoder.decode(byteArrayOf(), 234)

    /**
     * False for a null option1 unless decode returns null.
     */
    fun isOptionOneEnabled(): Boolean
        = option1 == StringDecoder.decode(byteArrayOf(), 150)

    /**
     * Puts a decoded label before each of ten fields. report, enable, enableTwo, withdraw and
     * cEnable are left out, and null fields print as the text null.
     */
    override fun toString(): String
        = "${(StringDecryptor.decode(byteArrayOf(), 6))}$tool" +
        "${(StringDecoder.decode(byteArrayOf(), 49))}$option3" +
        "${(StringDecoder.decode(byteArrayOf(), 21))}$option2" +
        "${(StringDecoder.decode(byteArrayOf(), 178))}$phone" +
        "${(StringDecoder.decode(byteArrayOf(), 232))}$lottery" +
        "${(StringDecryptor.decode(byteArrayOf(), 231))}$ggl" +
        "${(StringDecoder.decode(byteArrayOf(), 0))}$currency" +
        "${(StringDecoder.decode(byteArrayOf(), 204))}$yxValue" +
        "${(StringDecoder.decode(byteArrayOf(), 146))}$option1" +
        "${(StringDecoder.decode(byteArrayOf(), 118))}$csyCode"

    /**
     * Identical references return early; otherwise every one of the fifteen fields must match by
     * value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is RemoteSwitches
            && tool == other.tool
            && option3 == other.option3
            && option2 == other.option2
            && phone == other.phone
            && ggl == other.ggl
            && currency == other.currency
            && withdraw == other.withdraw
            && lottery == other.lottery
            && yxValue == other.yxValue
            && option1 == other.option1
            && csyCode == other.csyCode
            && enable == other.enable
            && enableTwo == other.enableTwo
            && report == other.report
            && cEnable == other.cEnable
    }

    /**
     * Folds the same fifteen fields in equals order with multiplier 31, null counting as 0, so
     * equal objects hash alike. For example, with only tool set to "a", the result is 97
     * multiplied by 31 fourteen times, wrapping in Int arithmetic.
     */
    override fun hashCode(): Int {
        var result = tool?.hashCode() ?: 0
        result = 31 * result + (option3?.hashCode() ?: 0)
        result = 31 * result + (option2?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (ggl?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (withdraw?.hashCode() ?: 0)
        result = 31 * result + (lottery?.hashCode() ?: 0)
        result = 31 * result + (yxValue?.hashCode() ?: 0)
        result = 31 * result + (option1?.hashCode() ?: 0)
        result = 31 * result + (csyCode?.hashCode() ?: 0)
        result = 31 * result + (enable?.hashCode() ?: 0)
        result = 31 * result + (enableTwo?.hashCode() ?: 0)
        result = 31 * result + (report?.hashCode() ?: 0)
        result = 31 * result + (cEnable?.hashCode() ?: 0)
        return result
    }
}
