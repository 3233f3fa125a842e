package app.notify.progress

import android.content.Intent
import app.asset.loader.FileOpener
import com.talromex.filecache.FileCacheReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The download notification helper looks its NotificationManager up by a hidden service name (the stand-in gives
 * ""), so it holds none: progress and completion are dropped without error, and a tap on a download notification
 * (FileCacheReceiver) finds no finished file. A finished file is opened with the installer.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadNotificationTest {
    @Test
    fun helperWithoutManagerDropsUpdatesAndFinishedApkOpensInInstaller() {
        val app = RuntimeEnvironment.getApplication()
        val helper = NotificationHelper.getInstance(app)
        val file = File(app.cacheDir, "app.apk").apply { writeText("apk") }
        helper.updateProgress(40, "t")
        helper.showComplete(file, "t")
        assertNull(helper.getFile("t"))

        FileCacheReceiver().onReceive(app, Intent().putExtra(NotificationHelper.EXTRA_TAG, "t"))
        assertNull(shadowOf(app).nextStartedActivity)

        assertTrue(FileOpener.openFile(app, file))
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("application/vnd.android.package-archive", opened.type)

        // A file outside the provider's paths has no content URI; a file URI would be refused by the system.
        assertFalse(FileOpener.openFile(app, File(app.getDir("other", 0), "app.apk").apply { writeText("apk") }))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun hiddenStyleShowsNoNotification() {
        val helper = NotificationHelper.getInstance(RuntimeEnvironment.getApplication())
        helper.show("title", "text", "hidden", 0, NotificationHelper.STYLE_HIDDEN)
        assertNull(helper.notification)
    }
}
