/*
 * Checks DeviceIdHelper's support flag against a system property, and the device UUID given by the
 * app's info provider.
 */
package app.deviceid.provider

import app.device.info.AppInfoHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemProperties

@RunWith(RobolectricTestRunner::class)
class DeviceIdHelperTest {
    @Test
    fun supportFollowsTheSystemPropertyAndTheIdComesFromTheIdentifierProvider() {
        val context = RuntimeEnvironment.getApplication()
        assertFalse(DeviceIdHelper.isSupported(context))
        // Robolectric's system-property override turns support on for the rest of this test.
        ShadowSystemProperties.override("persist.sys.identifierid.supported", "1")
        assertTrue(DeviceIdHelper.isSupported(context))
        // No identifier provider answers on this device: the helper reports no id instead of failing.
        assertNull(DeviceIdHelper.getDeviceId(context))
    }

    @Test
    fun theAppsInfoProviderGivesTheDeviceIds() {
        val info = AppInfoHolder.getInstance().getProvider()
        val uuid = info.getDeviceUuid()
        // 36 characters is the length of a UUID in its hyphenated text form. A second call must
        // return the same value.
        assertEquals(36, uuid.length)
        assertEquals(uuid, info.getDeviceUuid())
    }
}
