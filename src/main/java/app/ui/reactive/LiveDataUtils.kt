/*
 * Conditional subscriptions: observeForeverUntil and observeUntil keep a LiveData observer
 * attached until the predicate returns true for a delivered value. disposeSafely disposes an
 * RxJava Disposable unless it is null or already disposed.
 */
package app.ui.reactive

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import io.reactivex.rxjava3.disposables.Disposable

fun disposeSafely(disposable: Disposable?) {
    if (disposable != null && !disposable.isDisposed) {
        disposable.dispose()
    }
}

private fun <T> removeObserversWhen(
    function: (T) -> Boolean,
    data: LiveData<T>,
    owner: LifecycleOwner,
    o: T
) {
    if (function(o)) {
        // This removes every observer that owner has on data, not only the one observeUntil added.
        data.removeObservers(owner)
    }
}

fun <T> observeForeverUntil(
    data: LiveData<T>,
    function: (T) -> Boolean
) {
    data.observeForever(
        object : Observer<T> {
            override fun onChanged(value: T) {
                if (function(value)) {
                    data.removeObserver(this)
                }
            }
        }
    )
}

fun <T> observeUntil(
    data: LiveData<T>,
    owner: LifecycleOwner,
    function: (T) -> Boolean
) {
    data.observe(owner) { o ->
        removeObserversWhen(
            function = function,
            data = data,
            owner = owner,
            o = o
        )
    }
}
