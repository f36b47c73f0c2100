// Stand-in for ByteDance DP's DPSdk (content SDK). The content service can't be had: init succeeds for a
// non-empty config name, and the news widgets it creates list items built from that config and the widget
// kind, reporting refreshes and clicks to the widget's listener.
package com.bytedance.sdk.dp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import java.util.HashMap;
import java.util.Map;

public final class DPSdk {
    /** Items in a widget's list. */
    static final int PAGE_SIZE = 10;

    private static String configName;

    private DPSdk() {}

    public interface InitListener {
        void onInitComplete(boolean success, String message);
    }

    /**
     * Calls the listener before returning, and any non-empty name succeeds with nothing loaded. A
     * failed call keeps an earlier name, so isInited stays true.
     */
    public static void init(Context context, String config, InitListener listener) {
        boolean ok = config != null && !config.isEmpty();
        if (ok) configName = config;
        listener.onInitComplete(ok, ok ? config : "config is empty");
    }

    public static boolean isInited() {
        return configName != null;
    }

    public static Factory factory() {
        return new Factory();
    }

    public static final class Factory {
        public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
            return widget("one", params);
        }

        public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
            return widget("tabs", params);
        }

        private IDPWidget widget(String kind, DPWidgetNewsParams params) {
            NewsFragment fragment = new NewsFragment();
            fragment.kind = kind;
            fragment.params = params;
            return () -> fragment;
        }
    }

    public static final class NewsFragment extends Fragment {
        String kind = "";
        DPWidgetNewsParams params = DPWidgetNewsParams.obtain();

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            LinearLayout list = new LinearLayout(inflater.getContext());
            list.setOrientation(LinearLayout.VERTICAL);
            for (int i = 1; i <= PAGE_SIZE; i++) {
                TextView item = new TextView(inflater.getContext());
                String title = configName + " " + kind + " " + i;
                item.setText(title);
                Map<String, Object> map = new HashMap<>();
                map.put("title", title);
                map.put("index", i);
                item.setOnClickListener(v -> {
                    if (params.listener != null) {
                        params.listener.onDPNewsItemClick(map);
                        params.listener.onDPNewsDetailEnter(map);
                    }
                });
                list.addView(item);
            }
            ScrollView scroll = new ScrollView(inflater.getContext());
            scroll.addView(list);
            return scroll;
        }

        @Override
        public void onResume() {
            // Each resume reports onDPRefreshFinish without any real refresh, so the listener
            // hears it again whenever the fragment comes back.
            super.onResume();
            if (params.listener != null) params.listener.onDPRefreshFinish();
        }
    }
}
