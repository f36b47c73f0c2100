// Stand-in for the vimedia ad SDK's manager (com.vimedia.ad.common.ADManager), written from its callers
// (app.sdk.SdkInitializer, ad.logger.AdLogger): it takes the app's ad-item callback and tells it of each item the
// stand-in ad wrapper (adsdk.core.AdReporter) loads and of each click on one.
package com.vimedia.ad.common;

import adsdk.callback.AdLoadError;

public class ADManager {

    /** Told about each ad item the SDK handles. */
    public interface ADParamCallback {
        /** An ad finished loading with [result]; [error] says why when it failed. */
        void onLoadResult(ADParam item, ADDefine.ADResult result, AdLoadError error);

        /** An ad item's status (ADParam.ADItemStaus_*) changed. */
        void onStatusChanged(ADParam item, int status);

        /** An ad item is requested. */
        void onRequest(ADParam item);

        /** An ad was clicked. */
        void onClicked(ADParam item);
    }

    private static final ADManager INSTANCE = new ADManager();

    private volatile ADParamCallback paramCallback;

    private ADManager() {
    }

    public static ADManager getInstance() {
        return INSTANCE;
    }

    public void setADParamCallback(ADParamCallback callback) {
        this.paramCallback = callback;
    }

    /** Tells the callback that [item] loaded. */
    public void notifyLoaded(ADParam item) {
        ADParamCallback callback = paramCallback;
        if (callback != null) {
            callback.onLoadResult(item, ADDefine.ADResult.SUCCESS, null);
        }
    }

    /** Tells the callback that [item] was clicked. */
    public void notifyClicked(ADParam item) {
        ADParamCallback callback = paramCallback;
        if (callback != null) {
            callback.onClicked(item);
        }
    }
}
