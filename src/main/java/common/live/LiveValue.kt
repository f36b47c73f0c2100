package common.live

/**
 * 可观察的值（即 [lib.livedata.LiveValue]）：[update] 写入（主线程上立即生效，其他线程上投递到主线程），
 * [value] 读取当前值。
 */
open class LiveValue<T> : lib.livedata.LiveValue<T>() {

    /** 当前值；尚未写入时为 null。 */
    fun value(): T? = getValue()
}
