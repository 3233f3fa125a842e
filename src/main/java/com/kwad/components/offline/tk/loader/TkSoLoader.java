/*
 * Builds a descriptor for a native library plugin and hands it to the plugin framework for
 * download and loading. One of two variants is chosen by a cached config flag, and one of two
 * package sets by whether the device is 64-bit ARM. The descriptor holds a download URL taken from
 * config with a built-in fallback, an id, a hash, a version and a map of extra entries. The
 * callback forwards framework events to the caller's SoLoadListener and reports download start,
 * failure and finish, timing the download through the static start time that the start event
 * writes and the finish event reads.
 */
package com.kwad.components.offline.tk.loader;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.components.offline.api.core.soloader.SoLoadListener;
import com.kwad.components.offline.api.tk.TkLoggerReporter;
import com.kwad.components.offline.api.tk.model.report.TKDownloadMsg;
import com.kwad.library.solder.lib.c.b;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.sdk.core.config.e;
import com.kwad.sdk.core.network.idc.a_2;
import com.kwad.sdk.utils.AbiUtil;
import com.kwad.sdk.utils.ag;
import com.zc.dc.ORIM;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import com.zc.dc.StringDecoder;

public final class TkSoLoader {
    /**
     * Guards against repeated starts. Nothing shown ever clears it, so after a failed load, later
     * calls return at once without retrying.
     */
    private static final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Each key joins two parts through ag.format. Keys 1 and 3 are filled only for the full
     * variant, keys 2 and 4 only for the lite variant, and keys 5 to 7 for both.
     */
    private static final String configKey1 = ag.format(StringDecoder.decode(new byte[]{}, 245), StringDecoder.decode(new byte[]{}, 68));
    private static final String configKey2 = ag.format(ORIM.decrypt(new byte[]{}, 19), StringDecoder.decode(new byte[]{}, 217));
    private static final String configKey3 = ag.format(StringDecoder.decode(new byte[]{}, 216), ORIM.decrypt(new byte[]{}, 146));
    private static final String configKey4 = ag.format(ORIM.decrypt(new byte[]{}, 237), StringDecoder.decode(new byte[]{}, 214));
    private static final String configKey5 = ag.format(ORIM.decrypt(new byte[]{}, 85), ORIM.decrypt(new byte[]{}, 235));
    private static final String configKey6 = ag.format(StringDecoder.decode(new byte[]{}, 248), StringDecoder.decode(new byte[]{}, 102));
    private static final String configKey7 = ag.format(ORIM.decrypt(new byte[]{}, 22), StringDecoder.decode(new byte[]{}, 16));
    /**
     * Stays null until the first useTkLite call, then holds that answer for the rest of the
     * process, so later config changes have no effect.
     */
    private static Boolean useTkLiteCache = null;
    /**
     * Holds the elapsedRealtime value at the latest download start. The finish report subtracts it
     * to get the download duration.
     */
    private static long downloadStartTime;

    public static void load(Context context, @NonNull SoLoadListener soLoadListener) {
        String downloadUrl;
        String pluginId;
        String pluginHash;
        // The loader is started only once per process.
        if (loading.get()) {
            return;
        }
        loading.set(true);
        HashMap<String, String> hashMap = new HashMap<>();
        boolean useTkLite = useTkLite();
        // 64-bit ARM devices read their URL from e.Ej, and all others from e.Ei. Id, hash and map
        // values also differ per ABI.
        if (AbiUtil.isArm64(context)) {
            downloadUrl = e.Ej();
            // A null or empty configured URL falls back to a built-in URL for the chosen variant.
            if (TextUtils.isEmpty(downloadUrl)) {
                if (useTkLite) {
                    downloadUrl = StringDecoder.decode(new byte[]{}, 201);
                } else {
                    downloadUrl = ORIM.decrypt(new byte[]{}, 120);
                }
            }
            if (useTkLite) {
                pluginId = ORIM.decrypt(new byte[]{}, 64);
            } else {
                pluginId = ORIM.decrypt(new byte[]{}, 218);
            }
            pluginHash = useTkLite ? ORIM.decrypt(new byte[]{}, 53) : StringDecoder.decode(new byte[]{}, 181);
            if (useTkLite) {
                hashMap.put(configKey2, ORIM.decrypt(new byte[]{}, 195));
                hashMap.put(configKey4, StringDecoder.decode(new byte[]{}, 20));
            } else {
                hashMap.put(configKey1, StringDecoder.decode(new byte[]{}, 168));
                hashMap.put(configKey3, ORIM.decrypt(new byte[]{}, 158));
            }
            hashMap.put(configKey5, ORIM.decrypt(new byte[]{}, 45));
            hashMap.put(configKey6, ORIM.decrypt(new byte[]{}, 191));
            hashMap.put(configKey7, ORIM.decrypt(new byte[]{}, 65));
        } else {
            downloadUrl = e.Ei();
            if (TextUtils.isEmpty(downloadUrl)) {
                if (useTkLite) {
                    downloadUrl = ORIM.decrypt(new byte[]{}, 50);
                } else {
                    downloadUrl = ORIM.decrypt(new byte[]{}, 143);
                }
            }
            if (useTkLite) {
                pluginId = StringDecoder.decode(new byte[]{}, 140);
            } else {
                pluginId = ORIM.decrypt(new byte[]{}, 138);
            }
            pluginHash = useTkLite ? ORIM.decrypt(new byte[]{}, 151) : StringDecoder.decode(new byte[]{}, 189);
            if (useTkLite) {
                hashMap.put(configKey2, StringDecoder.decode(new byte[]{}, 148));
                hashMap.put(configKey4, ORIM.decrypt(new byte[]{}, 64));
            } else {
                hashMap.put(configKey1, ORIM.decrypt(new byte[]{}, 86));
                hashMap.put(configKey3, StringDecoder.decode(new byte[]{}, 109));
            }
            hashMap.put(configKey5, ORIM.decrypt(new byte[]{}, 66));
            hashMap.put(configKey6, ORIM.decrypt(new byte[]{}, 234));
            hashMap.put(configKey7, StringDecoder.decode(new byte[]{}, 33));
        }
        b pluginInfo = new b();
        pluginInfo.aoN = a_2.GL().ea(downloadUrl);
        pluginInfo.enable = true;
        pluginInfo.aoM = pluginId;
        // Unlike the URL, id and hash, the version depends only on the variant, not on the ABI.
        pluginInfo.version = useTkLite ? StringDecoder.decode(new byte[]{}, 2) : ORIM.decrypt(new byte[]{}, 255);
        pluginInfo.aoQ = false;
        pluginInfo.aoP = pluginHash;
        pluginInfo.aoS = hashMap;
        // Looks up a plugin under a fixed name. Its logged value is kept only for diagnostics.
        com.kwad.library.b.a_2 plugin = com.kwad.library.solder.a.a.g(context, StringDecoder.decode(new byte[]{}, 110));
        com.kwad.sdk.core.log.Logger2.d(ORIM.decrypt(new byte[]{}, 241), StringDecoder.decode(new byte[]{}, 223) + plugin);
        // The instanceof test is also false for null, so aoV stays unset when the lookup finds
        // nothing.
        if (plugin instanceof com.kwad.library.b.a_2) {
            pluginInfo.aoV = plugin.yV();
        }
        // Each framework callback casts its task to solder.lib.b.c and delegates to one of the
        // private helpers below. Only the load-result callback reports success to the caller.
        com.kwad.library.solder.a.a.a(context, pluginInfo, new com.kwad.library.solder.lib.ext.b.c() {
            private void notifyLoaded() {
                soLoadListener.onLoaded();
            }

            // Runs the superclass handler and notifies onPreUpdate. It then records the start time
            // before sending the state-0 report, so the finish report has a start to measure from.
            private void reportDownloadStart(com.kwad.library.solder.lib.b.c task) {
                super.e(task);
                soLoadListener.onPreUpdate();
                TkSoLoader.setDownloadStartTime(SystemClock.elapsedRealtime());
                TkLoggerReporter.get().reportTKSODownload(StringDecoder.decode(new byte[]{}, 125), new TKDownloadMsg().setDownloadState(0).setRetryCount(task.zs()).setThreadPoolCoreSize(task.zm().yZ().zA()).toJson());
            }

            // The listener hears about every error. The state-2 failure report is sent only when
            // the task state is 1.
            private void reportError(com.kwad.library.solder.lib.b.c task, PluginError pluginError) {
                soLoadListener.onFailed(pluginError.getCode(), pluginError);
                if (task.getState() == 1) {
                    TkLoggerReporter.get().reportTKSODownload(ORIM.decrypt(new byte[]{}, 10), new TKDownloadMsg().setRetryCount(task.zs()).setErrorReason(String.valueOf(pluginError.getCode())).setDownloadState(2).toJson());
                }
            }

            // Reports only when the task state is 4. The duration is now minus the stored start,
            // so a start at 1000 ms and a finish at 3500 ms report 2500.
            private void reportDownloadFinish(com.kwad.library.solder.lib.b.c task) {
                super.d(task);
                if (task.getState() == 4) {
                    TkLoggerReporter.get().reportTKSODownload(StringDecoder.decode(new byte[]{}, 168), new TKDownloadMsg().setRetryCount(task.zs()).setDownloadTime(SystemClock.elapsedRealtime() - TkSoLoader.getDownloadStartTime()).setDownloadState(1).setThreadPoolCoreSize(task.zm().yZ().zA()).toJson());
                }
            }

            // Passes this event straight to the superclass with no listener call or report.
            private void forwardToSuper(com.kwad.library.solder.lib.b.c task) {
                super.f(task);
            }

            @Override
            public final void f(com.kwad.library.solder.lib.a.e task) {
                forwardToSuper((com.kwad.library.solder.lib.b.c) task);
            }

            @Override
            public final void e(com.kwad.library.solder.lib.a.e task) {
                reportDownloadStart((com.kwad.library.solder.lib.b.c) task);
            }

            @Override
            public final void a(com.kwad.library.solder.lib.a.e task, PluginError pluginError) {
                reportError((com.kwad.library.solder.lib.b.c) task, pluginError);
            }

            @Override
            public final void d(com.kwad.library.solder.lib.a.e task) {
                reportDownloadFinish((com.kwad.library.solder.lib.b.c) task);
            }

            // The load result is not inspected. Reaching this callback alone counts as success.
            @Override
            public final void a(com.kwad.library.solder.lib.a.e task, com.kwad.library.solder.lib.a.a loadResult) {
                notifyLoaded();
            }
        });
    }

    /**
     * Returns the stored value so a caller can use it inline.
     */
    public static long setDownloadStartTime(long time) {
        downloadStartTime = time;
        return time;
    }

    /**
     * The lite variant is chosen when the config flag read by e.a is false, because the flag is
     * XORed with true. A true flag selects the full variant.
     */
    public static boolean useTkLite() {
        if (useTkLiteCache == null) {
            useTkLiteCache = Boolean.valueOf(true ^ e.a(com.kwad.sdk.core.config.c.aws));
        }
        return useTkLiteCache.booleanValue();
    }

    /**
     * Returns 0 until a download start has been recorded.
     */
    public static long getDownloadStartTime() {
        return downloadStartTime;
    }
}
