package app.ads.config.remote

import com.google.gson.annotations.SerializedName as ConfigField
import app.util.crypto.StringDecryptor

class AdRequestInfo {

    @ConfigField("dpId")
    var dpId: String = ""
        private set

    @ConfigField("url")
    private var url: String = ""

    @ConfigField("taskid")
    private var taskId: String = ""

    @ConfigField("model")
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
