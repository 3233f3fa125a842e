/*
 * Verifies that MessagingInitializer's lifecycle callback registers the push message handler
 * through a main-process attach. The same custom push message is dispatched twice: it is refused
 * before the attach and accepted after it.
 */
package com.fenvaria.push

import app.core.modules.lifecycle.api.AppLifecycleModuleCallback
import app.core.modules.services.center.MessagingManager
import app.plugin.loader.AppLifecycleCallback
import cn.jpush.android.api.CustomMessage
import com.tortario.ShellApplication
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The messaging module (manifest module table) registers the push message handler when the main process
 * attaches (the app's own start here is taken for another process, which registers none); a message then reaches it.
 */
@RunWith(RobolectricTestRunner::class)
class MessagingInitializerTest {

    @Test
    fun mainProcessAttachRegistersThePushHandler() {
        val app = RuntimeEnvironment.getApplication() as ShellApplication
        val callback = app.appComponent.getModules().filterIsInstance<AppLifecycleModuleCallback>()
            .single { it.module is MessagingInitializer }
        val message = CustomMessage().apply { title = "Rain"; message = "Rain from 15:00" }
        // dispatch returns whether a handler took the message. False here shows that the app's own
        // start registered no handler.
        assertFalse(MessagingManager.getInstance().dispatch(app, message))

        // The true flag selects the main-process attach, which is the step that registers the
        // handler.
        AppLifecycleCallback.attach(listOf(callback), app, app, true)
        assertTrue(MessagingManager.getInstance().dispatch(app, message))
    }
}
