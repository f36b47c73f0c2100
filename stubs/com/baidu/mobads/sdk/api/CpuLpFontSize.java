// Stand-in for Baidu Mobads' CpuLpFontSize: the landing-page font size a content request asks for.
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    REGULAR, LARGE, EXTRA_LARGE
}
