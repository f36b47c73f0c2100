// Stand-in for the ad SDK wrapper over vimedia's ADManager (adsdk.core.AdReporter), written from its callers
// (app.ad.manager.AdManager, app.ad.loader.AdLoader, ad.lifecycle.state.AdTracker, AdLoaderWithTimeout): loading a
// position's ad (told to a Listener), which positions have a ready ad and the ready ad item of a position, and the
// listener told about a shown ad. The stand-in SDK has no ad network behind it: every load ends without an ad (the
// listener hears a failure, then the end of the load, on the main thread), no position is ever ready and no ad is
// ever shown.
package adsdk.core;

import adsdk.callback.AdError;
import android.os.Handler;
import android.os.Looper;
import com.vimedia.ad.common.ADParam;

public class AdReporter {

    /** Told what happens to an ad while it is shown. */
    public interface AdListener {
        void onShowSuccess(ADParam adParam);

        void onShowFailed(ADParam adParam, AdError error);

        void onShowError(AdError error);

        void onClick(ADParam adParam);

        void onReward(ADParam adParam);

        void onClose(ADParam adParam);

        void onLoadError();
    }

    /** Told how loading a position's ad goes. */
    public interface Listener {
        void onAdLoaded(ADParam param);

        void onAdFailed(ADParam param, AdError reason);

        void onError(AdError reason);

        void onAdEvent();

        void onLoadEnd();
    }

    private static final AdReporter INSTANCE = new AdReporter();

    private AdReporter() {
    }

    public static AdReporter getInstance() {
        return INSTANCE;
    }

    /** Whether the SDK holds a loaded ad for the position [positionName]. */
    public boolean isADReady(String positionName) {
        return false;
    }

    /** The SDK's loaded ad item for the position [positionName], or null when none is ready. */
    public ADParam getReadyParam(String positionName) {
        return null;
    }

    /** Loads an ad for the position [positionName]. */
    public void loadDefault(String positionName, Listener listener) {
        endWithoutAd(listener);
    }

    /** Loads an ad for the position [positionName] into slot [slotIndex], request [requestIndex]. */
    public void loadWithSlots(String positionName, Listener listener, int slotIndex, int requestIndex) {
        endWithoutAd(listener);
    }

    /** Reports that one load of the position [positionName] ended, with [param] the ad it gave, if any. */
    public void reportLoadEnd(String positionName, ADParam param) {
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private void endWithoutAd(final Listener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailed(null, new AdError("no ad"));
                listener.onLoadEnd();
            }
        });
    }
}
