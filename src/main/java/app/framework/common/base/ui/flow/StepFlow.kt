/*
 * Each flow instance holds its steps in a list, and execute suspends on each step in turn.
 * ContinuationWrapper guards a continuation with an atomic flag, so only the first resumeWith
 * reaches it and later ones, from any thread, are dropped.
 */
package app.framework.common.base.ui.flow

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * A page's flow of steps: [execute] runs each [ResultCallback] in the order it was added and stops at the first
 * that answers false.
 */
class StepFlow private constructor() {
    private val callbacks = mutableListOf<ResultCallback>()

    fun add(callback: ResultCallback) {
        callbacks.add(callback)
    }

    suspend fun execute() {
        for (callback in callbacks) {
            // A false ends the run at once, so the later steps never run; an empty flow returns
            // straight away.
            if (!callback.check()) return
        }
    }

    /** One step of the flow; true lets the flow go on to the next step. */
    interface ResultCallback {
        suspend fun check(): Boolean
    }

    /** Hands on the first result only: the callbacks a step waits on may report more than once. */
    class ContinuationWrapper<T>(private val delegate: Continuation<T>) : Continuation<T> {
        private val resumed = AtomicBoolean()

        override val context: CoroutineContext
            get() = delegate.context

        override fun resumeWith(result: Result<T>) {
            // compareAndSet lets exactly one caller through even under races. A failure that
            // arrives first also counts, so a later success is ignored.
            if (resumed.compareAndSet(false, true)) delegate.resumeWith(result)
        }
    }

    companion object {
        /** A new flow: each page runs its own. */
        @JvmStatic
        fun instance(): StepFlow = StepFlow()
    }
}
