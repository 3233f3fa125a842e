/*
 * Starts DownloadService with a MockWebServer URL and an app id extra, then waits for the served
 * body to appear as game.apk in the app's external downloads directory and checks the path the
 * server saw. A second test starts the service with no app id and checks that it builds no
 * delegate and queues no start.
 */
package com.qq.ads.comm

import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import com.qq.e.comm.managers.SDKManager
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** GDT's download service: a request for a file on a server is fetched into the app's downloads. */
@RunWith(RobolectricTestRunner::class)
class DownloadServiceTest {
    /**
     * JUnit creates a new test instance per test, so each test reads the application current at
     * that time.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun downloadRequestFetchesTheFile() {
        SDKManager.getInstance().initWith(app, "1110")
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("apk-bytes"))
            // The Uri's last segment, game.apk, is the file name the wait below looks for.
            val url = Uri.parse(server.url("/game.apk").toString())
            // the app id under the key the service reads
            val request = Intent(app, DownloadService::class.java).setData(url).putExtra("", "1110")
            val service = Robolectric.buildService(DownloadService::class.java, request).create().get()
            // START_NOT_STICKY means the system would not restart the service to redeliver this
            // request after a kill.
            assertEquals(Service.START_NOT_STICKY, service.onStartCommand(request, 0, 1))

            val file = File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "game.apk")
            // The download finishes asynchronously. Up to 500 rounds of 10 ms sleep plus 10 ms of
            // looper time allow about 5 s, and rounds after the file appears do nothing.
            repeat(500) {
                if (!file.exists()) {
                    Thread.sleep(10)
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
                }
            }
            // If the wait ran out, readText throws FileNotFoundException, so a timeout surfaces
            // here.
            assertEquals("apk-bytes", file.readText())
            assertEquals("/game.apk", server.takeRequest().path)
        }
    }

    @Test
    fun requestWithoutAppIdIsDropped() {
        val service = Robolectric.buildService(DownloadService::class.java).create().get()
        service.onStartCommand(Intent(app, DownloadService::class.java), 0, 1)
        // Without the app id no delegate is built and nothing is held for later, so the start is
        // dropped.
        assertNull(service.delegate)
        assertEquals(0, service.pendingStarts.size)
    }
}
