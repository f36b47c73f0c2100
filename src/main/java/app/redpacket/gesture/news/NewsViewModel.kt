/*
 * Resolves a tab type to a Fragment and reports the outcome as a Result2. It also owns an activity
 * lifecycle tracker registered on the application. loadData runs loadDataSync in the activity's
 * lifecycle scope and passes the result to the callback. loadDataSync finds the tab through
 * TabBadgeHelper, awaits the fragment it creates, and turns a missing tab, a null fragment or a
 * thrown error into a Result2 with a message. registerLifecycleCallbacks and onCleared add and
 * remove the same lazily created tracker.
 */
package app.redpacket.gesture.news

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.auth.settings.Consumer
import app.auth.settings.Result2
import app.cache.util.AppContextHolder
import app.startup.ActivityTracker as ActivityLifecycleTracker
import app.ui.tabs.TabBadgeHelper
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitFirst
import ui.base.BaseViewModel

/**
 * 新闻 ViewModel
 */
class NewsViewModel : BaseViewModel() {

    val lifecycleCallbacks by lazy {
        ActivityLifecycleTracker()
    }

    /**
     * 异步加载新闻数据
     * @param activity FragmentActivity
     * @param type 类型
     * @param callback 结果回调
     */
    fun loadData(
        activity: FragmentActivity,
        type: String,
        callback: Consumer<Result2<Fragment>>
    ) {
        // The scope is cancelled when the activity is destroyed, so the callback is not called if
        // that happens before loading finishes.
        activity.lifecycleScope.launch {
            val result = loadDataSync(activity, type)
            callback.accept(result)
        }
    }

    /**
     * 注册 Activity 生命周期监听
     */
    fun registerLifecycleCallbacks() {
        AppContextHolder.requireApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    suspend fun loadDataSync(
        activity: FragmentActivity,
        type: String
    ): Result2<Fragment> {
        val helper = TabBadgeHelper

        val result = run {
            // A type with no matching tab ends the run block early with a message result, and no
            // fragment is created.
            val bottomTab = helper.findFirstByType(type)
                ?: return@run Result2.create(message = StringDecryptor.decrypt2(byteArrayOf(), 137))

            // 任务在 try 之外创建，只有等待结果时的异常才会被捕获
            val fragmentTask = helper.createFragment(
                activity,
                bottomTab
            )

            try {
                // awaitFirst suspends until the first emitted item; a source that completes
                // without emitting throws, and the catch below handles it.
                val fragment = fragmentTask.awaitFirst() as Fragment?

                if (fragment != null) {
                    Result2.loading(fragment)
                } else {
                    Result2.create(message = StringDecoder.decode(byteArrayOf(), 56))
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                Result2.create(message = "${StringDecryptor.decrypt2(byteArrayOf(), 96)}${e.message}")
            }
        }

        return result ?: Result2.create(message = StringDecryptor.decrypt2(byteArrayOf(), 203))
    }

    override fun onCleared() {
        AppContextHolder.requireApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        super.onCleared()
    }
}
