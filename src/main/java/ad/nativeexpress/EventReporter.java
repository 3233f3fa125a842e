/*
 * A static store of one ReportInfo per request id. Each record is kept from addRecord until
 * flushRecords removes it and reports it through the request. All access locks on the shared
 * SparseArray.
 */
package ad.nativeexpress;

import android.util.SparseArray;

import ad.manager.AdRequest;
import ad.manager.ReportInfo;

/**
 * The GDT ads' price records: a loaded ad's record (its price and the info url of the app it offers) is kept until the
 * ad is exposed, then reported through its request.
 */
public final class EventReporter {
    private static final SparseArray<ReportInfo> RECORDS = new SparseArray<>();

    private EventReporter() {
    }

    public static void addRecord(AdRequest request, String apkInfoUrl, String price) {
        synchronized (RECORDS) {
            // The record's fields are filled as type = price, title = request type, content =
            // apkInfoUrl and extra = ad name. A second record for the same request id replaces the
            // first.
            RECORDS.put(request.getRequestId(), new ReportInfo(price, request.getType(), apkInfoUrl, request.getAdName()));
        }
    }

    public static void reportApkInfo(AdRequest request, String apkInfoUrl, String price) {
        addRecord(request, apkInfoUrl, price);
    }

    public static void flushRecords(AdRequest request) {
        ReportInfo info;
        synchronized (RECORDS) {
            info = RECORDS.get(request.getRequestId());
            // The read and the removal share one lock, so each record is reported at most once,
            // even with concurrent callers.
            RECORDS.remove(request.getRequestId());
        }
        // The report is made outside the lock, so request.report never holds other callers up.
        // With no record, nothing is reported.
        if (info != null) request.report(info);
    }
}
