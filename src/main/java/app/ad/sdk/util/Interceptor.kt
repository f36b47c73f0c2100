package app.ad.sdk.util

/**
 * 拦截器：对输入 [T] 给出结果 [R]（如某广告位是否放行）。
 */
fun interface Interceptor<T, R> {
    fun intercept(input: T): R
}
