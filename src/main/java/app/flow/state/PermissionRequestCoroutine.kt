/*
 * A suspending function object that takes a CoroutineScope. It sleeps for waitTime when that is
 * positive, logs a notice naming the referrer and the activity class, then sets the LiveData to
 * true.
 */
package app.flow.state

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The wait step of the start flow: waits out the rest of the minimum start time (none when the launch came with a
 * referrer), then marks the step done.
 */
internal class PermissionRequestCoroutine(
    private val provider: SessionStateProvider,
    private val refer: String,
    private val waitTime: Long,
    private val activity: FragmentActivity,
    private val liveData: MutableLiveData<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (waitTime > 0) delay(waitTime)
        SessionStateProvider.getRepository(provider).notice("start wait done " + refer + " " + activity.javaClass.simpleName)
        // LiveData.setValue requires the main thread, so this coroutine must resume there after
        // the delay.
        liveData.value = true
    }
}
