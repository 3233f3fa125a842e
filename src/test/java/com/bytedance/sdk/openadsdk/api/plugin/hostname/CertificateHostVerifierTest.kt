/*
 * Runs CertificateHostVerifier against SSLSession proxies that either return one parsed X.509
 * certificate or throw, and expects refusal in both cases.
 */
package com.bytedance.sdk.openadsdk.api.plugin.hostname

import org.junit.Assert.assertFalse
import org.junit.Test
import java.lang.reflect.Proxy
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.util.Base64
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession

/**
 * The plugin's host-name check. Its wildcard and address rules are hidden strings, so even the host that the
 * certificate names is refused; a peer that did not verify is refused too.
 */
class CertificateHostVerifierTest {
    /**
     * The certificate is parsed once per test instance from its DER bytes; only its role as the
     * peer certificate matters here.
     */
    private val certificate = CertificateFactory.getInstance("X.509").generateCertificate(
        Base64.getDecoder().decode(
            "MIIBXTCCAQOgAwIBAgIIX4vBGxEJ7yMwCgYIKoZIzj0EAwIwFjEUMBIGA1UEAxMLZXhhbXBsZS5jb20wIBcNMjYxMjE0MTcwMzQ4WhgPMjEyNjExMjAxNzAzNDhaMBYxFDASBgNVBAMTC2V4YW1wbGUuY29tMFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEVDG5wK4PWnkEwbqeoLzTVoL1z5471sTU1vXNVbo2ylEG" +
                "VVtKfAeAyBN6PjwutU2BvJElcpD3f/I0/ShXYmAuBKM5MDcwHQYDVR0OBBYEFDMo+gSxTbStWwfTgz+bAEsaCRQTMBYGA1UdEQQPMA2CC2V4YW1wbGUuY29tMAoGCCqGSM49BAMCA0gAMEUCIQDdX6GBuDF5iXqRiEIrIHn5KvqU7F9SVUFVJwfZURk/uwIgcUe/kecFk+dhcLwFS6q6AwJaWpVZ45Mys3l4JG+H1u8="
        ).inputStream()
    )

    /**
     * A dynamic proxy implements SSLSession. Only getPeerCertificates is answered and every other
     * method returns null, so the verifier may rely on nothing else.
     */
    private fun session(peer: () -> Array<Certificate>) = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SSLSession::class.java)) { _, method, _ ->
        if (method.name == "getPeerCertificates") peer() else null
    } as SSLSession

    @Test
    fun hostsAreRefused() {
        assertFalse(CertificateHostVerifier.INSTANCE.verify("example.com", session { arrayOf(certificate) }))
        // This lambda throws SSLPeerUnverifiedException when the verifier asks for the peer
        // certificates.
        assertFalse(CertificateHostVerifier.INSTANCE.verify("example.com", session { throw SSLPeerUnverifiedException("none") }))
    }
}
