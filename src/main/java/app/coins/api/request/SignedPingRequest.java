/*
 * A write-only holder: the six shared fields are private and have setters but no getters. Each
 * request type extends it with its own fields.
 */
package app.coins.api.request;

/** Body of a signed coins request: the common session fields and the signature (app/api/signed/request/SignedApiClient). */
public class SignedPingRequest {
    private String appId;
    private String sdkVersion;
    private String deviceId;
    private String channel;
    private String sessionId;
    /**
     * sign is set from outside like the other fields; nothing here computes or checks it.
     */
    private String sign;

    public void setAppId(String appId) { this.appId = appId; }

    public void setSdkVersion(String sdkVersion) { this.sdkVersion = sdkVersion; }

    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }

    public void setChannel(String channel) { this.channel = channel; }

    public void setSessionId(String sessionId) { this.sessionId = sessionId; }

    public void setSign(String sign) { this.sign = sign; }
}
