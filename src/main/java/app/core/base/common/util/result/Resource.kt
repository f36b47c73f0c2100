package app.core.base.common.util.result

/** A value as it loads: done ([Success]), under way ([Progress]) or failed ([Error]); [data] is null on error. */
sealed class Resource<out T>(val data: T?) {

    class Success<out T>(data: T) : Resource<T>(data)

    class Progress<out T>(data: T? = null) : Resource<T>(data)

    /** Failed with [message]; [retry] says the user may retry (a reload is offered). */
    class Error<out T>(val message: String, val retry: Boolean = false) : Resource<T>(null)

    fun isSuccess(): Boolean = this is Success

    fun isLoading(): Boolean = this is Progress

    fun isError(): Boolean = this is Error

    /** The failure's message; null unless [isError]. */
    fun message(): String? = (this as? Error)?.message
}
