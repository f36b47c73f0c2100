package app.coins.api.request;

/** Token body: the common fields, the time, the account and the user's key. */
public class SignedTokenRequest extends SignedPingRequest {
    private String timestamp;
    private String account;
    private String userKey;

    public void setTimestamp(String timestamp) { this.timestamp = timestamp; }

    public void setAccount(String account) { this.account = account; }

    public void setUserKey(String userKey) { this.userKey = userKey; }
}
