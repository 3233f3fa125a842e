package com.kwad.sdk.download

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.kwad.sdk.DownloadCenter
import com.kwad.sdk.DownloadTask
import com.kwad.sdk.apkinfo.ApkInfo
import com.kwad.sdk.api.proxy.app.DownloadService
import com.kwad.sdk.core.download.notification.DownloadNotificationManager
import com.kwad.sdk.core.webview.download.PackageDownloader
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

@RunWith(RobolectricTestRunner::class)
class DownloadServiceTest {

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theStartedServiceDownloadsTheFileAndTheNotificationsFollowIt() {
        val app = RuntimeEnvironment.getApplication()
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("apk-bytes"))
        server.start()
        try {
            val target = File(app.cacheDir, "dl/app.apk")
            DownloadServiceStarter.startDownload(app, "task", DownloadTask.DownloadRequest(server.url("/app.apk").toString(), target.path))
            val started = shadowOf(app).nextStartedService
            assertEquals(DownloadService::class.java.name, started.component!!.className)

            Robolectric.buildService(DownloadService::class.java, started).create().startCommand(0, 1)
            waitFor { target.isFile && target.readText() == "apk-bytes" }
            assertEquals("apk-bytes", target.readText())
            val task = DownloadCenter.getInstance().getTask(1)!!
            waitFor { task.isCompleted }
            assertEquals(9L, task.smallFileTotalBytes)

            // the receiver's action and extra key are hidden (""): a tap on the notification cancels the task
            DownloadNotificationManager.NotificationReceiver().onReceive(app, Intent("").putExtra("", task.id))
            assertNull(DownloadCenter.getInstance().getTask(task.id))
        } finally {
            server.shutdown()
        }
    }

    @Test
    fun theNotificationReceiverTakesNoOtherAppsBroadcasts() {
        val app = RuntimeEnvironment.getApplication()
        // the receiver is registered once per process, with the first notification posted
        val receiver = DownloadNotificationManager::class.java.getDeclaredField("receiver").apply { isAccessible = true }
        receiver.set(null, null)
        DownloadNotificationManager.notify(4242, Notification())
        val registered = shadowOf(app).registeredReceivers.single { it.broadcastReceiver === receiver.get(null) }
        assertEquals(Context.RECEIVER_NOT_EXPORTED, registered.flags and (Context.RECEIVER_EXPORTED or Context.RECEIVER_NOT_EXPORTED))
    }

    @Test
    fun aWebPackageIsDownloadedToItsLocalPath() {
        val app = RuntimeEnvironment.getApplication()
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("zip-bytes"))
        server.enqueue(MockResponse().setResponseCode(404))
        server.start()
        try {
            val events = mutableListOf<String>()
            val callback = object : PackageDownloader.DownloadCallback {
                override fun onStart(apkInfo: ApkInfo) { events += "start" }
                override fun onCompleted(apkInfo: ApkInfo) { events += "done" }
                override fun onFailed(apkInfo: ApkInfo) { events += "failed" }
            }
            val item = ApkInfo().apply { packageUrl = server.url("/pkg.zip").toString(); localPath = File(app.cacheDir, "pkg.zip").path }
            PackageDownloader.download(item, callback)
            waitFor { events.size == 2 }
            assertEquals(listOf("start", "done"), events)
            assertEquals("zip-bytes", File(item.localPath).readText())

            val missing = ApkInfo().apply { packageUrl = server.url("/gone.zip").toString(); localPath = File(app.cacheDir, "gone.zip").path }
            PackageDownloader.download(missing, callback)
            waitFor { events.size == 4 }
            assertEquals(listOf("start", "done", "start", "failed"), events)
        } finally {
            server.shutdown()
        }
    }
}
