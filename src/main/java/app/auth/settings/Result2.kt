/*
 * Carries the outcome of a load as a code, an optional message and optional data; code 0 counts as
 * loaded, any other code as failed.
 */
package app.auth.settings

/**
 * 一次加载的结果：成功时带 [data]（[isLoading] 为 true），失败时带错误码 [code] 与 [message]。
 */
class Result2<out T>(
    val code: Int,
    val message: String?,
    val data: T?,
) {

    /** 是否为带数据的（成功）结果。 */
    @get:JvmName("isLoadingValue")
    val isLoading: Boolean
        get() = code == CODE_LOADED

    /** 是否为带数据的（成功）结果。 */
    fun isLoading(): Boolean = isLoading

    /**
     * Prints all three fields, e.g. Result2(code=-1, message=null, data=null) for create().
     */
    override fun toString(): String = "Result2(code=$code, message=$message, data=$data)"

    companion object {
        /**
         * isLoading compares only the code, so create(CODE_LOADED) reads as loaded even though its
         * data is null.
         */
        const val CODE_LOADED = 0
        const val CODE_FAILED = -1

        /** 带数据 [data] 的结果。 */
        @JvmStatic
        fun <T> loading(data: T): Result2<T> = Result2(CODE_LOADED, null, data)

        /** 失败结果：错误码 [code] 与说明 [message]。 */
        @JvmStatic
        fun <T> create(code: Int = CODE_FAILED, message: String? = null): Result2<T> =
            Result2(code, message, null)
    }
}
