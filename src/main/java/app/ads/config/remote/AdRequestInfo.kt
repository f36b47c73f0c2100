/*
 * Holds an ad request's fields, which Gson fills from the JSON keys dpId, url, taskid and model.
 * Gson writes the fields directly, so the private setters and private fields do not block parsing.
 */
package app.ads.config.remote

import com.google.gson.annotations.SerializedName
import app.util.crypto.StringDecryptor

class AdRequestInfo {

    @SerializedName("dpId")
    var dpId: String = ""
        private set

    @SerializedName("url")
    private var url: String = ""

    /**
     * The JSON key is lowercase "taskid", so only this annotation links it to taskId.
     */
    @SerializedName("taskid")
    private var taskId: String = ""

    @SerializedName("model")
    var model: String = StringDecryptor.decrypt2(byteArrayOf(), 19)
        private set

    companion object {
        init {
            // Decoded values are not used
            StringDecryptor.decrypt2(byteArrayOf(), 52)
            StringDecryptor.decrypt2(byteArrayOf(), 234)
            StringDecryptor.decrypt2(byteArrayOf(), 82)
        }
    }
}
