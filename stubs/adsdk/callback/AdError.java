// Stand-in for the ad SDK wrapper's error (adsdk.callback.AdError), written from its callers
// (ad.lifecycle.state.AdTracker, AdLoaderWithTimeout): why an ad could not be loaded or shown.
package adsdk.callback;

public class AdError {

    private final String msg;

    public AdError(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public String errorMessage() {
        return msg;
    }

    @Override
    public String toString() {
        return "AdError(" + msg + ")";
    }
}
