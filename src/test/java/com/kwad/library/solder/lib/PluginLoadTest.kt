/*
 * Drives PluginManager3 through two failing outcomes of a debug plugin task under Robolectric. A
 * listener puts each failure into a blocking queue so the test thread can wait for the background
 * work. LoaderTask tells the task machinery which plugin object to build. debugTask builds a
 * PluginInfo whose pluginUrl is a local file path rather than a download address. The single test
 * first points at a missing file and then at a freshly zipped apk, checking each error's type and
 * code and the files left on disk.
 */
package com.kwad.library.solder.lib

import com.kwad.library.plugin.PluginLoader
import com.kwad.library.solder.lib.ext.PluginError
import com.kwad.library.solder.lib.ext.PluginListener
import com.kwad.library.solder.lib.model.PluginInfo
import com.kwad.library.solder.lib.task.PluginTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class PluginLoadTest {

    /**
     * Minimal task subclass whose only job is to build a PluginLoader for a given plugin name.
     */
    private class LoaderTask(info: PluginInfo) : PluginTask<PluginLoader>(info) {
        override fun createPlugin(pluginName: String) = PluginLoader(pluginName)
    }

    /**
     * Shared by both runs in the test, so each poll takes the failure of the latest task; a
     * leftover entry would shift every later assertion by one.
     */
    private val failures = LinkedBlockingQueue<PluginError>()
    private val listener = object : PluginListener.Default<PluginLoader, LoaderTask>() {
        override fun onFailure(task: LoaderTask, error: PluginError) { failures.add(error) }
    }

    /**
     * Version "1" is the folder name the final assertion expects under tk, and pluginUrl carries a
     * plain file path taken from localFile.
     */
    private fun debugTask(name: String, localFile: File) = LoaderTask(PluginInfo().apply {
        pluginName = name
        version = "1"
        debug = true
        pluginUrl = localFile.path
    })

    // The plugin manager is made once per process, with the first application: one test covers both paths.
    // A local plugin file is installed and its dex unpacked; a JVM class loader can't take dex files, so the
    // load stops at the injection with its own error.
    @Test
    fun aMissingPluginFileFailsTheUpdateAndALocalOneIsInstalledAndItsDexUnpacked() {
        val app = RuntimeEnvironment.getApplication()
        PluginManager3.getInstance().runTask(app, debugTask("absent", File(app.cacheDir, "none.apk")), listener)
        // Polled with a timeout because the task finishes off the test thread; a null result fails
        // the type check below instead of hanging the test.
        val updateError = failures.poll(5, TimeUnit.SECONDS)
        assertTrue(updateError is PluginError.UpdateError)
        assertEquals(2004, updateError!!.code)

        val apk = File(app.cacheDir, "tk.apk")
        // The archive holds one three-byte classes.dex entry: enough to be copied and unpacked,
        // though not a loadable dex.
        ZipOutputStream(FileOutputStream(apk)).use { out ->
            out.putNextEntry(ZipEntry("classes.dex")); out.write(byteArrayOf(1, 2, 3)); out.closeEntry()
        }
        PluginManager3.getInstance().runTask(app, debugTask("tk", apk), listener)
        val loadError = failures.poll(5, TimeUnit.SECONDS)
        assertTrue(loadError is PluginError.LoadError)
        assertEquals(4004, loadError!!.code)

        // Mode 0 is Context.MODE_PRIVATE; the expected layout is name/version/plugin.apk, with the
        // unpacked dex in a dex folder beside it.
        val installed = File(app.getDir("ksad_plugins", 0), "tk/1/plugin.apk")
        assertTrue(installed.isFile)
        assertTrue(File(installed.parentFile, "dex/classes.dex").isFile)
    }
}
