// Stand-in for the vimedia ad SDK's ad item (com.vimedia.ad.common.ADParam), written from its callers
// (ad.logger.AdLogger, app.config.helper.AdManager): an ad's position, type, strategy, network, id, eCPM, status
// constants and load error; the app reports the item's status back and attaches extra info to it.
// The stand-in SDK hands out one item for each ad it loads (adsdk.core.AdReporter).
package com.vimedia.ad.common;

import adsdk.callback.AdLoadError;

import java.util.HashMap;
import java.util.Map;

public class ADParam {

    public static final int ADItemStaus_Loading = 0;
    public static final int ADItemStaus_LoadFail = 1;
    public static final int ADItemStaus_LoadSuccess = 2;
    public static final int ADItemStaus_LoadUnknow = 3;
    public static final int ADItemStaus_Opening = 4;
    public static final int ADItemStaus_Opened = 5;
    public static final int ADItemStaus_Closing = 6;
    public static final int ADItemStaus_Closed = 7;

    private String positionName = "";
    private String type = "";
    private String strategyName = "";
    private String platformName = "";
    private String id = "";
    private int ecpm;
    private AdLoadError loadError;
    private volatile int status = ADItemStaus_LoadUnknow;
    private final Map<String, String> extraInfo = new HashMap<>();

    public ADParam() {
    }

    /** An item loaded for the position [positionName], of the position's ad [type], with its [id] and [ecpm]. */
    public ADParam(String positionName, String type, String platformName, String id, int ecpm) {
        this.positionName = positionName;
        this.type = type;
        this.platformName = platformName;
        this.id = id;
        this.ecpm = ecpm;
    }

    /** The item's status (ADItemStaus_*). */
    public int getStatus() {
        return status;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getType() {
        return type;
    }

    public String getStrategyName() {
        return strategyName;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getId() {
        return id;
    }

    public int getEcpm() {
        return ecpm;
    }

    /** Why the ad failed to load, or null. */
    public AdLoadError getLoadError() {
        return loadError;
    }

    public void setStatusLoadSuccess() {
        status = ADItemStaus_LoadSuccess;
    }

    public void setStatusOpened() {
        status = ADItemStaus_Opened;
    }

    public void setStatusClosed() {
        status = ADItemStaus_Closed;
    }

    /** Attaches the app's extra info [key] = [value] to the item. */
    public void setExtraInfo(String key, String value) {
        synchronized (extraInfo) {
            extraInfo.put(key, value);
        }
    }
}
