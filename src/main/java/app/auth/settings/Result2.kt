package app.auth.settings

/**
 * 一次加載的結果：成功時帶 [data]（[isLoading] 為 true），失敗時帶錯誤碼 [code] 與 [message]。
 */
class Result2<out T>(
    val code: Int,
    val message: String?,
    val data: T?,
) {

    /** 是否為帶數據的（成功）結果。 */
    @get:JvmName("isLoadingValue")
    val isLoading: Boolean
        get() = code == CODE_LOADED

    /** 是否為帶數據的（成功）結果。 */
    fun isLoading(): Boolean = isLoading

    override fun toString(): String = "Result2(code=$code, message=$message, data=$data)"

    companion object {
        const val CODE_LOADED = 0
        const val CODE_FAILED = -1

        /** 帶數據 [data] 的結果。 */
        @JvmStatic
        fun <T> loading(data: T): Result2<T> = Result2(CODE_LOADED, null, data)

        /** 失敗結果：錯誤碼 [code] 與說明 [message]。 */
        @JvmStatic
        fun <T> create(code: Int = CODE_FAILED, message: String? = null): Result2<T> =
            Result2(code, message, null)
    }
}
