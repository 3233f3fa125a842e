package app.push.bridge

import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.scenarios.api.JScenarios
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sdk.core.ModuleInfo

/** Push start: attach keeps data collection off; init turns it on once and starts the scenarios. */
@RunWith(RobolectricTestRunner::class)
class PushSdkTest {
    @Test
    fun attachThenInitStartsPushOnce() {
        val app = RuntimeEnvironment.getApplication()
        PushSdk.attach(app)
        assertFalse(JCollectionAuth.getAuth(app))
        assertEquals(ModuleInfo(PushSdk.sdkId, false, ""), PushSdk.getModules())

        PushSdk.init(app)
        PushSdk.init(app)
        assertTrue(PushSdk.isInitialized())
        assertTrue(JCollectionAuth.getAuth(app))
        assertTrue(JScenarios.isInitialized())
        assertEquals(ModuleInfo(PushSdk.sdkId, true, ""), PushSdk.getModules())
    }
}
