package com.bytedance.sdk.openadsdk.api.plugin.hostname;

import com.zc.dc.ORIM;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import com.zc.dc.StringDecoder;

public final class CertificateHostVerifier implements HostnameVerifier {
    public static final CertificateHostVerifier INSTANCE = new CertificateHostVerifier();
    private static final Pattern IP_ADDRESS_PATTERN = Pattern.compile(ORIM.decode(new byte[]{}, 86));

    private CertificateHostVerifier() {
    }

    private boolean verifyHostname(String hostname, X509Certificate certificate) {
        return isIpAddress(hostname) ? verifyIpAddress(hostname, certificate) : verifyDnsName(hostname, certificate);
    }

    private boolean verifyIpAddress(String ipAddress, X509Certificate certificate) {
        // subject alternative name type 7: iPAddress
        List<String> subjectAltNames = getSubjectAltNames(certificate, 7);
        for (int i = 0; i < subjectAltNames.size(); i++) {
            // The comparison ignores case. A certificate with no iPAddress entries, or with names
            // that fail to parse, gives an empty list, so the check fails.
            if (ipAddress.equalsIgnoreCase(subjectAltNames.get(i))) {
                return true;
            }
        }
        return false;
    }

    private boolean verifyDnsName(String hostname, X509Certificate certificate) {
        boolean hasDns = false;
        // Lowercasing with Locale.US keeps locale-specific case rules out of the comparison.
        // matchesWildcard lowercases the pattern the same way.
        String lowercaseHostName = hostname.toLowerCase(Locale.US);
        // subject alternative name type 2: dNSName
        List<String> subjectAltNames = getSubjectAltNames(certificate, 2);
        for (int i = 0; i < subjectAltNames.size(); i++) {
            // This flag is set by any dNSName entry, so such a certificate never uses the
            // principal fallback, even when none of its entries match.
            hasDns = true;
            if (matchesWildcard(lowercaseHostName, subjectAltNames.get(i))) {
                return true;
            }
        }
        // without DNS entries, fall back to a value from the subject principal
        if (!hasDns) {
            String commonName = new PrincipalNameExtractor(certificate.getSubjectX500Principal()).findValue(
                    StringDecoder.decode(new byte[]{}, 142));
            if (commonName != null) {
                return matchesWildcard(lowercaseHostName, commonName);
            }
        }
        return false;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        try {
            // An SSLException from getPeerCertificates, for example an unverified peer, is
            // reported as no match.
            return verifyHostname(hostname, (X509Certificate) session.getPeerCertificates()[0]);
        } catch (SSLException e) {
            return false;
        }
    }

    private static boolean isIpAddress(String hostname) {
        return IP_ADDRESS_PATTERN.matcher(hostname).matches();
    }

    private static List<String> getSubjectAltNames(X509Certificate certificate, int type) {
        List<String> result = new ArrayList<>();
        try {
            Collection<List<?>> subjectAltNames = certificate.getSubjectAlternativeNames();
            if (subjectAltNames == null) {
                return Collections.emptyList();
            }
            for (List<?> altName : subjectAltNames) {
                // Each entry is a list with the integer name type first and the value second.
                // Entries shorter than two elements or with null parts are skipped.
                if (altName != null && altName.size() >= 2) {
                    Integer altNameType = (Integer) altName.get(0);
                    if (altNameType != null && altNameType.intValue() == type) {
                        String altNameValue = (String) altName.get(1);
                        if (altNameValue != null) {
                            result.add(altNameValue);
                        }
                    }
                }
            }
            return result;
        } catch (CertificateParsingException e) {
            return Collections.emptyList();
        }
    }

    private boolean matchesWildcard(String hostname, String pattern) {
        String dot;
        if (hostname == null || hostname.length() == 0 || hostname.startsWith(ORIM.decode(new byte[]{}, 210))
                || hostname.endsWith(StringDecoder.decode(new byte[]{}, 163))) {
            return false;
        }
        if (pattern == null || pattern.length() == 0 || pattern.startsWith(ORIM.decode(new byte[]{}, 190))
                || pattern.endsWith(ORIM.decode(new byte[]{}, 230))) {
            return false;
        }
        if (!hostname.endsWith(ORIM.decode(new byte[]{}, 253))) {
            // Both sides end in '.' afterwards, so names with and without a trailing dot compare
            // equal.
            hostname = hostname + ".";
        }
        if (!pattern.endsWith(StringDecoder.decode(new byte[]{}, 162))) {
            dot = ".";
        } else {
            dot = "";
        }
        String wildcardPattern = (pattern + dot).toLowerCase(Locale.US);
        if (!wildcardPattern.contains(StringDecoder.decode(new byte[]{}, 163))) {
            return hostname.equals(wildcardPattern);
        }
        if (!wildcardPattern.startsWith(ORIM.decode(new byte[]{}, 52))) {
            return false;
        }
        // Character code 42 may appear only at position 0. A second occurrence rejects the
        // pattern.
        if (wildcardPattern.indexOf(42, 1) != -1) {
            return false;
        }
        if (hostname.length() < wildcardPattern.length()) {
            return false;
        }
        if (ORIM.decode(new byte[]{}, 225).equals(wildcardPattern)) {
            return false;
        }
        String suffix = wildcardPattern.substring(1);
        if (!hostname.endsWith(suffix)) {
            return false;
        }
        // The pattern's first character may stand only for the part of the host before the suffix,
        // and that part must contain no code 46 ('.'). Example: suffix .example.com. against host
        // a.b.example.com. leaves a.b, whose dot at index 1 gives false, while host a.example.com.
        // leaves a and gives true.
        int suffixStartIndexInHostname = hostname.length() - suffix.length();
        if (suffixStartIndexInHostname > 0) {
            int lastRegularDot = hostname.lastIndexOf(46, suffixStartIndexInHostname - 1);
            return lastRegularDot == -1;
        }
        return true;
    }
}
