package app.net.sign.response

import com.google.gson.annotations.SerializedName

/**
 * A reply of the config server: a status [code] (200 when it went through), a [message] and the [data].
 * Also reached as app.sdk.core.base.net.response.ApiResponse and com.app.client.appproxy.http.entity.ApiResponse.
 */
class ApiResponse<out T>(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("data")
    val data: T? = null
) {

    /** The server handled the request. */
    val isOk: Boolean
        get() = code == CODE_OK

    /** The server answered with a status of its own (an error code), not an empty reply. */
    fun hasStatus(): Boolean = code != 0

    override fun toString(): String = "ApiResponse(code=$code, message=$message, data=$data)"

    companion object {
        const val CODE_OK = 200

        /** Code of a request that never got an answer (no network, no server, unreadable reply). */
        const val CODE_ERROR = -1

        /** A reply standing for a request that failed on this side with [message]. */
        fun <T> error(code: Int = CODE_ERROR, message: String = ""): ApiResponse<T> =
            ApiResponse(code = code, message = message, data = null)
    }
}
