package com.kwad.sdk.commercial;

import android.text.TextUtils;

import com.kwad.sdk.ApiUrls;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.IoUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

// Stand-in for the Kuaishou ad SDK's commercial logger: each report that its sample rate lets through is
// queued; the queue is sent as one JSON array (POST) to ApiUrls.getCommercialLogUrl() a moment later, and what
// a failed send leaves is kept for the next one. With no URL set, reports stay queued (at most MAX_PENDING,
// the oldest dropped first).
public final class CommercialReporter {
    static final long FLUSH_DELAY_MS = 500;
    static final int MAX_PENDING = 500;
    private static final String TAG = "CommercialReporter";
    private static final LinkedList<JSONObject> PENDING = new LinkedList<>();
    private static final Random RANDOM = new Random();
    private static final ScheduledExecutorService SENDER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "ksad-commercial");
        thread.setDaemon(true);
        return thread;
    });
    private static boolean flushScheduled;

    private CommercialReporter() {
    }

    public static void report(ReportBuilder builder) {
        if (builder == null || RANDOM.nextDouble() >= builder.sampleRate) {
            return;
        }
        synchronized (PENDING) {
            PENDING.add(builder.toJson());
            while (PENDING.size() > MAX_PENDING) {
                PENDING.removeFirst();
            }
        }
        scheduleFlush();
    }

    /** A report of the named event with its message, always sent. */
    public static void report(String event, JsonModel message) {
        report(ReportBuilder.create().setCategory(event).setMessage(message));
    }

    /** A report of a URL's load with its message, always sent. */
    public static void reportUrlLoad(String event, JsonModel message) {
        report(event, message);
    }

    private static void scheduleFlush() {
        synchronized (PENDING) {
            if (flushScheduled || TextUtils.isEmpty(ApiUrls.getCommercialLogUrl())) {
                return;
            }
            flushScheduled = true;
        }
        SENDER.schedule(CommercialReporter::flush, FLUSH_DELAY_MS, TimeUnit.MILLISECONDS);
    }

    /** Sends what is queued; true when the server took it. */
    public static boolean flush() {
        List<JSONObject> batch;
        synchronized (PENDING) {
            flushScheduled = false;
            if (PENDING.isEmpty()) {
                return true;
            }
            batch = new ArrayList<>(PENDING);
            PENDING.clear();
        }
        boolean sent = postJson(ApiUrls.getCommercialLogUrl(), new JSONArray(batch).toString()) == null;
        if (!sent) {
            synchronized (PENDING) {
                PENDING.addAll(0, batch);
                while (PENDING.size() > MAX_PENDING) {
                    PENDING.removeFirst();
                }
            }
        }
        return sent;
    }

    /** Posts a JSON body; null when the server took it (200), else what went wrong. */
    public static String postJson(String url, String body) {
        if (TextUtils.isEmpty(url)) {
            return "no url";
        }
        HttpURLConnection connection = null;
        OutputStream out = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            out = connection.getOutputStream();
            out.write(body.getBytes(StandardCharsets.UTF_8));
            out.close();
            out = null;
            int code = connection.getResponseCode();
            return code == 200 ? null : "http " + code;
        } catch (Exception e) {
            Logger2.w(TAG, "send failed: " + e);
            return String.valueOf(e);
        } finally {
            IoUtils.closeQuietly(out);
            IoUtils.disconnectQuietly(connection);
        }
    }
}
