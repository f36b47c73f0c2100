// Stand-in for Baidu Mobads' NativeCPUManager (content unit). The content service can't be had: loadAd hands the
// listener one page of items built from the request (app id, channel, page, keywords), and each item's views open
// its content URL when clicked and report the click to the item's status callback. The URLs are local ones: on the
// app's backend setting (app/net/BaseUrl), else on 127.0.0.1.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import app.net.BaseUrl;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class NativeCPUManager {
    /** Items in one page. */
    static final int PAGE_SIZE = 10;
    /** Where the items' addresses point when the app's backend setting (app/net/BaseUrl) is off. */
    static final String LOCAL_HOST = "http://127.0.0.1";

    private final Context context;
    private final String appId;
    private final CPUAdListener listener;
    private CPUAdRequest request = new CPUAdRequest.Builder().build();
    private int timeoutMillis;

    public NativeCPUManager(Context context, String appId, CPUAdListener listener) {
        this.context = context;
        this.appId = appId;
        this.listener = listener;
    }

    public void setRequestParameter(CPUAdRequest request) {
        this.request = request;
    }

    /**
     * The timeout is stored but never read, because loadAd in this stub answers at once without
     * making any request.
     */
    public void setRequestTimeoutMillis(int millis) {
        timeoutMillis = millis;
    }

    /**
     * Calls the listener before returning, on the caller's thread, with exactly ten items.
     * Positions continue across pages: page 2 of channel 7 gives items 11 to 20, and a page below
     * 1 counts as page 1.
     */
    public void loadAd(int pageIndex, int channelId, boolean showImage) {
        if (appId == null || appId.isEmpty()) {
            listener.onAdError("appId is empty", -1);
            return;
        }
        List<IBasicCPUData> items = new ArrayList<>();
        String host = BaseUrl.or("");
        host = host.isEmpty() ? LOCAL_HOST : host.replaceAll("/+$", "");
        String words = request.keyWords == null ? "" : request.keyWords;
        for (int i = 0; i < PAGE_SIZE; i++) {
            int position = (Math.max(pageIndex, 1) - 1) * PAGE_SIZE + i + 1;
            String title = (words.isEmpty() ? String.valueOf(channelId) : words) + " " + position;
            String url = host + "/cpu/" + channelId + "/" + appId + "/" + position
                    + (words.isEmpty() ? "" : "?word=" + Uri.encode(words));
            items.add(new Item(context, title, url, position, showImage));
        }
        listener.onAdLoaded(items);
    }

    public interface DataPostBackListener {}

    public interface CPUAdListener {
        void onAdError(String message, int status);
        void onAdLoaded(List<IBasicCPUData> ads);
        void onDisLikeAdClick(int reason, String message);
        void onExitLp();
        void onLpCustomEventCallBack(HashMap<String, Object> data, DataPostBackListener back);
        void onVideoDownloadFailed();
        void onVideoDownloadSuccess();
    }

    static final class Item implements IBasicCPUData {
        private final Context context;
        private final String title;
        private final String url;
        private final long id;
        private final List<String> images;

        Item(Context context, String title, String url, long id, boolean showImage) {
            this.context = context;
            this.title = title;
            this.url = url;
            this.id = id;
            // showImage is ignored, so every item has no image lists and getImage gives null.
            this.images = Collections.emptyList();
        }

        @Override public String getTitle() { return title; }
        @Override public String getType() { return "news"; }
        @Override public String getDesc() { return title; }
        @Override public String getAuthor() { return ""; }
        @Override public String getUpdateTime() { return ""; }
        @Override public String getContentClickUrl() { return url; }
        @Override public boolean isNeedDownloadApp() { return false; }
        @Override public String getBaiduLogoUrl() { return ""; }
        @Override public String getBrandName() { return ""; }
        @Override public long getHotId() { return id; }
        @Override public String getHotWord() { return title; }
        @Override public String getImage() { return null; }
        @Override public double getScore() { return 0; }
        @Override public String getThumbUrl() { return ""; }
        @Override public List<String> getImageUrls() { return images; }
        @Override public List<String> getSmallImageUrls() { return images; }

        @Override
        public void registerViewForInteraction(View view, List<View> clickViews, List<View> creativeViews,
                                               CpuNativeStatusCB callback) {
            View.OnClickListener click = v -> {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    v.getContext().startActivity(intent);
                } catch (RuntimeException ignored) {
                    // no browser
                }
                if (callback != null) callback.onNotifyPerformance("click");
            };
            for (View v : clickViews) v.setOnClickListener(click);
            for (View v : creativeViews) v.setOnClickListener(click);
        }
    }
}
