/*
 * Feeds PluginCallDispatcher SparseArrays holding a call type under -99999987 and a plugin name
 * under key 0. It checks the fallback answer for each type when the named plugin is absent.
 */
package com.bytedance.sdk.openadsdk.api.plugin.bridge

import android.util.SparseArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The plugin calls of the Pangle bridge when no plugin is present. */
@RunWith(RobolectricTestRunner::class)
class PluginCallDispatcherTest {
    private fun call(type: Int, plugin: String? = "splash"): Any? =
        PluginCallDispatcher.getInstance().apply(SparseArray<Any>().apply { put(-99999987, type); put(0, plugin) })

    @Test
    fun pluginThatIsNotPresentIsNeitherInstalledNorLoaded() {
        assertEquals(false, call(6))
        assertEquals(false, call(5))
        assertEquals(false, call(104))
        assertNull(call(4))
        assertEquals(0, call(103))
        assertEquals("", call(8))
        assertNull(call(100))
        // Types 13 and -99999986 answer with a SparseArray holding 4 under key 10000, even when
        // the plugin name is null.
        assertEquals(4, (call(13, null) as SparseArray<*>).get(10000))
        assertEquals(4, (call(-99999986) as SparseArray<*>).get(10000))
        // A null request yields null.
        assertNull(PluginCallDispatcher.getInstance().apply(null))
    }
}
