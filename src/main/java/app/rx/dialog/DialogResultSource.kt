/*
 * Turns a dialog's outcome into an RxJava Observable: showDialog shows the fragment and returns a
 * new ResultObservable, after which emit pushes values and dispose completes the stream. Only the
 * result from the latest showDialog call is held, and only its most recent subscriber is reached.
 * Nothing is delivered to a disposed subscriber.
 */
package app.rx.dialog

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

abstract class DialogResultSource<R> : Disposable, LifecycleObserver {

    var currentResult: ResultObservable? = null

    /**
     * Ties the lifetime to owner, so on ON_DESTROY the current subscriber is completed and then
     * disposed.
     */
    constructor(owner: LifecycleOwner) : this() {
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    dispose()
                }
            }
        })
    }

    constructor() {}

    fun showDialog(
        fragmentManager: FragmentManager,
        tag: String?,
        dialogFragment: AppCompatDialogFragment
    ): Observable<R> {
        val result = ResultObservable()
        // Disposes the previous result's subscriber without completing it, so it stops receiving
        // values.
        currentResult?.observer?.dispose()
        currentResult = result
        // A fragment already registered under this tag means the dialog is not shown a second
        // time.
        if (fragmentManager.findFragmentByTag(tag) != null) {
            emit(defaultValue())
            dispose()
        } else {
            dialogFragment.show(fragmentManager, tag)
        }
        return result
    }

    fun emit(value: R) {
        currentResult?.observer?.deliver(value)
    }

    override fun dispose() {
        currentResult?.let {
            it.observer?.apply {
                complete()
                dispose()
            }
        }
    }

    /**
     * Reports disposed when there is no result or nobody has subscribed to it yet.
     */
    override fun isDisposed(): Boolean = currentResult?.observer?.isDisposed ?: true

    abstract fun defaultValue(): R

    inner class ResultObservable : Observable<R>() {
        var observer: ResultObserverDisposable? = null
            private set

        public override fun subscribeActual(observer: Observer<in R>) {
            // Each subscription replaces observer, so emit and dispose reach only the latest
            // subscriber.
            observer.onSubscribe(ResultObserverDisposable(observer).also { this.observer = it })
        }

        inner class ResultObserverDisposable(
            val downstream: Observer<in R>
        ) : MainThreadDisposable() {
            val completed = AtomicBoolean()

            public override fun onDispose() {}

            fun complete() {
                // The flag makes onComplete fire at most once, even when dispose is called
                // repeatedly.
                if (!isDisposed && completed.compareAndSet(false, true)) {
                    downstream.onComplete()
                }
            }

            fun deliver(value: R) {
                if (!isDisposed) {
                    downstream.onNext(value)
                }
            }
        }
    }
}
