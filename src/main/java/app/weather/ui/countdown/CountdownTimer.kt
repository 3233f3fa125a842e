/*
 * Counts down once per time unit from a duration to zero and delivers each value on the main
 * thread. Both public methods end their streams through one lazily built, lifecycle-bound
 * provider.
 */
package app.weather.ui.countdown

import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner
import app.state.lifecycle.LifecycleDisposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class CountdownTimer(private val owner: LifecycleOwner) {

    private val provider by lazy { LifecycleDisposable(owner) }

    private fun <T : Any> lifecycleTransformer(): LifecycleDisposable.UntilTransformer<T> {
        return provider.untilDisposed()
    }

    private fun remainingTicks(total: Long, elapsed: Long): Long = total - elapsed

    fun startCountdown(
        duration: Long,
        unit: TimeUnit,
        onTick: Consumer<Long>? = null,
        onFinished: Consumer<Long>? = null
    ): Disposable {
        // Taking duration + 1 ticks gives elapsed 0..duration, so duration 3 emits 3, 2, 1, 0 with
        // the first value at once, and onFinished runs once on the final 0.
        return Observable.interval(0, 1, unit)
            .take(duration + 1)
            .map { remainingTicks(duration, it) }
            .compose(lifecycleTransformer<Long>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { value ->
                onTick?.accept(value)
                if (value == 0L) {
                    onFinished?.accept(value)
                }
            }
    }

    /**
     * Counts upward from 0 to count - 1 and sets no scheduler.
     */
    fun tickObservable(unit: TimeUnit, count: Long): Observable<Long> {
        return Observable.interval(0, 1, unit)
            .take(count)
            .compose(lifecycleTransformer<Long>())
    }

}
