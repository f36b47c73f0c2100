// Stand-in for Baidu Mobads' IBasicCPUData: one content item of a content unit, with the fields the app reads
// and the view registration that opens the item's page and reports to its status callback.
package com.baidu.mobads.sdk.api;

import android.view.View;
import java.util.List;

public interface IBasicCPUData {
    String getTitle();
    String getType();
    String getDesc();
    String getAuthor();
    String getUpdateTime();
    String getContentClickUrl();
    boolean isNeedDownloadApp();
    String getBaiduLogoUrl();
    String getBrandName();
    long getHotId();
    String getHotWord();
    String getImage();
    double getScore();
    String getThumbUrl();
    List<String> getImageUrls();
    List<String> getSmallImageUrls();

    void registerViewForInteraction(View view, List<View> clickViews, List<View> creativeViews, CpuNativeStatusCB callback);

    interface CpuNativeStatusCB {
        void onAdDownloadWindowShow();
        void onAdStatusChanged(String slogan, int status);
        void onNotifyPerformance(String type);
        void onPermissionClose();
        void onPermissionShow();
        void onPrivacyClick();
        void onPrivacyLpClose();
    }
}
