package app.ads.sdk.platform.impl;

/** Test ad requests made from the admin panel: keeps the last requested record and reports its status. */
public final class AdManager3 {
    private static final AdManager3 INSTANCE = new AdManager3();

    private volatile String lastRecordId;
    private volatile int requestCount;

    private AdManager3() {
    }

    public static AdManager3 getInstance() {
        return INSTANCE;
    }

    public void requestAd(String recordId) {
        lastRecordId = recordId;
        requestCount++;
    }

    /** 1 once a test ad was requested, else 0. */
    public int getPrimaryStatus() {
        return lastRecordId == null ? 0 : 1;
    }

    /** How many test ads were requested. */
    public int getSecondaryStatus() {
        return requestCount;
    }
}
