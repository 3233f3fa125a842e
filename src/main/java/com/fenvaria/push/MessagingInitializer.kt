/*
 * Attaches a PushMessageHandler to the shared MessagingManager during the attach stage, at the
 * default module priority, but only when pluginsEnabled is true. The later lifecycle hooks do
 * nothing.
 */
package com.fenvaria.push

import android.app.Application
import android.content.Context
import app.core.modules.lifecycle.api.AppLifecycleModule
import app.core.modules.lifecycle.api.ModulePriority
import app.core.modules.services.center.MessagingManager
import app.push.handler.message.PushMessageHandler

class MessagingInitializer : AppLifecycleModule {
    override val priority: Int get() = ModulePriority.defaultValue()
    override fun onAttach(context: Application, packageName: Context, pluginsEnabled: Boolean) {
        if (!pluginsEnabled) return
        // Each call with pluginsEnabled true passes a fresh handler instance.
        MessagingManager.getInstance().addHandler(PushMessageHandler())
    }

    override fun onLevelChanged(context: Application, trimLevel: Int) {
    }

    override fun onPrepare(context: Application) {
    }

    override fun onInit(context: Application, enabled: Boolean) {
    }

    override fun onCreate(context: Application) {
    }
}
