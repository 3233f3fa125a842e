/*
 * Builds throwaway zip files whose archive comment holds the channel text, then checks what
 * ChannelManager reads from them and what it keeps as the full channel.
 */
package app.channel

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The channel read from the APK comment: a numeric suffix is dropped, ten or more characters are refused. */
@RunWith(RobolectricTestRunner::class)
class ChannelReadTest {
    /**
     * Writes one empty entry so that the zip is valid, then sets the comment. ZipOutputStream
     * writes the comment into the archive's end record when the stream is closed by use.
     */
    private fun apkWithComment(comment: String): File =
        File.createTempFile("channel", ".apk").apply {
            ZipOutputStream(outputStream()).use { it.putNextEntry(ZipEntry("a")); it.closeEntry(); it.setComment(comment) }
        }

    @Test
    fun channelComesFromTheApkComment() {
        val manager = ChannelManager.sharedInstance()
        // "store_12" reads as store, while the whole text is kept in fullChannel.
        assertEquals("store", manager.readChannel(apkWithComment("store_12")))
        assertEquals("store_12", manager.fullChannel)
        // "longchannel1" has twelve characters, which is over the limit, so it is refused.
        assertEquals("", manager.readChannel(apkWithComment("longchannel1")))
        assertEquals("", ChannelManager.sharedInstance().getChannel(RuntimeEnvironment.getApplication()))
    }
}
