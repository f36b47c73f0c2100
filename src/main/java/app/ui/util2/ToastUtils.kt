/*
 * Shows toasts through Toasty with the application context from AppContextHolder, and each method
 * picks a style: info for showLong and showResource, success for showShort, error for
 * showOrDefault.
 */
package app.ui.util2

import app.cache.util.AppContextHolder
import app.util.crypto.StringDecryptor
import es.dmoral.toasty.Toasty

/**
 * 工具类：Toast 显示
 * 支持字符串和资源 ID。
 */
object ToastUtils {

    /** 显示 Toast（字符串） */
    @JvmStatic
    fun showLong(message: String) {
        // Every method here passes duration 0, which equals Toast.LENGTH_SHORT, and true as the
        // last argument.
        Toasty.info(AppContextHolder.ToastConfig.appContext(), message, 0, true).show()
    }

    /** 显示 Toast（字符串） */
    @JvmStatic
    fun showShort(message: String) {
        Toasty.success(AppContextHolder.ToastConfig.appContext(), message, 0, true).show()
    }

    /** 显示 Toast，如果传入 null 则显示默认消息 */
    @JvmStatic
    fun showOrDefault(message: String?) {
        // A null message is replaced by a decrypted default text before the error toast is shown.
        Toasty.error(AppContextHolder.ToastConfig.appContext(),
                message ?: StringDecryptor.decrypt(byteArrayOf(), 8), 0, true).show()
    }

    /** 显示 Toast（资源 ID） */
    @JvmStatic
    fun showResource(resId: Int) {
        Toasty.info(AppContextHolder.ToastConfig.appContext(), resId, 0, true).show()
    }
}
