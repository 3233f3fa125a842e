/*
 * When enabled, registers a listener on the shared ServerConfigRepository that passes each
 * SessionToken to shouldEnable. shouldEnable combines the server channel-logging flag with the
 * token's apiLevel and logs the outcome. A navigation service is resolved lazily from the
 * ServiceRegistry.
 */
package com.fenvaria.config

import android.app.Application
import android.content.Context
import app.core.modules.lifecycle.api.AppLifecycleModule
import app.core.modules.services.session.repository.ServerConfigRepository
import app.core.modules.services.session.token.model.SessionToken
import app.data.config.server.ServerConfig
import app.databinding3.ObjectRegistry as ServiceRegistry
import app.data.config.service.navigation.INavigationService
import app.base.common.core.support.log.Logger2 as Logger
import com.zc.dc.ORIM as StringDecoder
import com.zc.dc.ORIM as StringCipher

class ConfigInitializer : AppLifecycleModule {
    override val priority: Int
        get() = 0

    override fun onAttach(context: Application, packageName: Context, enabled: Boolean) {
    }

    override fun onLevelChanged(context: Application, trimLevel: Int) {
    }

    override fun onPrepare(context: Application) {
    }

    override fun onInit(context: Application, enabled: Boolean) {
        // With enabled false no listener is added, so shouldEnable never runs for this module.
        if (!enabled) return
        ServerConfigRepository.getInstance().addListener { token ->
            shouldEnable(token)
        }
    }

    override fun onCreate(context: Application) {
    }
    /**
     * The lookup runs once, on the first read of service, and later reads reuse it.
     */
    private val serviceLazy: INavigationService by lazy {
        ServiceRegistry.navigate<INavigationService>(StringDecoder.decode(byteArrayOf(), 78))
    }
    private val service: INavigationService
        get() = serviceLazy

    private fun shouldEnable(token: SessionToken): Boolean {
        // True only when channel logging is on and the apiLevel differs from the decoded value.
        // apply logs the result and the apiLevel, then passes the same Boolean through.
        return if (ServerConfig.getChannelLoggingEnabled() && token.apiLevel() != StringCipher.decode(byteArrayOf(), 41)) {
            true
        } else {
            false
        }.apply {
            Logger.logInfoLine(
                StringCipher.decode(byteArrayOf(), 233) + this
                    + StringDecoder.decode(byteArrayOf(), 199)
                    + token.apiLevel()
            )
        }
    }
}
