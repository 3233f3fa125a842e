/*
 * Loads a Fragment for a named tab and hands it to a Callback3 as an ApiResponse, either a success
 * wrapping the fragment or a failure carrying a message. requestFragment chooses the path: one tab
 * name builds the fragment synchronously through AppHostPresenter, and every other name is
 * resolved through TabManager inside the activity's lifecycleScope. The coroutine path suspends on
 * an RxJava observable and turns an empty result or a thrown error into a failure response instead
 * of letting it escape.
 */
package app.ui.base.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.bridge.AppHostPresenter
import app.cache2.ApiResponse
import app.cache2.Callback3
import com.zc.dc.ORIM as StringDecoder
import app.tabs.TabManager
import com.zc.dc.ORIM
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitFirstOrNull

class FragmentLoaderViewModel : ViewModel() {

    /**
     * Synchronous path: the callback runs on the caller's thread before requestFragment returns.
     */
    private fun deliverFragment(
        activity: FragmentActivity,
        tabName: String,
        callback: Callback3<ApiResponse<Fragment>>
    ) {
        val fragment = AppHostPresenter.instance
            .createFragmentFor(0, ORIM.decrypt(byteArrayOf(), 69))
        val response = if (fragment != null) {
            ApiResponse.of(fragment)
        } else {
            ApiResponse.create(message = ORIM.decrypt(byteArrayOf(), 249))
        }
        callback.accept(response)
    }

    private suspend fun fetchFragment(
        activity: FragmentActivity,
        tabName: String
    ): ApiResponse<Fragment> {
        // When the spec lookup misses, run returns a failure early, so createFragmentObservable is
        // not called for unknown tabs.
        val response: ApiResponse<Fragment>? = run<ApiResponse<Fragment>?> {
            val spec = TabManager.findSpecByType(tabName)
                ?: return@run ApiResponse.create(message = ORIM.decrypt(
                    byteArrayOf(), 243))
            val observable = TabManager.createFragmentObservable(
                activity, spec
            )
            // Only waiting for the fragment and wrapping it are guarded
            try {
                // Suspends until the observable emits its first item; completing without an
                // emission gives null, which becomes a failure response.
                val fragment = observable.awaitFirstOrNull()
                if (fragment != null) {
                    ApiResponse.of(fragment)
                } else {
                    ApiResponse.create(message = ORIM.decrypt(byteArrayOf(), 244))
                }
            } catch (t: Throwable) {
                // Any Throwable, including a cancellation thrown while suspended, becomes a
                // failure response rather than propagating.
                t.printStackTrace()
                ApiResponse.create(message = StringDecoder.decrypt(byteArrayOf(), 195))
            }
        }
        return response ?: ApiResponse.create(message = ORIM.decrypt(byteArrayOf(), 22))
    }

    fun requestFragment(
        activity: FragmentActivity,
        tabName: String,
        callback: Callback3<ApiResponse<Fragment>>
    ) {
        if (tabName == ORIM.decrypt(byteArrayOf(), 146)) {
            deliverFragment(activity, tabName, callback)
        } else {
            // The launched fetch is tied to the activity's lifecycle and is cancelled when the
            // activity is destroyed.
            activity.lifecycleScope.launch {
                val response = fetchFragment(activity, tabName)
                callback.accept(response)
            }
        }
    }

    companion object {
        @JvmField
        val tag = ORIM.decrypt(byteArrayOf(), 113)
    }
}
