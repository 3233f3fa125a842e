/*
 * Builds a FlowState whose flow is fed by a coroutine that runs while the activity is resumed. The
 * coroutine starts after timing data is reported. The wait it is given is whatever remains of a
 * configured minimum startup time, measured from the provider's last update. The wait is zero when
 * an intent extra is present.
 */
package app.flow.state

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import app.databinding.layouts.EventReporter
import app.startup2.AppInitializer
import com.zc.dc.ORIM
import com.zc.dc.ORIM as StringDecoder

internal class PermissionWaitLambda(
    private val activity: FragmentActivity,
    private val provider: SessionStateProvider
) : () -> FlowState {
    override fun invoke(): FlowState {
        val liveData = MutableLiveData<Boolean>()
        val refer = activity.intent.getStringExtra(StringDecoder.decode(byteArrayOf(), 70)).orEmpty()
        val elapsed = System.currentTimeMillis() - SessionStateProvider.getLastUpdated(provider)
        val startupSeconds = AppInitializer.getInstanceLazy()
            .encodeString(StringDecoder.decode(byteArrayOf(), 22))
            .toIntOrNull() ?: 10
        // Example: 10 seconds gives 10000 ms. With 3500 ms elapsed and no extra, waitTime is 6500
        // ms. With 12000 ms elapsed, it is 0.
        val minStartupTime = startupSeconds * 1000L
        // Only wait out the rest of the minimum startup time when no extra was passed in.
        val waitTime = if (minStartupTime > elapsed && refer.isEmpty()) minStartupTime - elapsed else 0L
        EventReporter.report(
            ORIM.decrypt(byteArrayOf(), 202),
            mapOf(
                StringDecoder.decode(byteArrayOf(), 42) to StringDecoder.decode(byteArrayOf(), 155),
                StringDecoder.decode(byteArrayOf(), 148) to refer,
                ORIM.decrypt(byteArrayOf(), 176) to elapsed.toString(),
                ORIM.decrypt(byteArrayOf(), 207) to waitTime.toString()
            )
        )
        // The coroutine is given the same LiveData whose flow is returned below, and only this
        // object feeds that flow.
        activity.lifecycleScope.launchWhenResumed(
            PermissionRequestCoroutine(provider, refer, waitTime, activity, liveData)
        )
        return FlowState(
            StringDecoder.decode(byteArrayOf(), 104),
            -1L,
            true,
            liveData.asFlow()
        )
    }
}
