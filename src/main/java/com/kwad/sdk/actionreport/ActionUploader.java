/*
 * Sends a batch of sample logs as JSON over HttpURLConnection to the upload URL that the info
 * provider supplies. upload builds the body from the provider's base parameters plus the action
 * list and the current time, and buildBody either sends that JSON as it is or wraps it. send
 * writes the payload and then reads the reply. Only an HTTP 200 whose JSON result field equals 1
 * resets the static failure counter and calls the callback. Every other outcome, thrown exceptions
 * included, increments the counter, and once it passes 10, upload returns at once, because only a
 * success resets it.
 */
package com.kwad.sdk.actionreport;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.zc.dc.ORIM;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public class ActionUploader {
    /**
     * Counts failures since the last success; it goes back to 0 only when the reply's result field
     * is 1.
     */
    private static int failureCount = 0;

    public interface UploadCallback {
        void onSuccess();
    }

    @WorkerThread
    public static void upload(final List<SampleLog> actionList, final UploadCallback callback) {
        // Stop uploading once too many attempts in a row have failed
        if (failureCount > 10) {
            // The check is strictly greater than 10, so eleven failures in a row are allowed and
            // the twelfth call stops here.
            SampleUtils.logTagged(StringDecoder.decode(new byte[]{}, 108), ORIM.decrypt(new byte[]{}, 60));
            return;
        }
        InfoProvider provider = SampleManager.getInstance().getInfoProvider();
        Map<String, String> headers = provider.getRequestHeader();
        JSONObject body = provider.getBaseParams();
        JsonUtils.putValue(body, ORIM.decrypt(new byte[]{}, 172), actionList);
        JsonUtils.putValue(body, ORIM.decrypt(new byte[]{}, 132), System.currentTimeMillis());
        // The same headers go to the body builder and are also set on the connection.
        send(provider.getUploadUrl(), headers, buildBody(headers, body), callback);
    }

    private static String buildBody(Map<String, String> headers, JSONObject body) {
        // The provider's plain-body flag chooses between the raw JSON text and the wrapper that
        // buildSignedBody produces.
        return SampleManager.getInstance().getInfoProvider().isPlainBody() ? body.toString() : buildSignedBody(headers, body.toString());
    }

    /**
     * The wrapper holds the SDK version, the app id and a digest of the inner JSON, but not the
     * inner JSON itself.
     */
    private static String buildSignedBody(Map<String, String> headers, String innerJson) {
        InfoProvider provider = SampleManager.getInstance().getInfoProvider();
        JSONObject wrapper = new JSONObject();
        JsonUtils.putValue(wrapper, StringDecoder.decode(new byte[]{}, 145), provider.getSdkVersion());
        JsonUtils.putValue(wrapper, ORIM.decrypt(new byte[]{}, 216), provider.getAppId());
        JsonUtils.putValue(wrapper, StringDecoder.decode(new byte[]{}, 248), ReportSender.digest(innerJson));
        ReportSender.send(provider.getUploadUrl(), headers, wrapper.toString());
        return wrapper.toString();
    }

    private static void send(String url, Map<String, String> headers, String payload, UploadCallback callback) {
        OutputStream writer = null;
        HttpURLConnection connection = null;
        try {
            URL targetUrl = new URL(url);
            connection = (HttpURLConnection) targetUrl.openConnection();
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setRequestMethod(StringDecoder.decode(new byte[]{}, 236));
            connection.setRequestProperty(ORIM.decrypt(new byte[]{}, 244), StringDecoder.decode(new byte[]{}, 98));
            // The connect timeout is 10 seconds and the read timeout is 30 seconds; a timeout
            // throws and is counted as a failure below.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            connection.setUseCaches(false);
            // The caller's headers are applied after the fixed property, and setRequestProperty
            // replaces a value with the same key, so a header with that name overrides it.
            applyHeaders(connection, headers);
            connection.connect();
            // When the payload is null or empty, no body is written and the request is sent
            // without one.
            if (!TextUtils.isEmpty(payload)) {
                writer = connection.getOutputStream();
                // getBytes with no argument encodes with the platform default charset.
                writer.write(payload.getBytes());
                writer.flush();
            }
            int code = connection.getResponseCode();
            // Any status other than 200, redirects included, counts as a failure and the body is
            // not read.
            if (code == 200) {
                // readStreamSafely returns null on a read error, and TextUtils.isEmpty treats null
                // as empty, so the reply then falls into the failure branch.
                String response = readStreamSafely(connection.getInputStream());
                StringBuilder sb = new StringBuilder(ORIM.decrypt(new byte[]{}, 198));
                sb.append(response);
                SampleUtils.onLog();
                if (!TextUtils.isEmpty(response)) {
                    // A reply that is not valid JSON throws a JSONException here, which the catch
                    // below counts as a failure.
                    JSONObject json = new JSONObject(response);
                    // optInt returns 0 when the field is missing, so a reply without it counts as
                    // a failure.
                    int result = json.optInt(StringDecoder.decode(new byte[]{}, 141));
                    if (result == 1) {
                        failureCount = 0;
                        // The callback runs on this same thread before the finally block closes
                        // the connection; anything it throws is caught below and counted as a
                        // failure.
                        callback.onSuccess();
                    } else {
                        failureCount++;
                        StringBuilder sb2 = new StringBuilder(StringDecoder.decode(new byte[]{}, 150));
                        sb2.append(result);
                        SampleUtils.onLog();
                    }
                } else {
                    failureCount++;
                    SampleUtils.onLog();
                }
            } else {
                failureCount++;
                StringBuilder sb3 = new StringBuilder(StringDecoder.decode(new byte[]{}, 249));
                sb3.append(code);
                SampleUtils.onLog();
            }
        } catch (Exception e) {
            failureCount++;
            SampleUtils.onError();
        } finally {
            // Both resources are released on every path, and either one may still be null if the
            // failure came early.
            SampleUtils.disconnectQuietly(connection);
            SampleUtils.closeQuietly(writer);
        }
    }

    /**
     * Returns null when the read fails, and always closes the stream.
     */
    private static String readStreamSafely(InputStream in) {
        try {
            return readStreamText(in);
        } catch (IOException e) {
            SampleUtils.onError();
            return null;
        } finally {
            SampleUtils.closeQuietly(in);
        }
    }

    /**
     * The stream is decoded with the platform default charset through a reader buffered at 1024
     * chars.
     */
    private static String readStreamText(InputStream in) throws IOException {
        InputStreamReader streamReader = null;
        BufferedReader bufferedReader = null;
        try {
            streamReader = new InputStreamReader(in);
            bufferedReader = new BufferedReader(streamReader, 1024);
            return readReader(bufferedReader);
        } finally {
            SampleUtils.closeQuietly(bufferedReader);
            SampleUtils.closeQuietly(streamReader);
        }
    }

    /**
     * Reads 1024 chars at a time until read returns -1 and collects everything in the
     * StringWriter; an empty stream gives an empty string.
     */
    private static String readReader(Reader in) throws IOException {
        StringWriter writer = null;
        try {
            writer = new StringWriter();
            char[] buffer = new char[1024];
            while (true) {
                int read = in.read(buffer);
                if (read == -1) {
                    return writer.toString();
                }
                writer.write(buffer, 0, read);
            }
        } finally {
            SampleUtils.closeQuietly(in);
            SampleUtils.closeQuietly(writer);
        }
    }

    private static void applyHeaders(HttpURLConnection connection, Map<String, String> headers) {
        // A null header map is treated as no extra headers.
        if (headers == null || connection == null) {
            return;
        }
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            connection.setRequestProperty(entry.getKey(), entry.getValue());
        }
    }
}
