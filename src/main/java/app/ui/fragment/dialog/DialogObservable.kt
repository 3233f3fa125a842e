/*
 * Connects a fragment or dialog to an Rx stream of results. Each show, add or replace call creates
 * a fresh ResultObservable, disposes the previous subscriber and records the new stream as
 * current. emit forwards values to the current subscriber, and dispose completes and then disposes
 * it. When constructed with a LifecycleOwner, it disposes itself on the owner's ON_DESTROY.
 * Subclasses supply the value returned when a fragment with the same tag already exists.
 */
package app.ui.fragment.dialog

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zc.dc.ORIM as StringDecoder
import app.global.BaseFragment
import app.base.common.core.support.log.Logger2
import com.zc.dc.ORIM
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

abstract class DialogObservable<R> : Disposable, LifecycleObserver {

    constructor() {}

    constructor(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    dispose()
                }
            }
        })
    }

    abstract val defaultResult: R

    /**
     * Only the latest ResultObservable is kept; emit, dispose and isDisposed all act on its
     * subscriber.
     */
    private var currentObservable: ResultObservable? = null

    fun emit(result: R) {
        currentObservable?.disposable?.emitValue(result)
    }

    override fun dispose() {
        // complete must run before dispose, because complete does nothing once the disposable is
        // disposed.
        currentObservable?.disposable?.run {
            complete()
            dispose()
        }
        Logger2.logTraceMsg(StringDecoder.decode(byteArrayOf(), 58).toString())
    }

    override fun isDisposed(): Boolean {
        // Reports true when nothing has been shown yet or nobody has subscribed.
        return currentObservable?.disposable?.isDisposed?: true
    }

    inner class ResultObservable : Observable<R>() {
        /**
         * Holds the most recent subscriber's disposable. A second subscription replaces it, so
         * only the last observer receives values.
         */
        var disposable: ResultDisposable? = null
        override fun subscribeActual(observer: Observer<in R>) {
            disposable = ResultDisposable(observer)
            observer.onSubscribe(disposable!!)
        }

        inner class ResultDisposable(val observer: Observer<in R>) : MainThreadDisposable() {
            /**
             * Makes onComplete fire at most once, even when complete is called repeatedly or from
             * several threads.
             */
            private val completed = AtomicBoolean()
            fun complete() {
                if (!isDisposed && completed.compareAndSet(false, true)) {
                    observer.onComplete()
                }
            }

            /**
             * Nothing extra to release; the disposed state alone blocks further values and
             * completion.
             */
            override fun onDispose() {
            }

            fun emitValue(result: R) {
                if (!isDisposed) {
                    observer.onNext(result)
                }
            }
        }
    }

    fun addDialog(
        fragmentManager: FragmentManager,
        tag: String?,
        fragment: BaseFragment,
    ): Observable<R> {
        val obr = ResultObservable()
        // Any earlier subscriber is disposed without completion before the new stream becomes
        // current.
        currentObservable?.apply { disposable?.dispose() }
        currentObservable = obr
        // If a fragment with the same tag is already present, no second one is added. The caller
        // instead receives the default result as a one-item stream.
        if (fragmentManager.findFragmentByTag(tag) != null) {
            Logger2.logTraceMsg(StringDecoder.decode(byteArrayOf(), 149) + tag + ORIM.decode(byteArrayOf(), 190))
            emit(defaultResult)
            dispose()
            return Observable.just(defaultResult)
        }
        val fragmentTransaction = fragmentManager.beginTransaction()
        // Added without a container view. commit is asynchronous, so the fragment is attached only
        // when the transaction runs.
        fragmentTransaction.add(fragment, tag)
        fragmentTransaction.commit()
        return obr
    }

    fun replaceInContainer(
        fragmentManager: FragmentManager,
        @IdRes containerViewId: Int,
        tag: String?,
        fragment: BaseFragment,
    ): Observable<R> {
        val obr = ResultObservable()
        currentObservable?.apply { disposable?.dispose() }
        currentObservable = obr
        if (fragmentManager.findFragmentByTag(tag) != null) {
            Logger2.logTraceMsg(StringDecoder.decode(byteArrayOf(), 135) + tag + ORIM.decode(byteArrayOf(), 21))
            emit(defaultResult)
            dispose()
            return Observable.just(defaultResult)
        }
        val fragmentTransaction = fragmentManager.beginTransaction()
        // Replaces whatever fragment currently occupies containerViewId.
        fragmentTransaction.replace(containerViewId, fragment, tag)
        fragmentTransaction.commit()
        return obr
    }

    fun showDialog(
        fragmentManager: FragmentManager,
        tag: String?,
        fragment: AppCompatDialogFragment,
    ): Observable<R> {
        val obr = ResultObservable()
        currentObservable?.apply { disposable?.dispose() }
        currentObservable = obr
        if (fragmentManager.findFragmentByTag(tag) != null) {
            Logger2.logTraceMsg(ORIM.decode(byteArrayOf(), 209) + tag + ORIM.decode(byteArrayOf(), 192))
            emit(defaultResult)
            dispose()
            return Observable.just(defaultResult)
        }
        // show commits the dialog's transaction itself.
        fragment.show(fragmentManager, tag)
        return obr
    }
}
