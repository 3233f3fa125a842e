/*
 * Counts down whole seconds on an RxJava interval and passes each remaining value, the end and any
 * error to one listener on the Android main thread. For start(3), ticks 3, 2, 1 and 0 arrive one
 * second apart, the first after one second, and then onComplete fires. start cancels any running
 * count before subscribing. The listener is read at each event, so setListener may be called
 * before or during a run.
 */
package app.binding.mapper

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 记时器
 *
 *
 */
class CountdownTimer {

    /**
     * 计时器监听器
     */
    interface CountdownListener {
        /**
         * 计时器回调
         * @param secondsLeft 剩余时间
         */
        fun onTick(secondsLeft: Long)

        /**
         * 计时结束
         */
        fun onComplete()

        /**
         * 计时异常
         * @param throwable 异常信息
         */
        fun onError(throwable: Throwable)
    }

    /**
     * 计时订阅
     */
    private var disposable: Disposable? = null

    /**
     * 计时器监听器
     */
    private var listener: CountdownListener? = null

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setListener(listener: CountdownListener) {
        this.listener = listener
    }

    /**
     * Stops further callbacks of the running count, so onComplete is not sent. It does nothing
     * before start, because disposable is still null.
     */
    fun cancel() {
        disposable?.dispose()
    }

    /**
     * 启动计时器
     * @param seconds 计时秒数
     */
    fun start(seconds: Long) {
        // 取消之前的计时
        cancel()
        // 创建新的计时
        disposable =
                Observable.interval(1, TimeUnit.SECONDS)
                        .take(seconds + 1)
                        .map { time -> seconds - time }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { p ->
                                    // 计时回调
                                    listener?.onTick(p)
                                },
                                { error ->
                                    // 异常回调
                                    listener?.onError(error)
                                },
                                {
                                    // 完成回调
                                    listener?.onComplete()
                                }
                        )
    }
}
