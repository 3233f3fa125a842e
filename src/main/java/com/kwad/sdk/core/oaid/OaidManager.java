/*
 * Resolves the device OAID from four sources, in order: a custom value from DeviceUtils, the
 * in-memory static cache, a background fetch, or a string kept in preferences. The background task
 * starts only when no other task is in flight. It first loads the stored value, and if that is
 * empty it picks a manufacturer-specific client. It may then also query OADIDSDKHelper or
 * OADIDSDKHelper25, whose callbacks update the cache and persist any non-empty result. getOaid
 * never waits for that task, so an early call can return an empty string while the fetch is
 * pending.
 */
package com.kwad.sdk.core.oaid;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.oaid2.IdBinderClient;
import com.kwad.sdk.core.oaid2.OaidSettingsFetcher;
import com.kwad.sdk.core.oaid2.DeviceIdServiceClient;
import com.kwad.sdk.core.oaid2.OaidServiceClient;
import com.kwad.sdk.core.oaid2.OaidProviderQuery;
import com.kwad.sdk.core.oaid2.OaidBundleProvider;
import com.kwad.sdk.core.oaid2.SignatureSerIdClient;
import com.kwad.sdk.core.oaid2.IdServiceClient;
import com.kwad.sdk.core.oaid2.ProviderOaidClient;
import com.kwad.sdk.core.oaid2.ReflectOaidClient;
import com.kwad.sdk.core.oaid2.OaidServiceClient2;
import com.kwad.sdk.oaid.OADIDSDKHelper;
import com.kwad.sdk.oaid.OADIDSDKHelper25;
import com.kwad.sdk.utils.PreferenceUtils;
import com.kwad.sdk.utils.DeviceUtils;
import com.kwad.sdk.utils.TaskRunnable;
import com.kwad.sdk.utils.SystemUtils;
import com.kwad.sdk.utils.TaskExecutor;
import com.zc.dc.ORIM;

import java.util.concurrent.atomic.AtomicBoolean;

import com.zc.dc.StringDecoder;

public final class OaidManager {
    /**
     * Shared cache where an empty string means unknown. It is written by the caller's thread, the
     * background task and the helper callbacks.
     */
    private static String oaid = "";
    /**
     * Set once a manufacturer client returns an empty OAID. After that, fetchOaid returns at once
     * for the rest of the process, because nothing shown resets it.
     */
    private static boolean sGetOaidFail = false;


    /**
     * Guards initAsync so that only one background task is queued at a time. It is cleared again
     * at the end of a task that had to fetch.
     */
    private static final AtomicBoolean asyncStarted = new AtomicBoolean();
    /**
     * Makes readStoredOaid hit preferences only on its first call. Later calls return whatever the
     * field holds by then, which other paths may have changed.
     */
    private static final AtomicBoolean storedLoaded = new AtomicBoolean();

    /**
     * The first call reads preferences with an empty default. Every later call skips the read and
     * returns the current cache.
     */
    private static String readStoredOaid() {
        if (storedLoaded.getAndSet(true)) {
            return oaid;
        }
        oaid = PreferenceUtils.getString(StringDecoder.decode(new byte[]{}, 96), ORIM.decrypt(new byte[]{}, 68), "");
        return oaid;
    }

    public static String getStoredOaid() {
        return readStoredOaid();
    }

    public static AtomicBoolean getAsyncFlag() {
        return asyncStarted;
    }

    public static String getOaid(Context context) {
        // A custom value wins only when the custom flag is on and the value is non-empty. Example:
        // with the flag on and an empty custom value, the check at 208 fails and the stored value
        // is returned.
        if (DeviceUtils.useCustomOaid() && !TextUtils.isEmpty(DeviceUtils.getCustomOaid())) {
            return DeviceUtils.getCustomOaid();
        }
        if (!TextUtils.isEmpty(oaid)) {
            return oaid;
        }
        if (!DeviceUtils.useCustomOaid() && SystemUtils.canFetchOaid()) {
            // This returns immediately, usually with the still-empty cache; the fetched value
            // becomes visible only on a later call.
            initAsync(context);
            return oaid;
        }
        oaid = readStoredOaid();
        return oaid;
    }

    private static void fetchOaid(Context context) {
        // Fetching needs an empty cache and a non-null context. The application context is used so
        // the vendor clients do not hold onto the caller's context.
        if (TextUtils.isEmpty(oaid) && context != null) {
            if (sGetOaidFail) {
                return;
            }
            Context appContext = context.getApplicationContext();
            try {
                final String manufacturer = Build.MANUFACTURER.toUpperCase();
                // 按厂商选择 OAID 获取方式
                int vendor = -1;
                // The upper-cased manufacturer is first matched by hashCode and then confirmed
                // with equals, because distinct strings can share a hash. A confirmed match gives
                // a vendor code from 0 to 15; anything else leaves -1.
                switch (manufacturer.hashCode()) {
                    case -2053026509:
                        if (manufacturer.equals(StringDecoder.decode(new byte[]{}, 63))) {
                            vendor = 7;
                        }
                        break;
                    case -1712043046:
                        if (manufacturer.equals(StringDecoder.decode(new byte[]{}, 110))) {
                            vendor = 11;
                        }
                        break;
                    case -1706170181:
                        if (manufacturer.equals(ORIM.decrypt(new byte[]{}, 60))) {
                            vendor = 2;
                        }
                        break;
                    case -1134767290:
                        if (manufacturer.equals(ORIM.decrypt(new byte[]{}, 152))) {
                            vendor = 3;
                        }
                        break;
                    case -602397472:
                        if (manufacturer.equals(StringDecoder.decode(new byte[]{}, 236))) {
                            vendor = 5;
                        }
                        break;
                    case 89163:
                        if (manufacturer.equals(ORIM.decrypt(new byte[]{}, 63))) {
                            vendor = 13;
                        }
                        break;
                    case 2018896:
                        if (manufacturer.equals(ORIM.decrypt(new byte[]{}, 241))) {
                            vendor = 12;
                        }
                        break;
                    case 2432928:
                        if (manufacturer.equals(StringDecoder.decode(new byte[]{}, 43))) {
                            vendor = 4;
                        }
                        break;
                    case 2555124:
                        if (manufacturer.equals(ORIM.decrypt(new byte[]{}, 157))) {
                            vendor = 15;
                        }
                        break;
                    case 2634924:
                        if (manufacturer.equals(StringDecoder.decode(new byte[]{}, 215))) {
                            vendor = 6;
                        }
                        break;
                    case 68924490:
                        if (manufacturer.equals(StringDecoder.decode(new byte[]{}, 12))) {
                            vendor = 1;
                        }
                        break;
                    case 73239724:
                        if (manufacturer.equals(ORIM.decrypt(new byte[]{}, 39))) {
                            vendor = 9;
                        }
                        break;
                    case 74632627:
                        if (manufacturer.equals(ORIM.decrypt(new byte[]{}, 69))) {
                            vendor = 10;
                        }
                        break;
                    case 630905871:
                        if (manufacturer.equals(ORIM.decrypt(new byte[]{}, 95))) {
                            vendor = 8;
                        }
                        break;
                    case 976565563:
                        if (manufacturer.equals(ORIM.decrypt(new byte[]{}, 167))) {
                            vendor = 14;
                        }
                        break;
                    case 2141820391:
                        if (manufacturer.equals(ORIM.decrypt(new byte[]{}, 104))) {
                            vendor = 0;
                        }
                        break;
                    default:
                        break;
                }

                // Several codes share one client: 2 and 3, 4 and 5, 7 and 8, and 13 through 15.
                // Code -1 assigns nothing, so the cache stays empty and the failure flag below is
                // set.
                switch (vendor) {
                    case 0:
                        oaid = new DeviceIdServiceClient(appContext).getOAID();
                        break;
                    case 1:
                        oaid = new OaidSettingsFetcher(appContext).getOAID();
                        break;
                    case 2:
                    case 3:
                        oaid = new ReflectOaidClient(appContext).getOAID();
                        break;
                    case 4:
                    case 5:
                        oaid = new SignatureSerIdClient(appContext).getOAID();
                        break;
                    case 6:
                        oaid = new ProviderOaidClient(appContext).getOAID();
                        break;
                    case 7:
                    case 8:
                        oaid = new OaidServiceClient(appContext).getOAID();
                        break;
                    case 9:
                        oaid = new OaidProviderQuery(appContext).getOAID();
                        break;
                    case 10:
                        oaid = new OaidBundleProvider(appContext).getOAID();
                        break;
                    case 11:
                        oaid = new IdServiceClient(appContext).getOAID();
                        break;
                    case 12:
                        oaid = new IdBinderClient(appContext).getOAID();
                        break;
                    case 13:
                    case 14:
                    case 15:
                        oaid = new OaidServiceClient2(appContext).getOAID();
                        break;
                    default:
                        break;
                }

                Logger2.i(ORIM.decrypt(new byte[]{}, 134), new StringBuilder(ORIM.decrypt(new byte[]{}, 133)).append(manufacturer).append(ORIM.decrypt(new byte[]{}, 198)).append(oaid).toString());
                // Only an empty result marks failure. storeOaid ignores empty values, so the
                // stored value is not cleared here.
                if (TextUtils.isEmpty(oaid)) {
                    sGetOaidFail = true;
                }
                storeOaid(oaid);
            } catch (Throwable e) {
                Logger2.printStackTraceOnly(e);
            }
        }
    }

    public static void requestOaid(Context context) {
        fetchOaid(context);
    }

    private static void storeOaid(String value) {
        // Empty or null values are skipped, so a stored OAID is never overwritten with an empty
        // one.
        if (!TextUtils.isEmpty(value)) {
            PreferenceUtils.putString(StringDecoder.decode(new byte[]{}, 131), ORIM.decrypt(new byte[]{}, 168), value);
        }
    }

    public static String setOaid(String value) {
        // Any value, including null or empty, replaces the cache, and the same value is returned.
        oaid = value;
        return value;
    }

    public static void persistOaid(String value) {
        storeOaid(value);
    }

    /**
     * OAID 就绪回调。
     */
    public static void onOaidReady() {

    }

    private static void initAsync(final Context context) {
        // A null context returns before the flag is touched, so a later call with a context can
        // still start the task.
        if (context == null) {
            return;
        }
        // getAndSet lets exactly one of several concurrent callers schedule the task.
        if (asyncStarted.getAndSet(true)) {
            return;
        }
        TaskExecutor.execute(new TaskRunnable() {
            @Override
            public final void doTask() {
                // After the first preferences load, getStoredOaid returns the field itself, so
                // this may only reassign the current cache. A non-empty result returns early
                // without clearing asyncStarted, so no further task is ever started.
                setOaid(getStoredOaid());
                if (!TextUtils.isEmpty(oaid)) {
                    return;
                }
                // The vendor fetch runs synchronously on this worker. The helper query below runs
                // whether or not that fetch succeeded, so a helper result can overwrite the vendor
                // value.
                requestOaid(context);
                if (OADIDSDKHelper.isSupport()) {
                    OADIDSDKHelper.getOAId(context, new OADIDSDKHelper.OaidCallback() {
                        @Override
                        public final void onOaidResult(String oaidValue) {
                            setOaid(oaidValue);
                            persistOaid(oaidValue);
                            onOaidReady();
                        }
                    });
                } else if (OADIDSDKHelper25.isSupport()) {
                    OADIDSDKHelper25.getOAId(context, new OADIDSDKHelper25.OaidCallback() {
                        @Override
                        public final void onOaidResult(String oaidValue) {
                            setOaid(oaidValue);
                            persistOaid(oaidValue);
                            onOaidReady();
                        }
                    });
                }
                // The flag is cleared as soon as the task reaches here, even if a helper callback
                // has not yet delivered its value.
                getAsyncFlag().set(false);
            }
        });

    }
}
