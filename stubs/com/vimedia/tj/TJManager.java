// Stand-in for the vimedia TJ analytics SDK (com.vimedia.tj.TJManager), written from its caller
// sdk.analytics.tj.TjAnalytics: an event is written to the log with its parameters; it is sent nowhere.
package com.vimedia.tj;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class TJManager {

    private static final TJManager INSTANCE = new TJManager();

    private TJManager() {
    }

    public static TJManager getInstance() {
        return INSTANCE;
    }

    public void event(Context context, String eventName, Map<String, String> params) {
        Log.i("TJManager", eventName + " " + params);
    }
}
