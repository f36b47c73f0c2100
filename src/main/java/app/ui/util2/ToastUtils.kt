package app.ui.util2

import app.core.runtime.context.provider.global.AppContextHolder
import app.util.crypto.StringDecryptor
import oOooooo0.oo0o0oO.oo0o0oO.oooo0O0o_2

/**
 * 工具类：Toast 显示
 * 支持字符串和资源 ID。
 */
object ToastUtils {

    /** 显示 Toast（字符串） */
    @JvmStatic
    fun showLong(message: String) {
        oooo0O0o_2.oO00o0OO(AppContextHolder.ToastConfig.appContext(), message, 0, true).show()
    }

    /** 显示 Toast（字符串） */
    @JvmStatic
    fun showShort(message: String) {
        oooo0O0o_2.oooo0O0o(AppContextHolder.ToastConfig.appContext(), message, 0, true).show()
    }

    /** 显示 Toast，如果传入 null 则显示默认消息 */
    @JvmStatic
    fun showOrDefault(message: String?) {
        oooo0O0o_2.oO00OO00(AppContextHolder.ToastConfig.appContext(),
                message ?: StringDecryptor.decrypt(byteArrayOf(), 8), 0, true).show()
    }

    /** 显示 Toast（资源 ID） */
    @JvmStatic
    fun showResource(resId: Int) {
        oooo0O0o_2.oOO0oOo(AppContextHolder.ToastConfig.appContext(), resId, 0, true).show()
    }
}
