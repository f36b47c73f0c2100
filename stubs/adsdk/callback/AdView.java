// Stand-in for the ad SDK wrapper's ad host (adsdk.callback.AdView), written from its implementer ad.logger.AdViewHost:
// where the SDK puts the view of an ad it shows.
package adsdk.callback;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public interface AdView {
    /** The container the ad goes into, or null. */
    ViewGroup getParent();

    /** The activity the ad is shown over, or null. */
    Activity getActivity();

    /** Puts the ad's [view] for the position [position] into the host. */
    void addADView(View view, String position);
}
