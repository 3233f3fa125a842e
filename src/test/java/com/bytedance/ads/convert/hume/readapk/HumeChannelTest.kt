/*
 * Writes a temporary APK whose zip comment holds a channel and points the application's sourceDir
 * at it. It then compares what the comment reader, HumeSDK and ChannelManager each make of that
 * file.
 */
package com.bytedance.ads.convert.hume.readapk

import app.channel.ChannelManager
import com.bytedance.hume.readapk.comment.ZipCommentReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * The channel written into the installed APK. The trailing-comment reader stops at its hidden file mode, so the
 * app's channel reading takes the channel from the APK's zip comment.
 */
@RunWith(RobolectricTestRunner::class)
class HumeChannelTest {
    @Test
    fun channelOfTheInstalledApkComesFromItsComment() {
        val app = RuntimeEnvironment.getApplication()
        val apk = File.createTempFile("installed", ".apk").apply {
            ZipOutputStream(outputStream()).use { it.putNextEntry(ZipEntry("a")); it.closeEntry(); it.setComment("store_7") }
        }
        // The readers below find the APK through applicationInfo.sourceDir, so this must be set
        // before they run.
        app.applicationInfo.sourceDir = apk.path

        assertNull(ZipCommentReader.readTrailingComment(apk))
        assertEquals("", HumeSDK.getChannel(app))
        val channels = ChannelManager()
        // getChannel gives the part of the comment before the underscore, store from store_7.
        // getFullChannel returns the whole comment unchanged.
        assertEquals("store", channels.getChannel(app))
        assertEquals("store_7", channels.getFullChannel(app))
    }
}
