// Stand-in for ByteDance DP's IDPNewsListener: the news widget's event callbacks, all optional.
package com.bytedance.sdk.dp;

import java.util.Map;

public abstract class IDPNewsListener {
    public void onDPVideoPlay(Map<String, Object> map) {}

    public void onDPNewsDetailEnter(Map<String, Object> map) {}

    public void onDPNewsDetailExit(Map<String, Object> map) {}

    public void onDPRefreshFinish() {}

    public void onDPNewsItemClick(Map<String, Object> map) {}
}
