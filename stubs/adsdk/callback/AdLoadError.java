// Stand-in for the ad SDK's load error (adsdk.callback.AdLoadError, carried by vimedia's ADParam), written from
// its caller ad.logger.AdLogger: an error code and message, the ad network's own code and message, and a summary.
package adsdk.callback;

public class AdLoadError {

    private final String code;
    private final String message;
    private final String subCode;
    private final String subMessage;

    public AdLoadError(String code, String message, String subCode, String subMessage) {
        this.code = code;
        this.message = message;
        this.subCode = subCode;
        this.subMessage = subMessage;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getSubCode() {
        return subCode;
    }

    public String getSubMessage() {
        return subMessage;
    }

    /** A one-line summary of the error. */
    public String describe() {
        return "code=" + code + ", message=" + message + ", subCode=" + subCode + ", subMessage=" + subMessage;
    }

    @Override
    public String toString() {
        return describe();
    }
}
