/*
 * Builds a FlowState whose flow emits true once the fragment's permission request fails. Each
 * invoke creates a fresh LiveData, schedules the request for when the fragment is resumed, and
 * returns at once. Until the failure callback fires, the flow stays silent, and success sets
 * nothing.
 */
package app.flow.state

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import app.ads.splash2.PermissionRequester
import app.api.model.SessionViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import com.zc.dc.ORIM as StringDecoder

internal class FragmentPermissionLambda(
    private val fragment: Fragment,
    private val provider: SessionStateProvider
) : () -> FlowState {
    override fun invoke(): FlowState {
        val liveData = MutableLiveData<Boolean>()
        fragment.lifecycleScope.launchWhenResumed {
            SessionStateProvider.getRepository(provider).notice(StringDecoder.decode(byteArrayOf(), 54) + SessionViewModel.getSessionState().getConfig()?.isPermissionVisibleMarked())
            PermissionRequester.requestPermissions(
                fragment,
                onSuccess = {
                },
                onFailure = {
                    MainScope().launch {
                        // MainScope runs on the main dispatcher, so this LiveData value assignment
                        // happens on the main thread, as setValue requires.
                        liveData.value = true
                    }
                }
            )
        }
        return FlowState(
            StringDecoder.decode(byteArrayOf(), 43),
            -1L,
            true,
            liveData.asFlow()
        )
    }
}
