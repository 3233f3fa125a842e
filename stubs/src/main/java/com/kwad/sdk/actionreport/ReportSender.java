package com.kwad.sdk.actionreport;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.HashUtils;

import java.util.Map;

// Stand-in for the Kuaishou ad SDK's action-report ReportSender: the digest that signs an upload's
// body (MD5, hex), and the log of a signed upload (ActionUploader itself sends it).
public final class ReportSender {
    public static String digest(String body) {
        return HashUtils.hash(body);
    }

    public static void send(String url, Map<String, String> headers, String body) {
        Logger2.d("ReportSender", "signed upload to " + url + ": " + body.length() + " chars");
    }
}
