package app.ui.reactive

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

// Collects every value and cancels the collecting coroutine once fn returns true.
inline fun <T> MutableStateFlow<T>.collectUntil(
  scope: CoroutineScope = CoroutineScope(Dispatchers.Default),
  crossinline fn: (it: T) -> Any
) {
  scope.launch {
    collect {
      if (fn(it) == true) cancel()
    }
  }
}

inline fun launchIn(
  context: CoroutineContext = Dispatchers.Default,
  start: CoroutineStart = CoroutineStart.DEFAULT,
  crossinline block: suspend CoroutineScope.() -> Unit
): Job = CoroutineScope(context).launch(context, start) {
  block()
}

inline fun <T> MutableStateFlow<T>.emitValue(value: T) {
  tryEmit(value)
}

// Like collectUntil, but only the latest value is handled while earlier ones are still in progress.
inline fun <T> MutableStateFlow<T>.collectLatestUntil(
  scope: CoroutineScope = CoroutineScope(Dispatchers.Default),
  crossinline fn: (T) -> Any
) {
  scope.launch {
    collectLatest {
      if (fn(it) == true) cancel()
    }
  }
}
