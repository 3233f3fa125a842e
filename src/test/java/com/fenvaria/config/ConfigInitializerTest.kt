/*
 * Starts the config module's lifecycle callback as the main process, then reads the channel check
 * through the boolean returned by the repository's publish. The server's channel-logging switch is
 * turned on for two checks and always turned off again. The check answers true only when the
 * switch is on and the token's API level passes.
 */
package com.fenvaria.config

import app.core.modules.lifecycle.api.AppLifecycleModuleCallback
import app.core.modules.services.session.repository.ServerConfigRepository
import app.core.modules.services.session.token.model.SessionToken
import app.data.config.server.ServerConfig
import app.plugin.loader.AppLifecycleCallback
import com.tortario.ShellApplication
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The config module (manifest module table) listens to the server config in the main process; the channel check
 * says yes only while the server asks for channel logging and the session's API level differs from the hidden one
 * (the stand-in's "").
 */
@RunWith(RobolectricTestRunner::class)
class ConfigInitializerTest {

    @Test
    fun channelCheckFollowsServerSwitchAndApiLevel() {
        val app = RuntimeEnvironment.getApplication() as ShellApplication
        // single fails the test unless the module table has exactly one ConfigInitializer entry.
        val callback = app.appComponent.getModules().filterIsInstance<AppLifecycleModuleCallback>()
            .single { it.module is ConfigInitializer }
        // The final true selects the main-process create step, which hooks the module to the
        // repository before any publish.
        AppLifecycleCallback.create(listOf(callback), app, true)
        val repository = ServerConfigRepository.getInstance()

        // With channel logging off, publish reports false even for a token that passes later.
        assertFalse(repository.publish(SessionToken("3")))
        ServerConfig.setChannelLoggingEnabled(true)
        try {
            assertTrue(repository.publish(SessionToken("3")))
            // Only the token differs from the previous call, so this false comes from the
            // API-level rule alone.
            assertFalse(repository.publish(SessionToken("")))
        } finally {
            // Reset in finally because the switch is process-wide and must not leak into other
            // tests when an assertion fails.
            ServerConfig.setChannelLoggingEnabled(false)
        }
    }
}
