/*
 * Serves WebView requests from files unpacked for an app package, returning a WebResourceResponse
 * over a local file, or null with a reason left in the caller's LoadMessage. loadResponse asks
 * findResource for a ResourceInfo. On a miss, findResource reads the package's JSON index, stores
 * every entry in a process-wide map and records the host seen for the app id, so later lookups
 * skip the file. A found entry must still have a file path, a whitelisted MIME type and an
 * openable file before buildResponse wraps the stream.
 */
package com.kwad.sdk.core.webview.cache;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import androidx.annotation.Nullable;

import com.kwad.sdk.apkinfo.ApkInfo;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.cache.model.ResourceInfo;
import com.kwad.sdk.core.webview.cache2.LoadReporter;
import com.kwad.sdk.core.webview.cache2.UrlWhitelist;
import com.kwad.sdk.core.webview.cache2.WebCacheFiles;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.crash.utils.ReaderUtils;
import com.kwad.sdk.utils.FileUtils;
import com.zc.dc.ORIM;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.zc.dc.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebResourceCache {
    /**
     * Keyed by the decimal hashCode of an index entry name, not the name itself; lookups pass
     * buildCacheKey output, so an entry is found only when its name hashes like that
     * host-plus-path string.
     */
    private static final Map<String, ResourceInfo> resourcesByHash = new ConcurrentHashMap<>();
    /**
     * Maps an app id to the host last read from its index, so findResource can build a lookup key
     * without reopening the file.
     */
    private static final Map<String, String> hostByOrigin = new ConcurrentHashMap<>();

    /**
     * Every null return leaves a reason in message.msg; silent only suppresses the debug log,
     * never the message.
     */
    @Nullable
    public static WebResourceResponse loadResponse(Context context, String url, ApkInfo apkInfo,
                                                   LoadReporter.LoadMessage message, final boolean silent) {
        BufferedInputStream inputStream;
        ResourceInfo resource;
        WebResourceResponse response;
        try {
            // IOException and JSONException from reading or parsing the index land in the catch
            // below, so a corrupt index yields null instead of propagating.
            resource = findResource(context, apkInfo, url, message);
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
            StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[0], 91));
            // The full stack trace is appended so the reported reason carries the failure
            // location.
            sb.append(app.base.common.core.support.log.Logger2.stackTraceOf(e));
            message.msg = sb.toString();
            resource = null;
        }
        if (resource == null) {
            logMessage(silent, message.msg);
            // findResource sets msg on its own early returns; this default covers an index that
            // was read but had no entry matching the url.
            if (TextUtils.isEmpty(message.msg)) {
                message.msg = StringDecoder.decode(new byte[0], 185);
            }
            return null;
        }
        if (TextUtils.isEmpty(resource.filePath)) {
            StringBuilder sb2 = new StringBuilder(StringDecoder.decode(new byte[0], 60));
            sb2.append(url);
            sb2.append(ORIM.decrypt(new byte[0], 159));
            logMessage(silent, sb2.toString());
            message.msg = StringDecoder.decode(new byte[0], 236);
            return null;
        }
        // The type comes from the index or, failing that, a guess from the file name; a type
        // outside the whitelist is refused and named in the reason.
        if (!UrlWhitelist.isWhitelisted(resource.mimeType)) {
            StringBuilder sb3 = new StringBuilder(StringDecoder.decode(new byte[0], 132));
            sb3.append(resource.mimeType);
            sb3.append(ORIM.decrypt(new byte[0], 102));
            logMessage(silent, sb3.toString());
            StringBuilder sb4 = new StringBuilder(ORIM.decrypt(new byte[0], 31));
            sb4.append(resource.mimeType);
            sb4.append(StringDecoder.decode(new byte[0], 100));
            message.msg = sb4.toString();
            return null;
        }
        // The stream stays open on success because the WebResourceResponse hands it to the WebView
        // to read.
        inputStream = FileUtils.openBufferedInputStream(resource.filePath);
        if (inputStream == null) {
            StringBuilder sb5 = new StringBuilder(ORIM.decrypt(new byte[0], 170));
            sb5.append(url);
            sb5.append(StringDecoder.decode(new byte[0], 206));
            logMessage(silent, sb5.toString());
            StringBuilder sb6 = new StringBuilder(ORIM.decrypt(new byte[0], 153));
            sb6.append(resource.filePath);
            message.msg = sb6.toString();
            return null;
        }
        response = buildResponse(inputStream, resource);
        return response;
    }

    /**
     * Scheme, query and fragment are dropped: host h with a url whose path is /js/app.js and query
     * v=2 gives h/js/app.js, the same key as with no query.
     */
    private static String buildCacheKey(String host, String url) {
        StringBuilder sb = new StringBuilder();
        sb.append(host);
        sb.append(Uri.parse(url).getPath());
        return sb.toString();
    }

    /**
     * Null or empty keys and values are ignored, so a missing app id or unparsable host never
     * replaces a stored host.
     */
    private static void putHost(String key, String value) {
        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(key)) {
            return;
        }
        hostByOrigin.put(key, value);
    }

    private static void logMessage(boolean silent, String msg) {
        if (silent) {
            return;
        }
        Logger2.d(StringDecoder.decode(new byte[0], 231), msg);
    }

    private static ResourceInfo getResource(String url) {
        return resourcesByHash.get(String.valueOf(url.hashCode()));
    }

    private static String getHost(String key) {
        return hostByOrigin.get(key);
    }

    private static WebResourceResponse buildResponse(InputStream cacheResData, ResourceInfo info) {
        // Below API 21 only the three-argument constructor exists, so those responses carry no
        // status code or headers; from 21 the status comes from the entry and the headers from its
        // stored values and MIME type.
        return Build.VERSION.SDK_INT < 21
                ? new WebResourceResponse(info.mimeType, ORIM.decrypt(new byte[0], 67), cacheResData)
                : new WebResourceResponse(
                info.mimeType,
                "",
                info.status,
                StringDecoder.decode(new byte[0], 82),
                new HashMap<String, String>() {{
                    // The anonymous HashMap subclass fills the header map in its instance
                    // initializer, reading info at build time.
                    put(StringDecoder.decode(new byte[0], 11), info.headers.allowOrigin);
                    put(ORIM.decrypt(new byte[0], 166), StringDecoder.decode(new byte[0], 69));
                    put(ORIM.decrypt(new byte[0], 176), info.headers.allowHeaders);
                    put(ORIM.decrypt(new byte[0], 142), info.mimeType);
                    put(StringDecoder.decode(new byte[0], 62), info.headers.expires);
                    put(StringDecoder.decode(new byte[0], 113), StringDecoder.decode(new byte[0], 56));
                }},
                cacheResData);
    }

    // Returns the cached entry for the url, reading the package's index file on a cache miss.
    private static ResourceInfo findResource(
            Context context, ApkInfo apkInfo, String url, LoadReporter.LoadMessage errorMessage)
            throws IOException, JSONException {
        ResourceInfo resource;
        // Without a stored host no key can be formed, so the map is skipped and the index is read
        // again.
        String cacheKey = getHost(apkInfo.appId);
        if (!TextUtils.isEmpty(cacheKey)) {
            resource = getResource(buildCacheKey(cacheKey, url));
        } else {
            resource = null;
        }
        if (resource != null) {
            return resource;
        }
        // The location depends on the package md5, so each md5 has its own index and files.
        String subFileDir = WebCacheFiles.getSubFileDir(context, apkInfo.md5);
        if (subFileDir == null) {
            errorMessage.msg = ORIM.decrypt(new byte[0], 251);
            return null;
        }
        // This path itself is opened as the index file; if it were a directory, opening it would
        // throw and be reported through loadResponse's catch.
        File file = new File(subFileDir);
        if (!file.exists()) {
            StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[0], 140));
            sb.append(subFileDir);
            errorMessage.msg = sb.toString();
            return null;
        }
        FileInputStream stream = null;
        InputStreamReader reader = null;
        try {
            stream = new FileInputStream(file);
            reader = new InputStreamReader(stream);
            String json = ReaderUtils.readFully(reader);
            if (TextUtils.isEmpty(json)) {
                errorMessage.msg = StringDecoder.decode(new byte[0], 75);
                return null;
            }
            JSONObject root = new JSONObject(json);
            Iterator<String> it = root.keys();
            // Starts from the stored host so an index with no keys keeps it; otherwise each entry
            // overwrites it and the last entry iterated decides the recorded host.
            String host = cacheKey;
            while (it.hasNext()) {
                String next = it.next();
                JSONObject entry = root.getJSONObject(next);
                ResourceInfo info = new ResourceInfo();
                info.parseJson(entry);
                // The entry name is prefixed with a fixed string and parsed as a Uri only to take
                // its host.
                Uri uri = Uri.parse(ORIM.decrypt(new byte[0], 69) + next);
                host = uri.getHost();
                info.host = host;
                // The file path joins the package's sub path, a fixed separator string and the
                // entry name.
                info.filePath = WebCacheFiles.getSubPath(context, apkInfo.md5) + StringDecoder.decode(new byte[0], 213) + next;
                if (TextUtils.isEmpty(info.mimeType)) {
                    // The platform file-name map guesses from the extension and may return null.
                    info.mimeType = URLConnection.getFileNameMap().getContentTypeFor(info.filePath);
                }
                // A reread replaces entries with the same name, so a later miss refreshes every
                // entry from the file.
                putResource(next, info);
            }
            putHost(apkInfo.appId, host);
            // Uses the last host seen, so only entries whose names combine that host with the url
            // path can match.
            return getResource(buildCacheKey(host, url));
        } finally {
            // Close errors are swallowed so they do not hide the result or an exception already
            // thrown.
            IoUtils.closeQuietly(stream);
            IoUtils.closeQuietly(reader);
        }
    }

    private static void putResource(String url, ResourceInfo resource) {
        resourcesByHash.put(String.valueOf(url.hashCode()), resource);
    }
}
