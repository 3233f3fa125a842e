/*
 * Registers a DRouter service implementing AppInitializer; constructing it configures ApiResult
 * for the application, and attach starts an activity from the given context.
 */
package app.launch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.common.network.api.ApiResult
import app.location.service.init.AppInitializer
import app.startup.application
import app.ui.util.ViewUtils
import com.didi.drouter.annotation.Service

@Service(cache = 2, function = [AppInitializer::class])
class LaunchServiceImpl : AppInitializer {
    /**
     * Runs once per instance, setting ApiResult up before enabling it.
     */
    init {
        ApiResult.setup(application, true, true)
        ApiResult.enable(application, true)
        MutableLiveData<Any>()
    }

    override fun attach(context: Context) {
        ViewUtils.startActivity(context, com.zc.dc.ORIM.O0000(byteArrayOf(), 5))
    }
}
