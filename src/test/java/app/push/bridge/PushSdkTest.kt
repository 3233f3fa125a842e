/*
 * Runs only the SdkInitializer modules of the shell's app component through AppLifecycleCallback's
 * attach and then create stages, passing true to both, as an application's start would. It then
 * checks that the holder's SDK is PushSdk, and that PushSdk, JPush's collection auth and
 * JScenarios report themselves initialized. attach has to come before create because that is the
 * order the start uses.
 */
package app.push.bridge

import app.plugin.loader.AppLifecycleCallback
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.scenarios.api.JScenarios
import com.app.bridge2.SdkInitializer
import com.tortario.ShellApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sdk.core.ModuleInfo
import sdk.core.SdkFacade

/**
 * The ad SDK's start-up module (service table) puts the push SDK in the holder and starts it, in the main
 * process's attach and create stages (the app's own start here is taken for another process, which starts none).
 */
@RunWith(RobolectricTestRunner::class)
class PushSdkTest {
    @Test
    fun startUpStartsPush() {
        val app = RuntimeEnvironment.getApplication() as ShellApplication
        // filterIsInstance keeps the start-up modules of that type and drops every other module.
        val modules = app.appComponent.getModules().filterIsInstance<SdkInitializer>()
        AppLifecycleCallback.attach(modules, app, app, true)
        AppLifecycleCallback.create(modules, app, true)

        assertSame(PushSdk, SdkFacade.holder.getSdk())
        assertTrue(PushSdk.isInitialized())
        assertTrue(JCollectionAuth.getAuth(app))
        assertTrue(JScenarios.isInitialized())
        // The registration id is asked of JPushInterface: no push server, so none.
        assertEquals(ModuleInfo(PushSdk.sdkId, true, ""), PushSdk.getModules())
    }
}
