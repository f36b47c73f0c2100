/*
 * Gson model for up to four tab slots under the keys tab1 to tab4, each parsed as a TabInfo
 * holding the tab's type and SDK identifiers. A slot missing from the JSON stays null. TabInfo
 * implements Item, so a page loader reads its type and path. TabInfo does not override getPath, so
 * its path is null.
 */
package app.ads.config.remote

import com.google.gson.annotations.SerializedName
import app.util.crypto.ByteStringDecoder
import app.util.crypto.StringDecryptor

class TabConfig {
    /**
     * Gson matches on key names, so the order of these properties does not affect parsing.
     */
    @SerializedName("tab3")
    var thirdTab: TabInfo? = null
        private set
    
    @SerializedName("tab4")
    var fourthTab: TabInfo? = null
        private set
    
    @SerializedName("tab2")
    var secondTab: TabInfo? = null
        private set
    
    @SerializedName("tab1")
    var firstTab: TabInfo? = null
        private set
    
    companion object {
        init {
            // Decoded values are not used
            ByteStringDecoder.decode(byteArrayOf(), 74)
            StringDecryptor.decrypt2(byteArrayOf(), 97)
            StringDecryptor.decrypt2(byteArrayOf(), 185)
            StringDecryptor.decrypt2(byteArrayOf(), 146)
            ByteStringDecoder.decode(byteArrayOf(), 51)
            ByteStringDecoder.decode(byteArrayOf(), 12)
        }
    }
    
    /** What a tab's page loader reads (news.fragment.loader.FragmentLoader). */
    interface Item {
        /**
         * TabInfo narrows this to a non-null String that defaults to empty.
         */
        val type: String?
        fun getPath(): String? = null
    }

    class TabInfo : Item {
        @SerializedName("type")
        override var type: String = ""
            private set
        
        @SerializedName("sdkType")
        var sdkType: String = ""
            private set
        
        @SerializedName("sdkAppid")
        var sdkAppid: String = ""
            private set
        
        @SerializedName("sdkCode")
        var sdkCode: String = ""
            private set
        
        /**
         * The JSON key is spelled "promoteld", so only that exact key fills promoteId.
         */
        @SerializedName("promoteld")
        var promoteId: String = ""
            private set
        
        /**
         * promoteId is left out, so tabs that differ only there count as equal. A non-TabInfo
         * argument falls back to identity, which gives false.
         */
        override fun equals(other: Any?): Boolean {
            if (other is TabInfo) {
                return type == other.type &&
                        sdkType == other.sdkType &&
                        sdkAppid == other.sdkAppid &&
                        sdkCode == other.sdkCode
            }
            return super.equals(other)
        }
        
        /**
         * Hashes the same four fields as equals, using multiply-by-31 steps, so equal tabs get
         * equal hashes.
         */
        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + sdkType.hashCode()
            result = 31 * result + sdkAppid.hashCode()
            result = 31 * result + sdkCode.hashCode()
            return result
        }

        /**
         * Joins decoded labels with the fields in the order type, sdkType, sdkAppid, sdkCode,
         * promoteId.
         */
        override fun toString(): String {
            return StringDecryptor.decrypt2(byteArrayOf(), 90) + type +
                    StringDecryptor.decrypt2(byteArrayOf(), 0) + sdkType +
                    StringDecryptor.decrypt2(byteArrayOf(), 85) + sdkAppid +
                    StringDecryptor.decrypt2(byteArrayOf(), 159) + sdkCode +
                    ByteStringDecoder.decode(byteArrayOf(), 189) + promoteId +
                    ByteStringDecoder.decode(byteArrayOf(), 51)
        }
    }
}
