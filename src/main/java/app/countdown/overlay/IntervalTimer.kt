package app.countdown.overlay

import app.util.timer.TimerHelper
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Observable as oOOo0OOo_2
import androidx.lifecycle.LifecycleOwner as o0oo00o_2

/*
基于间隔时间的定时器，通过间隔时间 获取时间流
 */
class IntervalTimer(private val scheduler: o0oo00o_2) {
    private val lazyHelper: Lazy<TimerHelper> = lazy { TimerHelper(scheduler) }

    /**
     * 每隔1个unit获取时间流，共取delay个值
     */
    fun timer(unit: TimeUnit, delay: Long): oOOo0OOo_2<Long> {
        return oOOo0OOo_2.interval(0, 1, unit).take(delay).compose(getStream())
    }

    fun <T> getStream(): TimerHelper.Stream<T> {
        return helper.stream()
    }

    val helper: TimerHelper
        get() = lazyHelper.value
}
