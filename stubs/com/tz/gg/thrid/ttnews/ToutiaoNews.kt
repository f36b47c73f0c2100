// Stand-in for the Toutiao (ByteDance) news SDK wrapper (com.tz.gg.thrid.ttnews), written from its one
// caller, news.fragment.loader.FragmentLoader: an ARouter provider that is started with the app's ids
// and makes loaders of news pages. No implementation is present, so the route finds no provider.
package com.tz.gg.thrid.ttnews

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.template.IProvider
import io.reactivex.rxjava3.core.Observable

interface ToutiaoNews : IProvider {

    fun init(application: Application, appId: String, appName: String, appKey: String, debug: Boolean)

    fun createLoader(
        channel: String,
        category: String,
        style: String,
        position: String,
        scene: String,
        extra: String
    ): Loader

    /** Wraps a news page for showing as a tab. */
    fun wrapFragment(fragment: Fragment): Fragment

    interface Loader {
        fun bindOwner(owner: LifecycleOwner)

        fun load(): Observable<Fragment>
    }
}
