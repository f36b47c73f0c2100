package app.ad.sdk.util

/**
 * 攔截器：對輸入 [T] 給出結果 [R]（如某廣告位是否放行）。
 */
fun interface Interceptor<T, R> {
    fun intercept(input: T): R
}
