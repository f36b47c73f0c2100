// Stand-in for the vendor analytics-module interface (com.tz.gg.thrid.a.sdk.SdkAnalyse), written from its
// implementer sdk.analytics.gdt.GdtSdkAnalyse: an ARouter provider whose init(Context) starts the analytics SDK.
package com.tz.gg.thrid.a.sdk

import com.alibaba.android.arouter.facade.template.IProvider

interface SdkAnalyse : IProvider
