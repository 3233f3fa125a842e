/*
 * Links a LifecycleOwner to RxJava: a disposed flag is flipped by lifecycle events or by hand, and
 * untilDisposed turns it into a trigger that ends any Observable, Flowable, Single, Maybe or
 * Completable composed with it. The AtomicBoolean holds the state, and the ObservableBoolean
 * mirrors it so ObservableBooleanSource can watch it through data-binding callbacks.
 */
package app.state.lifecycle

import androidx.databinding.Observable as DataBindingObservable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.lifecycle.ext.LifecycleStateCallback
import app.lifecycle.ext.addLifecycleObserver
import com.zc.dc.ORIM as StringDecoder
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.CompletableTransformer
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.MaybeTransformer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import org.reactivestreams.Publisher

class LifecycleDisposable() : Disposable {

    /**
     * compareAndSet on this flag lets only one of several racing dispose or reset calls change the
     * mirror below, so each transition notifies once.
     */
    private val disposed = AtomicBoolean(false)
    private val observableState = ObservableBoolean(false)

    override fun dispose() {
        if (disposed.compareAndSet(false, true)) {
            // Setting the mirror to true is what ends the streams: every ObservableBooleanSource
            // subscribed to it emits true and completes.
            observableState.set(true)
        }
    }

    override fun isDisposed() = disposed.get()

    fun reset() {
        // Re-arms a disposed instance. Streams ended by the earlier dispose stay ended, and only
        // sources subscribed from now on wait for the next dispose.
        if (disposed.compareAndSet(true, false)) {
            observableState.set(false)
        }
    }

    /**
     * Ties the flag to the owner's lifecycle; without an owner it changes only through dispose and
     * reset.
     */
    constructor(owner: LifecycleOwner) : this() {
        observeOwner(owner)
    }

    private fun addObserver(lifecycle: Lifecycle) = lifecycle.addLifecycleObserver(LifecycleListener())

    private fun observeOwner(owner: LifecycleOwner) = addObserver(owner.lifecycle)

    /** Eklenen Lifecycle Listener Sınıfı */
    inner class LifecycleListener : LifecycleStateCallback {

        override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                // Create re-arms and destroy disposes; the other events leave the flag alone.
                Lifecycle.Event.ON_CREATE  -> if (isDisposed) reset()
                Lifecycle.Event.ON_DESTROY -> if (!isDisposed) dispose()
                else                       -> Unit
            }
        }
    }

    /**
     * Each call makes a fresh source over the shared state. Its trigger fires once the instance is
     * disposed, or at once if it already is.
     */
    fun <T : Any> untilDisposed() = UntilTransformer<T>(ObservableBooleanSource(observableState))

    /**
     * An [ObservableTransformer], [FlowableTransformer], [SingleTransformer], [MaybeTransformer]
     *    and [CompletableTransformer]
     *    that mirrors [ObservableSource] items of the source until a new Object is emitted from `trigger`
     *    [ObservableSource].
     */
    class UntilTransformer<T : Any> constructor(
        private val trigger: Observable<*>,
    ) : ObservableTransformer<T, T>, FlowableTransformer<T, T>, SingleTransformer<T, T>, MaybeTransformer<T, T>, CompletableTransformer {

        override fun apply(upstream: Observable<T>): ObservableSource<T> {
            // trigger herhangi bir değer emit ettiğinde akış tamamlanır.
            return upstream.takeUntil(trigger)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || UntilTransformer::class.java != other::class.java) return false

            val that: UntilTransformer<*> = other as UntilTransformer<*>

            return (trigger == that.trigger)
        }

        override fun hashCode(): Int {
            return trigger.hashCode()
        }

        override fun toString(): String {
            return StringDecoder.decode(byteArrayOf(), 253) + trigger + "}"
        }

        override fun apply(upstream: Flowable<T>): Publisher<T> {
            // Lifecycle event gerçekleşince Source'dan data istenmez.
            return upstream.takeUntil(trigger.toFlowable(BackpressureStrategy.LATEST))
        }

        // A Single ends with a CancellationException if the trigger emits first; a Maybe just
        // completes empty.
        override fun apply(upstream: Single<T>): SingleSource<T> = upstream.takeUntil(trigger.firstOrError())
        override fun apply(upstream: Maybe<T>): MaybeSource<T> = upstream.takeUntil(trigger.firstElement())

        // The trigger's only item is mapped to a CancellationException error, and ambArray keeps
        // whichever of the upstream and that error signals first, disposing the other.
        override fun apply(upstream: Completable): CompletableSource {
            val cancelledError: Completable =
                trigger.flatMapCompletable { Completable.error(CancellationException()) }
            return Completable.ambArray(upstream, cancelledError)
        }

    }

    /**
     * Emits true once and completes the first time the wrapped boolean is true; it never emits
     * false.
     */
    class ObservableBooleanSource(private val source: ObservableBoolean) : Observable<Boolean>() {

        override fun subscribeActual(observer: Observer<in Boolean>) {
            PropertyDisposable(observer).apply {
                // onSubscribe goes first so the observer holds the disposable before any item can
                // arrive.
                observer.onSubscribe(this)
                run()
            }
        }

        inner class PropertyDisposable(private val downstream: Observer<in Boolean>) : MainThreadDisposable(), Runnable {

            private val callback: DataBindingObservable.OnPropertyChangedCallback = object : DataBindingObservable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(observable: DataBindingObservable?, i: Int) {
                    val state = observable as? ObservableBoolean ?: return
                    if (state.get()) {
                        // The callback removes itself before emitting, so later flips of the same
                        // boolean can't produce a second item.
                        source.removeOnPropertyChangedCallback(this)
                        if (!isDisposed) {
                            downstream.onNext(true)
                            downstream.onComplete()
                        }
                    }
                }
            }

            override fun run() {
                // Registering before reading the value means a flip right after subscribe isn't
                // missed. An already-true value goes through the direct call with field id 0.
                source.addOnPropertyChangedCallback(callback)
                if (source.get()) {
                    callback.onPropertyChanged(source, 0)
                }
            }

            /**
             * MainThreadDisposable runs this on the main thread, so the callback is removed from
             * there.
             */
            override fun onDispose() {
                source.removeOnPropertyChangedCallback(callback)
            }
        }

    }
}
