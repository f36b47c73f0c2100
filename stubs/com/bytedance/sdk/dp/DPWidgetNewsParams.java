// Stand-in for ByteDance DP's DPWidgetNewsParams: the options of a news widget.
package com.bytedance.sdk.dp;

public final class DPWidgetNewsParams {
    boolean detailShowLock;
    IDPNewsListener listener;

    private DPWidgetNewsParams() {}

    public static DPWidgetNewsParams obtain() {
        return new DPWidgetNewsParams();
    }

    public DPWidgetNewsParams allowDetailShowLock(boolean allow) {
        detailShowLock = allow;
        return this;
    }

    public DPWidgetNewsParams listener(IDPNewsListener listener) {
        this.listener = listener;
        return this;
    }
}
