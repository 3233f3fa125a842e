/*
 * Drives the HTTP DNS path against a local MockWebServer. It registers a config service with HTTP
 * DNS enabled, points the prober at the server's port and feeds one recommended IP to
 * HttpDnsIpManager. Once the asynchronous probe settles, that IP must be served only for the API
 * host, DnsResolver must return it, and a real HttpClient call is checked. The finally block
 * restores the host, the config service and the server, because all three are process-wide.
 */
package com.kwad.sdk.ip.direct

import com.kwad.sdk.ApiUrls
import com.kwad.sdk.core.network.NetworkError
import com.kwad.sdk.core.network.http.DnsResolver
import com.kwad.sdk.core.network.http.HttpClient
import com.kwad.sdk.core.response.model.HttpDnsInfo
import com.kwad.sdk.service.ServiceProvider
import com.kwad.sdk.service.api.ConfigService2
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class HttpDnsTest {

    @Test
    fun theProbedIpIsChosenForTheApiHostAndResolvesIt() {
        val server = MockWebServer()
        // Port 0 lets the system pick a free port; the prober is then given that port so its probe
        // of the recommended IP reaches this server.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        ServiceProvider.register(ConfigService2::class.java, object : ConfigService2() {
            override fun isHttpDnsEnabled() = true
            override fun getLatencyLimit() = 300
        })
        IpDirectProber.port = server.port
        ApiUrls.setHost("ads.example.test")
        try {
            val info = HttpDnsInfo()
            info.recommendList.add(HttpDnsInfo.IpInfo().apply { ip = "127.0.0.1"; weight = 1 })
            HttpDnsIpManager.updateInfo(info)
            // The probe runs off the test thread, so the test polls for up to 10 s in 50 ms steps
            // until a current IP is set.
            val deadline = System.currentTimeMillis() + 10_000
            while (HttpDnsIpManager.getCurrentIp().isEmpty() && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
            }
            assertEquals("127.0.0.1", HttpDnsIpManager.getIpForHost("ads.example.test"))
            assertEquals(1, HttpDnsIpManager.getType())
            // Only the host given to ApiUrls.setHost is redirected; any other host gets no IP.
            assertEquals("", HttpDnsIpManager.getIpForHost("other.example.test"))

            // The resolver answers from the chosen IP, giving a one-element list for the API host.
            assertEquals(listOf(InetAddress.getByName("127.0.0.1")), DnsResolver().lookup("ads.example.test"))

            // the client's common header names are hidden (""): it fails each request before sending it
            val response = HttpClient.doGet("http://ads.example.test:${server.port}/pkg", null)
            assertEquals(NetworkError.UNKNOWN.errorCode, response.code)
            assertEquals(0, server.requestCount)
        } finally {
            ApiUrls.setHost("")
            ServiceProvider.register(ConfigService2::class.java, ConfigService2())
            server.shutdown()
        }
    }
}
