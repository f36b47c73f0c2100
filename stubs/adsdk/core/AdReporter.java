// Stand-in for the ad SDK wrapper over vimedia's ADManager (adsdk.core.AdReporter), written from its callers
// (app.ad.manager.AdManager, app.ad.loader.AdLoader, ad.lifecycle.state.AdTracker, AdLoaderWithTimeout,
// ad.loader.core.AdLoaderTask, com.vellafen.apiimpl.ad.AdSession): loading a position's ad (told to a Listener),
// which positions have a ready ad and the ready ad item of a position, showing an item into the app's ad host (told to
// an AdListener) and taking an item back once the app is done with it.
// The stand-in has no ad network behind it: every load succeeds at once with an item of the position (its type from
// the SDK's ad config, ADConfig), and a shown item is a plain placeholder view. Showing reports the show; a tap on the
// placeholder reports a click; a full-screen item (type video, plaque or splash) plays through at once: a video
// reports its reward, and every full-screen item then reports its close. All listeners are told on the main thread.
package adsdk.core;

import adsdk.callback.AdError;
import adsdk.callback.AdView;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.vimedia.ad.common.ADDefine;
import com.vimedia.ad.common.ADManager;
import com.vimedia.ad.common.ADParam;
import com.vimedia.core.kinetic.config.ADConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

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

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AtomicInteger ids = new AtomicInteger();
    /** Loaded items not yet handed out, by position. */
    private final Map<String, List<ADParam>> ready = new HashMap<>();

    private AdReporter() {
    }

    public static AdReporter getInstance() {
        return INSTANCE;
    }

    /** Whether the SDK holds a loaded ad for the position [positionName]. */
    public synchronized boolean isADReady(String positionName) {
        List<ADParam> items = ready.get(positionName);
        return items != null && !items.isEmpty();
    }

    /** Hands out the SDK's loaded ad item for the position [positionName], or null when none is ready. */
    public synchronized ADParam getReadyParam(String positionName) {
        List<ADParam> items = ready.get(positionName);
        return items == null || items.isEmpty() ? null : items.remove(0);
    }

    /** Loads an ad for the position [positionName]. */
    public void loadDefault(String positionName, Listener listener) {
        load(positionName, listener);
    }

    /** Loads an ad for the position [positionName] into slot [slotIndex], request [requestIndex]. */
    public void loadWithSlots(String positionName, Listener listener, int slotIndex, int requestIndex) {
        load(positionName, listener);
    }

    /** Reports that one load of the position [positionName] ended, with [param] the ad it gave, if any. */
    public void reportLoadEnd(String positionName, ADParam param) {
    }

    /** Takes back the item [param] the app is done with: it is closed and no longer handed out. */
    public synchronized void report(ADParam param) {
        if (param == null) {
            return;
        }
        List<ADParam> items = ready.get(param.getPositionName());
        if (items != null) {
            items.remove(param);
        }
        param.setStatusClosed();
    }

    /** Shows the loaded item [param] in [host], telling [listener] what happens to it. */
    public void showAd(final ADParam param, final AdView host, final AdListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Context context = host.getParent() != null ? host.getParent().getContext() : host.getActivity();
                if (context == null) {
                    listener.onShowFailed(param, new AdError("no host for " + param.getPositionName()));
                    return;
                }
                try {
                    host.addADView(placeholder(context, param, listener), param.getPositionName());
                } catch (Exception e) {
                    listener.onShowFailed(param, new AdError(String.valueOf(e.getMessage())));
                    return;
                }
                param.setStatusOpened();
                listener.onShowSuccess(param);
                String type = param.getType();
                if ("video".equals(type) || "plaque".equals(type) || "splash".equals(type)) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if ("video".equals(param.getType())) {
                                listener.onReward(param);
                            }
                            param.setStatusClosed();
                            listener.onClose(param);
                        }
                    });
                }
            }
        });
    }

    private View placeholder(Context context, final ADParam param, final AdListener listener) {
        TextView view = new TextView(context);
        view.setText("Ad " + param.getPositionName());
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ADManager.getInstance().notifyClicked(param);
                listener.onClick(param);
            }
        });
        return view;
    }

    private void load(final String positionName, final Listener listener) {
        ADConfig.PositionConfig position = ADConfig.getInstance().findPosition(positionName);
        final ADParam param = new ADParam(positionName, position == null ? "" : position.getType(), "standin",
                positionName + "#" + ids.incrementAndGet(), 100);
        param.setStatusLoadSuccess();
        synchronized (this) {
            List<ADParam> items = ready.get(positionName);
            if (items == null) {
                items = new ArrayList<>();
                ready.put(positionName, items);
            }
            items.add(param);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ADManager.getInstance().notifyLoaded(param);
                listener.onAdLoaded(param);
                listener.onLoadEnd();
            }
        });
    }
}
