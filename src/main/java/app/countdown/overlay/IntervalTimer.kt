/*
 * Turns a time unit into a counting stream and passes it through a stream transformer from a
 * TimerHelper, which is created for the LifecycleOwner on first access.
 */
package app.countdown.overlay

import app.util.timer.TimerHelper
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Observable
import androidx.lifecycle.LifecycleOwner

/*
基于间隔时间的定时器，通过间隔时间 获取时间流
 */
class IntervalTimer(private val scheduler: LifecycleOwner) {
    private val lazyHelper: Lazy<TimerHelper> = lazy { TimerHelper(scheduler) }

    /**
     * 每隔1个unit获取时间流，共取delay个值
     */
    fun timer(unit: TimeUnit, delay: Long): Observable<Long> {
        // Emits 0 at once, then one more value per unit, and completes after delay values.
        return Observable.interval(0, 1, unit).take(delay).compose(getStream())
    }

    fun <T> getStream(): TimerHelper.Stream<T> {
        return helper.stream()
    }

    val helper: TimerHelper
        get() = lazyHelper.value
}
