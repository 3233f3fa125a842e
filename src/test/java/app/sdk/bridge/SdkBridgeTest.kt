package app.sdk.bridge

import app.service.locator.AppSession
import org.junit.Assert.assertEquals
import org.junit.Test

/** The SDK bridge's start, pause and stop drive the app's SDK session the same way. */
class SdkBridgeTest {
    @Test
    fun startPauseStopReachTheSessionAsNamed() {
        SdkBridge.start()
        assertEquals(AppSession.State.RUNNING, AppSession.state)
        SdkBridge.pause()
        assertEquals(AppSession.State.PAUSED, AppSession.state)
        SdkBridge.stop()
        assertEquals(AppSession.State.STOPPED, AppSession.state)
    }
}
