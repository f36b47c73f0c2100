package common.live

/**
 * 可觀察的值（即 [lib.livedata.LiveValue]）：[update] 寫入（主線程上立即生效，其他線程上投遞到主線程），
 * [value] 讀取當前值。
 */
open class LiveValue<T> : lib.livedata.LiveValue<T>() {

    /** 當前值；尚未寫入時為 null。 */
    fun value(): T? = getValue()
}
