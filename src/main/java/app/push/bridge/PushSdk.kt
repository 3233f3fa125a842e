/*
 * Adapts a push library to the SdkFacade contract. attach turns data-collection authorization off,
 * and init later sets debug mode from runtime state, registers a scenario callback, initializes
 * scenarios, re-enables authorization and logs the registration ID. An atomic flag makes init run
 * once and lets getModules report status.
 */
package app.push.bridge

import android.content.Context

import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.scenarios.api.JScenarios

import com.zc.dc.ORIM

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.JvmStatic

import app.base.common.core.support.log.Logger2
import sdk.core.ModuleInfo
import sdk.core.RuntimeState
import sdk.core.SdkFacade
import com.zc.dc.ORIM as StringDecoder

/**
 * JPush integration; data collection stays disabled until [init] has run.
 */
object PushSdk : SdkFacade {

    @JvmStatic
    val sdkId: String = ORIM.decode(byteArrayOf(), 168)
    val LOG_TAG: String = StringDecoder.decode(byteArrayOf(), 207)

    fun getLogTag(): String = LOG_TAG
    private val initialized = AtomicBoolean(false)

    override fun attach(context: Context) {
        JCollectionAuth.setAuth(context, false)
        Logger2.logInfo(LOG_TAG, StringDecoder.decode(byteArrayOf(), 171))
    }

    override fun init(context: Context) {
        if (isInitialized()) return
        // Compare-and-set stops two concurrent callers that both passed the earlier check, so only
        // the first runs the setup.
        if (!initialized.compareAndSet(false, true)) return
        JPushInterface.setDebugMode(RuntimeState.isDebugEnabled)
        JScenarios.setCallBack(context, ScenarioCallback())
        JScenarios.init(context)
        JCollectionAuth.setAuth(context, true)
        Logger2.logInfo(LOG_TAG, ORIM.decode(byteArrayOf(), 61))

        val registrationId = JPushInterface.getRegistrationID(context)
        Logger2.logInfo(LOG_TAG, StringDecoder.decode(byteArrayOf(), 224) + registrationId)
    }

    override fun isInitialized(): Boolean = initialized.get()

    override fun getModules(): Any {
        if (!isInitialized()) {
            // Before init, reports a not-initialized module with an empty registration ID instead
            // of querying the library.
            return ModuleInfo(sdkId, false, "")
        }
        // Uses the stored application context because this method receives none.
        val registrationId = JPushInterface.getRegistrationID(RuntimeState.appContext)
        return ModuleInfo(sdkId, isInitialized(), registrationId)
    }
}
