package app.coins.api.request;

/** Log report body: the common fields, the user id, the user's key and the reported content. */
public class SignedTimedRequest extends SignedPingRequest {
    private String uid;
    private String userKey;
    private String content;

    public void setUid(String uid) { this.uid = uid; }

    public void setUserKey(String userKey) { this.userKey = userKey; }

    public void setContent(String content) { this.content = content; }
}
