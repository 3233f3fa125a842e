package app.net.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object CoroutineLauncher {

    // Runs the block on the main dispatcher; failures are only logged.
    fun <T> launch(block: suspend () -> T): Job {
        return GlobalScope.launch(context = Dispatchers.Main) {
            try {
                block()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    // Runs the block on the main dispatcher; failures are logged and passed to onError.
    fun <T> launchCatching(
        block: suspend () -> T,
        onError: (Throwable) -> Unit
    ): Job {
        return GlobalScope.launch(context = Dispatchers.Main) {
            try {
                block()
            } catch (e: Throwable) {
                e.printStackTrace()
                onError(e)
            }
        }
    }
}
