// Stand-in for the vimedia event-tracking SDK (com.vimedia.track.TrackManager), written from its caller
// app.sdk.config.AdConfigProvider: it keeps the activity (log) level it is given; it reports nothing anywhere.
package com.vimedia.track;

public class TrackManager {

    private static final TrackManager INSTANCE = new TrackManager();

    private volatile int activeFlag;

    private TrackManager() {
    }

    public static TrackManager getInstance() {
        return INSTANCE;
    }

    public void setActiveFlag(int flag) {
        this.activeFlag = flag;
    }
}
