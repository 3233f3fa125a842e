/*
 * Keeps one instance per process, built on the application context, which owns a DeviceIdProvider
 * and a background HandlerThread. loadCachedValue reads slot 0 on the calling thread the first
 * time and keeps it. postMessage queues a slot and key to the worker thread. There, a non-null
 * answer for slot 0 replaces the kept OAID, and answers for other slots are read and dropped.
 */
package app.deviceid.provider;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import app.asset.loader.AdSizeHelper;

/**
 * Client of the system identifier service: reads the OAID through DeviceIdProvider, keeps it, and re-reads a slot
 * on a worker thread when DeviceIdObserver posts a change.
 */
public final class ApiResult {
    /**
     * Volatile so the double-checked lock in getInstance publishes only a fully built instance.
     */
    private static volatile ApiResult instance;
    private final DeviceIdProvider provider;
    private final Handler handler;
    private volatile String oaid;

    private ApiResult(Context context) {
        provider = new DeviceIdProvider(context);
        HandlerThread thread = new HandlerThread(ApiResult.class.getSimpleName());
        thread.start();
        handler = new Handler(thread.getLooper(), msg -> {
            String value = provider.queryString(msg.arg1, (String) msg.obj);
            if (msg.arg1 == 0 && value != null) oaid = value;
            return true;
        });
    }

    public static ApiResult getInstance(Context context) {
        // A null context yields null instead of an instance.
        if (context == null) return null;
        if (instance == null) {
            synchronized (ApiResult.class) {
                if (instance == null) instance = new ApiResult(context.getApplicationContext());
            }
        }
        return instance;
    }

    // Whether the system says it offers the identifier service.
    public static boolean isEnabled() {
        // Any value other than the string "1", null included, counts as not offered.
        return "1".equals(AdSizeHelper.substringAfterMarker("persist.sys.identifierid.supported"));
    }

    public String loadCachedValue() {
        if (oaid == null) oaid = provider.queryString(0, null);
        return oaid;
    }

    public void postMessage(int slot, String key) {
        handler.obtainMessage(0, slot, 0, key).sendToTarget();
    }
}
