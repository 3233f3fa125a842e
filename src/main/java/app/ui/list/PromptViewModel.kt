package app.ui.list

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ad.binding.AccountManager
import app.core.common.kit.arch.ext.context.findActivity
import app.core.common.kit.arch.ext.context.showToast
import app.core.common.kit.arch.mvvm.base.BaseViewModel
import app.ads.bridge.AdsFacade
import app.databinding.layouts.CacheMarker
import app.api.model.SessionViewModel
import com.zc.dc.ORIM as StringDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Prompt features view model
 * @constructor Create empty Prompt view model
 */
class PromptViewModel : BaseViewModel() {

    /**
     * Prompt switch flag
     */
    val promptEnabled = MutableLiveData<Boolean>()

    /**
     * Trigger refresh
     *
     */
    fun refreshSettings() {
        AdsFacade.unregister()
    }

    /**
     * Refresh the account, then show a toast
     *
     */
    fun showPromptAfterDelay() {
        viewModelScope.launch {
            SessionViewModel.getCurrentSession().refreshAccount(true)
            showToast(context, StringDecoder.decode(byteArrayOf(), 8))
        }
    }

    /**
     * Save enable flag change
     *
     */
    fun saveEnabledState() {
        val curValue = promptEnabled.value ?: false
        if (CacheMarker.isActive() != curValue) {
            CacheMarker.createMarker(curValue)
        }
        AccountManager.getInstance().setEnabled(curValue)
    }

    /**
     * Refresh prompt switch
     *
     */
    suspend fun refreshPromptEnabled() {
        withContext(Dispatchers.Main) {
            promptEnabled.value = CacheMarker.isActive()
        }
    }

    /**
     * Show feedback dialog
     *
     * @param view
     */
    fun showFeedbackDialog(view: View) {
        val ctx: Context = view.context
        val activity: FragmentActivity? = ctx.findActivity()
        if (activity == null) return
        AssetBrowserFragment.getInstance()
            .showForResult<Int>(activity.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 40))
            .subscribeBy(onNext = {
                // the result is ignored
            })
    }
}
