// Stand-in for the Kuaishou video SDK wrapper (com.tz.gg.thrid.kuaishou), written from its one caller,
// news.fragment.loader.FragmentLoader2: an ARouter provider that makes a video content page. No
// implementation is present, so the route finds no provider.
package com.tz.gg.thrid.kuaishou

import app.arch.base.android.ui.activity.BankInfo
import com.alibaba.android.arouter.facade.template.IProvider
import news.video.VideoParams
import news.video.result.FragmentResult

interface KuaiShouVideo : IProvider {
    fun createFragment(source: BankInfo, params: VideoParams): FragmentResult
}
