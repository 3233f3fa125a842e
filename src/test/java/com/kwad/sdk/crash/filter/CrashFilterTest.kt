/*
 * Tests how crash traces are matched by keyword and where crash records are stored. CrashConfig
 * holds include and exclude keyword arrays that CrashFilter reads. tearDown clears them so the
 * shared singleton does not carry keywords into other tests. CrashStorage.init is given a
 * directory that does not exist, and the test checks the fallback root and that the dump folder
 * sits under it.
 */
package com.kwad.sdk.crash.filter

import com.kwad.sdk.crash.CrashConfig
import com.kwad.sdk.crash.storage.CrashStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CrashFilterTest {

    @After
    fun tearDown() = CrashConfig.getInstance().setKeywords(null, null)

    @Test
    fun aCrashIsTheSdksWhenItNamesAnIncludedKeywordAndNoExcludedOne() {
        CrashConfig.getInstance().setKeywords(arrayOf("com.kwad."), arrayOf("com.kwad.demo"))
        // An included keyword and no excluded one gives true; a trace naming com.kwad.demo gives
        // false even though it also names com.kwad.sdk, so an exclusion wins.
        assertTrue(CrashFilter.isIgnoredTrace("at com.kwad.sdk.core.Foo.run(Foo.java:1)"))
        assertFalse(CrashFilter.isIgnoredTrace("at com.kwad.demo.Main.run(Main.java:1)\nat com.kwad.sdk.X"))
        // A trace with no included keyword gives false, and so does an empty trace.
        assertFalse(CrashFilter.isIgnoredTrace("at app.Main.run(Main.java:1)"))
        assertFalse(CrashFilter.isIgnoredTrace(""))

        val sdkCrash = IllegalStateException().apply {
            stackTrace = arrayOf(StackTraceElement("com.kwad.sdk.core.Foo", "run", "Foo.java", 1))
        }
        val appCrash = IllegalStateException().apply {
            stackTrace = arrayOf(StackTraceElement("app.Main", "run", "Main.java", 1))
        }
        // The outer exception's own frames are the app's, but its cause carries an SDK frame, so
        // the cause chain is checked too.
        assertTrue(CrashFilter.isIgnoredThrowable(RuntimeException(sdkCrash).apply { stackTrace = appCrash.stackTrace }))
        assertFalse(CrashFilter.isIgnoredThrowable(appCrash))

        CrashConfig.getInstance().setKeywords(null, null)
        // With no keywords set, even an app-only trace now gives true.
        assertTrue(CrashFilter.isIgnoredTrace("at app.Main.run(Main.java:1)"))
    }

    @Test
    fun crashRecordsGoUnderTheAppsExternalFilesFolder() {
        val app = RuntimeEnvironment.getApplication()
        CrashStorage.init(app, "/no/such/dir")
        // the stored root (a file under a hidden name) is absent, so the app's folder is used
        assertEquals(app.getExternalFilesDir(null)!!.absolutePath, CrashStorage.getRootDir()!!.absolutePath)
        // Dump records live inside the root, so the dump path starts with the root path.
        assertTrue(CrashStorage.getDumpDir()!!.path.startsWith(CrashStorage.getRootDir()!!.path))
    }
}
