/*
 * Collects per-page timing records for web view loads and turns them into reporting events. Each
 * record is a JSONObject in the static jsonCache, created on first use by getRecord and filled
 * with System.currentTimeMillis() stamps by the record* methods. A particular callback result then
 * reports success or failure and drops the record. The package and hybrid methods build
 * HybridLoadMsg events straight from their arguments.
 */
package com.kwad.sdk.core.webview.cache2;

import android.text.TextUtils;

import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.model.HybridLoadMsg;
import com.kwad.sdk.commercial.model.WebViewLoadMsg;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.cache.PreloadManager;
import com.kwad.sdk.apkinfo.ApkInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import com.zc.dc.O0000;

import org.json.JSONObject;

public final class LoadReporter {

    /**
     * Records by caller key; an entry lives from its first record* call until a report or the
     * matching callback result removes it.
     */
    public static final Map<String, JSONObject> jsonCache = new HashMap<>();

    public static boolean firstLoad = true;

    private static void reportLoadSuccess(String str, String str2) {
        reportWebViewLoad(str, str2, 1, "");
    }

    /**
     * Passes an empty cache key rather than a page key, so the lookup in reportWebViewLoad uses
     * the empty key; str2 becomes the fail reason.
     */
    public static void reportLoadFailed(String str, String str2) {
        reportWebViewLoad(str, "", 2, str2);
    }

    public static void reportPackageLoad(ApkInfo apkInfo, int i) {
        // PackageDownloader stores the download start time in the file size field, so this is
        // elapsed milliseconds since the start; e.g. a start 2500 ms ago gives interval 2500.
        long currentTimeMillis = System.currentTimeMillis() - apkInfo.getFileSize();
        CommercialReporter.report(O0000.O0000(new byte[]{}, 71),
                new HybridLoadMsg().setSceneId(apkInfo.appId).setH5Version(apkInfo.version)
                        .setLoadType(apkInfo.loadType).setState(i)
                        .setPackageUrl(apkInfo.packageUrl).setInterval(String.valueOf(currentTimeMillis)));
    }

    public static void recordResourceEnd(String str, String str2, String str3) {
        // When the URL contains one marker, only the text after the last occurrence of another
        // marker is kept as the file name; otherwise the whole string is used.
        String fileName = str3.contains(ORIM.O0000(new byte[]{}, 8))
                ? str3.substring(str3.lastIndexOf(O0000.O0000(new byte[]{}, 190)) + 1) : str3;
        JsonUtils.putValue(
                getRecord(str), new StringBuilder(O0000.O0000(new byte[]{}, 14)).append(str2)
                        .append(O0000.O0000(new byte[]{}, 212))
                        .append(fileName).toString(),
                System.currentTimeMillis());
    }

    public static void recordResourceStart(String str, String str2, String str3) {
        String fileName = str3.contains(O0000.O0000(new byte[]{}, 130))
                ? str3.substring(str3.lastIndexOf(ORIM.O0000(new byte[]{}, 169)) + 1) : str3;
        JsonUtils.putValue(getRecord(str),
                O0000.O0000(new byte[]{}, 81) + str2 + O0000.O0000(new byte[]{}, 70) + fileName,
                System.currentTimeMillis());
    }

    public static void recordStage(String str, String str2) {
        JsonUtils.putValue(getRecord(str), O0000.O0000(new byte[]{}, 167) + str2, System.currentTimeMillis());
    }

    private static void removeRecord(String str) {
        jsonCache.remove(str);
    }

    /**
     * Lazily creates and caches the record, so any record* call on a new key starts one.
     */
    private static JSONObject getRecord(String str) {
        Map<String, JSONObject> map = jsonCache;
        JSONObject jSONObject = map.get(str);
        if (jSONObject == null) {
            jSONObject = new JSONObject();
            map.put(str, jSONObject);
        }
        return jSONObject;
    }

    public static void recordPageLoad(String str) {
        JSONObject record = getRecord(str);
        long j10 = PreloadManager.getInstance().getInitTime();
        // Milliseconds since the preload manager's init time, or -1 when none is set; e.g. init
        // 1200 ms ago gives 1200.
        long currentTimeMillis = j10 <= 0 ? -1 : System.currentTimeMillis() - j10;

        JsonUtils.putValue(record, ORIM.O0000(new byte[]{}, 42), System.currentTimeMillis());
        JsonUtils.putValue(record, O0000.O0000(new byte[]{}, 70), currentTimeMillis);
        JsonUtils.putValue(record, ORIM.O0000(new byte[]{}, 135), firstLoad ? 1 : 2);
        firstLoad = false;
    }

    public static void recordCallbackResult(String str, String str2, String str3,
                                            String str4) {
        JSONObject record = getRecord(str2);
        JsonUtils.putValue(record, O0000.O0000(new byte[]{}, 86) + str3, System.currentTimeMillis());

        if (str3.equals(O0000.O0000(new byte[]{}, 56))
                && !TextUtils.isEmpty(str4)) {
            try {
                JSONObject jSONObject = new JSONObject(str4);
                // A missing status reads as 0, so only an explicit 1 counts as success; the nested
                // value is a JSON string, not an object.
                int optInt = jSONObject.optInt(O0000.O0000(new byte[]{}, 0));
                String optString = jSONObject.optString(O0000.O0000(new byte[]{}, 70), "");
                String optString2 = jSONObject.optString(ORIM.O0000(new byte[]{}, 108), "");
                if (!TextUtils.isEmpty(optString2)) {
                    JSONObject jSONObject2 = new JSONObject(optString2);
                    // Nested fields overwrite record entries with the same key, so they travel in
                    // the reported cost data.
                    Iterator<String> keys = jSONObject2.keys();
                    while (keys.hasNext()) {
                        String next = keys.next();
                        record.put(next, jSONObject2.opt(next));
                    }
                }

                if (!TextUtils.isEmpty(str)) {
                    if (optInt == 1) {
                        reportLoadSuccess(str, str2);
                    } else {
                        reportLoadFailed(str, optString);
                    }
                }
            } catch (Exception e10) {
                Logger2.printStackTrace(e10);
            } finally {
                // Runs even when parsing throws, so a malformed result discards the record without
                // reporting.
                removeRecord(str2);
            }
        }
    }

    private static void reportWebViewLoad(String str, String str2, int i, String str3) {
        // Interval codes: -3 no record, -2 no positive start stamp, -1 elapsed time negative or
        // above 100000 ms, otherwise elapsed ms; e.g. a start 4000 ms ago gives 4000, 150000 ms
        // ago gives -1.
        JSONObject jSONObject = jsonCache.get(str2);
        long j10;
        if (jSONObject == null) {
            j10 = -3;
        } else {
            long optLong = jSONObject.optLong(ORIM.O0000(new byte[]{}, 41));
            if (optLong <= 0) {
                j10 = -2;
            } else {
                j10 = System.currentTimeMillis() - optLong;
                if (j10 > 100000 || j10 < 0) {
                    j10 = -1;
                }
            }
        }

        String successKey = ORIM.O0000(new byte[]{}, 120);
        String eventKey = i == 2 ? O0000.O0000(new byte[]{}, 180) : successKey;
        // The whole record, with every stamp and merged field, is sent as cost-time text, or empty
        // text when there is no record.
        String obj = jSONObject != null ? jSONObject.toString() : "";
        CommercialReporter.report(eventKey,
                new WebViewLoadMsg().setUrl(str).setState(i).setCostTime(obj).setInterval(String.valueOf(j10)).setFailReason(str3));
        removeRecord(str2);
    }

    public static void reportPackageLoadFailed(ApkInfo apkInfo, int i, int i10, String str) {
        long currentTimeMillis = System.currentTimeMillis() - apkInfo.getFileSize();
        CommercialReporter.report(O0000.O0000(new byte[]{}, 147),
                new HybridLoadMsg().setSceneId(apkInfo.appId).setH5Version(apkInfo.version)
                        .setLoadType(apkInfo.loadType).setState(0)
                        .setPackageUrl(apkInfo.packageUrl).setFailState(i10).setInterval(String.valueOf(currentTimeMillis)).setFailReason(str));
    }

    public static void reportHybridPageLoad(String str, String str2, int i, String str3, long j10) {
        String successKey = O0000.O0000(new byte[]{}, 105);
        String eventKey = i == 2 ? ORIM.O0000(new byte[]{}, 243) : successKey;
        // Negative values and values above 60000 ms become -1; e.g. 75000 is sent as -1, 30000
        // unchanged.
        if (j10 > 60000 || j10 < 0) {
            j10 = -1;
        }
        CommercialReporter.reportUrlLoad(eventKey,
                new HybridLoadMsg().setSceneId(str2).setUrl(str).setState(i)
                        .setInterval(String.valueOf(j10)).setFailReason(str3));
    }

    public static final class LoadMessage {
        public String msg;
    }
}
