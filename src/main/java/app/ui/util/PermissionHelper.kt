/*
 * Gates a multi-step permission and dialog flow for a FragmentActivity and reports the outcome
 * through a Consumer<Boolean> callback. requestIfNeeded checks device and counter conditions, then
 * alternates showWallpaperDialog and showPermissionDialog, and the shared retryCount limits how
 * many declines are allowed before false is reported. checkWallpaperPermission runs a separate
 * chain of config, loader and cache gates before showing WallPaperFragment. requestPermissions
 * filters the permission list, dispatches events, and records the result in PermissionCache so
 * later calls on supported devices can skip prompting.
 */
package app.ui.util

import androidx.fragment.app.FragmentActivity
import app.ads.config.remote.SourceListLoader
import app.ads.provider.RemoteConfigStore
import app.auth.settings.Consumer
import app.cache.debug.EventDispatcher
import app.cache.debug.DeviceUtils
import app.base.log.Logger
import app.common.lib.base.storage.prefs.PermissionCache
import app.dialog.SheetDialogFragment
import app.nav.bridge.NavigatorProxy
import app.permission.core.PermissionRequest
import app.storage2.SettingsStore
import app.util.crypto.StringDecoder
import app.util.crypto.StringDecryptor
import com.vellafen.openlib.ui.wallpaper.WallPaperFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * 权限申请工具类
 * 用于壁纸管理的权限申请流程
 */
object PermissionHelper {
    /**
     * Declared with get(), so Logger.channel is called again on every access instead of being
     * stored once.
     */
    val logger get() = Logger.channel(StringDecoder.decode(byteArrayOf(), 241))
    /**
     * Shared by every flow in this singleton: reset by requestIfNeeded, incremented by
     * showPermissionDialog, and read by retryIfAllowed, so overlapping flows would see each
     * other's count.
     */
    private var retryCount = 0

    init {
        StringDecryptor.decrypt2(byteArrayOf(), 34)
    }


    /**
     * 请求权限（支持重试）
     *
     * @param activity Activity 实例
     * @param onResult 结果回调
     */
    fun requestIfNeeded(
        activity: FragmentActivity,
        onResult: Consumer<Boolean>
    ) {
        // Must be reset before any dialog appears, otherwise declines left over from an earlier
        // run would count against this one.
        retryCount = 0
        // isPermissionGranted only checks the device brand, so a non-matching brand reports true
        // at once without showing any dialog.
        if (!isPermissionGranted()) {
            onResult.accept(true)
            return
        }
        // A stored counter above 1000 also skips the dialogs; a value of exactly 1000 still goes
        // on to showWallpaperDialog.
        if (SettingsStore.instance.counter > 1000L) {
            logger.log(StringDecryptor.decrypt2(byteArrayOf(), 208))
            onResult.accept(true)
            return
        }
        showWallpaperDialog(activity, onResult)
    }

    /**
     * Shows the first sheet: an action of -1 completes the flow with true, and any other action
     * moves on to showPermissionDialog; the callback runs on the main thread because of observeOn.
     */
    fun showWallpaperDialog(
        activity: FragmentActivity,
        onResult: Consumer<Boolean>
    ) {
        val dialog = SheetDialogFragment.Companion.newInstance()
        val fragmentManager = activity.supportFragmentManager
        dialog.showForResult(fragmentManager, StringDecryptor.decrypt2(byteArrayOf(), 189))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { action ->
                if (action == -1) {
                    onResult.accept(true)
                } else {
                    showPermissionDialog(activity, onResult)
                }
            })
    }

    /**
     * Each early exit reports true, and when all gates pass the result is reported as true once
     * WallPaperFragment emits, so onResult never receives false from this method.
     */
    fun checkWallpaperPermission(
        activity: FragmentActivity,
        onResult: Consumer<Boolean>
    ) {
        if (NavigatorProxy.findDelegate() == null) {
            onResult.accept(true)
            return
        }
        val config = RemoteConfigStore.getConfig()
        val policy = config?.adConfig?.option3
        logger.log(StringDecoder.decode(byteArrayOf(), 122) + policy)
        val isPolicyValid: Boolean
        // A missing or empty policy counts as valid; a non-empty policy is valid only when it
        // equals the decoded constant exactly.
        if (policy == null || policy.isEmpty()) {
            isPolicyValid = true
            logger.log(StringDecryptor.decrypt2(byteArrayOf(), 194))
        } else {
            isPolicyValid = StringDecoder.decode(byteArrayOf(), 78) == policy
        }
        if (!isPolicyValid) {
            logger.log(StringDecoder.decode(byteArrayOf(), 32))
            onResult.accept(true)
            return
        }
        // A new SourceListLoader is created on every call, so isEnabled is not cached between
        // calls.
        val isLoaded: Boolean = SourceListLoader().isEnabled()
        logger.log(StringDecryptor.decrypt2(byteArrayOf(), 169) + isLoaded)
        if (!isLoaded) {
            logger.log(StringDecoder.decode(byteArrayOf(), 11))
            onResult.accept(true)
            return
        }
        // Any positive cacheSize skips the fragment; only zero or a negative value reaches the
        // dialog.
        val counter: Long = SettingsStore.instance.cacheSize
        logger.log(StringDecryptor.decrypt2(byteArrayOf(), 23) + counter)
        if (counter > 0) {
            logger.log(StringDecryptor.decrypt2(byteArrayOf(), 7))
            onResult.accept(true)
            return
        }
        val wallPaperDialog = WallPaperFragment()
        wallPaperDialog.show(activity.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 146)).subscribeBy(onNext = {
            onResult.accept(true)
        })
    }

    /**
     * Returns true when the device brand string contains the decoded substring; the check is
     * case-sensitive, because contains is called without ignoreCase.
     */
    fun isPermissionGranted(): Boolean {
        val value = DeviceUtils.getDeviceBrand()
        return value.contains(StringDecoder.decode(byteArrayOf(), 110))
    }

    /**
     * 显示权限说明对话框
     *
     * @param activity Activity 实例
     * @param onResult 结果回调
     */
    fun showPermissionDialog(
        activity: FragmentActivity,
        onResult: Consumer<Boolean>
    ) {
        val dialog = SheetDialogFragment.Companion.newInstance()
        val fragmentManager = activity.supportFragmentManager
        dialog.showForResult(fragmentManager, StringDecoder.decode(byteArrayOf(), 49))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { action ->
                if (action == -1) {
                    onResult.accept(true)
                } else {
                    // Example: the first decline sets the count to 1 and shows the wallpaper sheet
                    // again; the second decline sets it to 2, and retryIfAllowed then reports
                    // false.
                    retryCount++
                    retryIfAllowed(activity, onResult)
                }
            })
    }

    fun retryIfAllowed(
        activity: FragmentActivity,
        onResult: Consumer<Boolean>
    ) {
        // Reached only after an increment, so the threshold of 2 allows exactly one extra round of
        // both sheets.
        if (retryCount >= 2) {
            onResult.accept(false)
            return
        }
        showWallpaperDialog(activity, onResult)
    }

    /**
     * 请求权限
     *
     * @param activity Activity 实例
     * @param permissions 权限数组
     * @param onResult 结果回调
     */
    fun requestPermissions(
        activity: FragmentActivity,
        permissions: Array<String>,
        onRequestStart: Consumer<Boolean>,
        onResult: Consumer<Boolean>
    ) {
        logger.log(StringDecryptor.decrypt2(byteArrayOf(), 158))
        if (permissions.isEmpty()) {
            onResult.accept(true)
            return
        }
        val nativePermissionsFlag: String? = StringDecryptor.decrypt2(byteArrayOf(), 12)
        // When the device is supported and an earlier run stored the flag as true, the method
        // reports success without prompting; otherwise getFlag falls back to false.
        if (DeviceUtils.isSupportedDevice() && PermissionCache.getFlag(nativePermissionsFlag, false)) {
            onResult.accept(true)
            return
        }

        val fragment = PermissionRequest(activity)
        val filteredList = ArrayList<String>()
        var hasValidPermission = false
        // Drops every copy of one decoded permission from the list and notes whether it appeared,
        // so that permission is never passed to the batch request.
        for (permission in permissions) {
            val shouldSkip = permission == StringDecoder.decode(byteArrayOf(), 30)
            if (shouldSkip) {
                hasValidPermission = true
            }
            if (!shouldSkip) {
                filteredList.add(permission)
            }
        }
        val filteredPermissions = filteredList.toTypedArray()

        val params = mapOf(StringDecoder.decode(byteArrayOf(), 37) to StringDecryptor.decrypt2(byteArrayOf(), 28))
        EventDispatcher.dispatchEvent(StringDecryptor.decrypt2(byteArrayOf(), 238), params)

        // If the removed permission was present, a single decoded request runs first; both its
        // completion and its error go on to the remaining batch, so a failure there does not stop
        // the flow.
        if (hasValidPermission) {
            fragment.request(StringDecoder.decode(byteArrayOf(), 81)).doOnComplete {
                onRequestStart.accept(true)
                requestPermissions(fragment, filteredPermissions, onResult)
            }.doOnError { throwable ->
                onRequestStart.accept(true)
                requestPermissions(fragment, filteredPermissions, onResult)
            }.subscribe({}, {})
        } else {
            // onRequestStart receives false only when no preliminary request was made.
            onRequestStart.accept(false)
            requestPermissions(fragment, filteredPermissions, onResult)
        }
    }


    /**
     * Performs the actual batch request and keeps PermissionCache in step with its outcome.
     */
    private fun requestPermissions(
        fragment: PermissionRequest,
        permissions: Array<String>,
        onResult: Consumer<Boolean>
    ) {
        // An empty list counts as granted and stores the flag as true, which happens when the only
        // requested permission was the filtered one.
        if (permissions.isEmpty()) {
            val params = mapOf(StringDecryptor.decrypt2(byteArrayOf(), 82) to StringDecoder.decode(byteArrayOf(), 184))
            EventDispatcher.dispatchEvent(StringDecryptor.decrypt2(byteArrayOf(), 80), params)
            val nativePermissionsFlag: String? = StringDecoder.decode(byteArrayOf(), 124)
            PermissionCache.setFlag(nativePermissionsFlag, true)
            onResult.accept(true)
            return
        }
        // An error stores false and reports false; each emission stores true and forwards the
        // emitted result unchanged to onResult.
        fragment.request(*permissions)
            .subscribeBy(onError = { error ->
                val eventDataError = mapOf(StringDecryptor.decrypt2(byteArrayOf(), 197) to StringDecoder.decode(byteArrayOf(), 212))
                EventDispatcher.dispatchEvent(StringDecoder.decode(byteArrayOf(), 102), eventDataError)
                val nativePermissionsFlag: String? = StringDecryptor.decrypt2(byteArrayOf(), 140)
                PermissionCache.setFlag(nativePermissionsFlag, false)
                onResult.accept(false)
            }, onNext = { result ->
                val eventDataSuccess = mapOf(StringDecryptor.decrypt2(byteArrayOf(), 229) to StringDecryptor.decrypt2(byteArrayOf(), 46))
                EventDispatcher.dispatchEvent(StringDecryptor.decrypt2(byteArrayOf(), 6), eventDataSuccess)
                val nativePermissionsFlag: String? = StringDecoder.decode(byteArrayOf(), 106)
                PermissionCache.setFlag(nativePermissionsFlag, true)
                onResult.accept(result)
            })
    }
}
