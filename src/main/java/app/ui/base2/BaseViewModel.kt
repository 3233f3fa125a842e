/*
 * Wraps suspend work for ViewModels so each call publishes its progress on the shared state
 * LiveData: LoadingState first, then AdStats on success or ErrorState carrying the exception
 * message on failure. liveDataWithErrors, liveDataCatching and flowLiveData return a LiveData
 * carrying the block's result, while launchSafely only runs the block in viewModelScope. Rx
 * disposables registered through addDisposable are cleared when the ViewModel is cleared.
 */
package app.ui.base2

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import app.base.common.core.support.log.Logger2

import com.zc.dc.ORIM

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.CancellationException

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {
    private val disposables = CompositeDisposable()

    /**
     * Shared by every helper, so overlapping calls overwrite each other's status.
     */
    val state: MutableLiveData<NonInstantiable> = MutableLiveData()


    fun addDisposable(disposable: Disposable?) {
        if (disposable == null) return
        disposables.add(disposable)
    }


    inline fun <T> liveDataWithErrors(
        noinline onCancel: ((Exception) -> Unit)? = null,
        crossinline block: suspend LiveDataScope<T>.() -> T
    ): LiveData<T> =
        liveData {
            try {
                state.value = LoadingState
                val result = block()
                emit(result)
                state.value = AdStats
            } catch (e: Exception) {
                // Coroutine cancellation, for example when the LiveData loses its observers, goes
                // to onCancel instead of becoming an ErrorState.
                if (e is CancellationException) {
                    onCancel?.invoke(e)
                } else {
                    state.value = ErrorState(e.message)
                }
            }
        }

    inline fun launchSafely(
        context: CoroutineContext = EmptyCoroutineContext,
        noinline onCancel: ((Exception) -> Unit)? = null,
        crossinline block: suspend CoroutineScope.() -> Unit
    ) {
        viewModelScope.launch(context) {
            try {
                // postValue, not setValue, because a custom context can move the block off the
                // main thread.
                state.postValue(LoadingState)
                block()
                state.postValue(AdStats)
            } catch (e: Exception) {
                if (e is CancellationException) {
                    onCancel?.invoke(e)
                } else {
                    state.postValue(ErrorState(e.message))
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        Logger2.logError(javaClass.simpleName, ORIM.O0000(ByteArray(0), 221))
        disposables.clear()
    }


    inline fun <T> liveDataCatching(
        crossinline block: suspend () -> T
    ): LiveData<T> = liveData {
        // runCatching catches any Throwable, so cancellation here also ends in ErrorState.
        runCatching {
            state.value = LoadingState
            block()
        }.onSuccess { result ->
            emit(result)
            state.value = AdStats
        }.onFailure {
            state.value = ErrorState(it.message)
        }
    }

    /**
     * The function runs on context, while the state updates run downstream of flowOn, in the
     * collector's context.
     */
    inline fun <T> flowLiveData(
        context: CoroutineContext = Dispatchers.Default,
        crossinline function: suspend () -> T
    ): LiveData<T> = flow { emit(function()) }
        .flowOn(context)
        .onStart { state.value = LoadingState }
        .onCompletion { state.value = AdStats }
        .catch{ state.value = ErrorState(it.message) }
        .asLiveData()

}
