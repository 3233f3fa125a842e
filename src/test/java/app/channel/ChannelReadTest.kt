package app.channel

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The channel read from the APK comment: a numeric suffix is dropped, more than 30 characters are refused. */
@RunWith(RobolectricTestRunner::class)
class ChannelReadTest {
    private fun apkWithComment(comment: String): File =
        File.createTempFile("channel", ".apk").apply {
            ZipOutputStream(outputStream()).use { it.putNextEntry(ZipEntry("a")); it.closeEntry(); it.setComment(comment) }
        }

    @Test
    fun channelComesFromTheApkComment() {
        val manager = ChannelManager.sharedInstance()
        assertEquals("store", manager.readChannel(apkWithComment("store_12")))
        assertEquals("store_12", manager.fullChannel)
        assertEquals("longchannel", manager.readChannel(apkWithComment("longchannel_12")))
        assertEquals("", manager.readChannel(apkWithComment("c".repeat(31))))
        assertEquals("", ChannelManager.sharedInstance().getChannel(RuntimeEnvironment.getApplication()))
    }
}
