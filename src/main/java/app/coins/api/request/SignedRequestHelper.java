package app.coins.api.request;

/** Heartbeat body: the common fields, the current ad type and the time it was sent. */
public class SignedRequestHelper extends SignedPingRequest {
    private String adType;
    private String timestamp;

    public void setAdType(String adType) { this.adType = adType; }

    public void setTimestamp(String timestamp) { this.timestamp = timestamp; }
}
