/*
 * With no plugin in the assets, extraction must throw and write no jar.
 * LocalPluginInfo.loadAndVerify must return false both when the files are missing and when a jar
 * and info file are written by hand.
 */
package com.qq.e.comm.managers.plugin

import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** GDT's plugin files when no plugin is present: none is extracted from the assets, and none verifies. */
@RunWith(RobolectricTestRunner::class)
class PluginFilesTest {
    @Test
    fun noPluginIsExtractedAndNoneVerifies() {
        val app = RuntimeEnvironment.getApplication()
        val jar = File(app.filesDir, "plugin.jar")
        val info = File(app.filesDir, "plugin.info")
        // The broad Exception type accepts whatever failure the extraction raises.
        assertThrows(Exception::class.java) { PluginAssetLoader.extractAssetPlugin(app, jar, info) }
        // A failed extraction must leave no partial jar behind.
        assertFalse(jar.exists())
        // Missing jar and info files must yield false, not an exception.
        assertFalse(LocalPluginInfo(jar, info).loadAndVerify(app, true))

        // version and signature in the info file: the signature key is hidden, so no plugin verifies
        jar.writeText("dex")
        info.writeText("7s")
        assertFalse(LocalPluginInfo(jar, info).loadAndVerify(app, true))
    }
}
