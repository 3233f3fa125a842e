/*
 * Loads another offline plugin the same way and also times the load, then tells registered
 * listeners how and how fast it loaded. initOfflineCompo records initTime before starting the base
 * loader; initCompo then measures both the wait from that point and the plugin's own init
 * duration. On success it registers an adapter, sets the loaded flag, notifies listeners, sends a
 * load report through TkLoggerReporter, reports success, and adds a config listener that pushes
 * updates into the adapter. Listeners added after loading get one immediate callback with fixed
 * values instead of the measured ones. Loading is gated on AdConfigManager.isAdEnabled.
 */
package com.kwad.components.offline.tk;

import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.core.offline.api.tk.TkLoadListener;
import com.kwad.components.core.plugin.OfflineCompoLoader;
import com.kwad.components.core.request.ConfigRequestManager;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.InitCallBack;
import com.kwad.components.offline.api.tk.ITkOfflineCompo;
import com.kwad.components.offline.api.tk.TkLoggerReporter;
import com.kwad.components.offline.api.tk.model.report.TKDownloadMsg;
import com.kwad.library.solder.lib.PluginManager3;
import com.kwad.sdk.SdkInitTracker;
import com.kwad.sdk.core.config2.AdConfigManager;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.service.ServiceProvider;
import com.zc.dc.ORIM;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import com.zc.dc.StringDecoder;

public final class TkCompo extends OfflineCompoLoader {
    public static final class TkHolder {
        private static final TkCompo instance = new TkCompo();

        public static TkCompo getInstance() {
            return instance;
        }
    }

    @InvokeBy(invokerClass = com.kwad.components.core.offline.plugin.OfflineCompoInitializer.class, methodId = "initOC")
    public static void initOfflineCompo(Context context) {
        // Set before init so initCompo can compute how long the loader took; being static, a
        // repeated call overwrites it.
        initTime = SystemClock.elapsedRealtime();
        getInstance().init(context);
    }
    private static long initTime;
    /**
     * CopyOnWriteArrayList lets notifyListeners iterate over a snapshot while other threads add or
     * remove listeners, without ConcurrentModificationException.
     */
    private final List<TkLoadListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Becomes true only after a successful init and is read by addListener to decide on an
     * immediate callback.
     */
    private final AtomicBoolean loaded = new AtomicBoolean(false);
    public static TkCompo getInstance() {
        return TkHolder.getInstance();
    }

    private TkCompo() {
    }

    @Override
    public final void onCompoLoaded(final Context context, final boolean isOffline, IOfflineCompo offlineCompo) {
        initCompo(context, isOffline, (ITkOfflineCompo) offlineCompo);
    }

    public final void addListener(TkLoadListener listener) {
        if (listener == null) {
            return;
        }
        try {
            // A listener added after loading gets source codes 1 and 1 with zero times, not the
            // measured values; if that callback throws, the catch skips the add below.
            if (loaded.get()) {
                listener.onLoadFinished(1, 1, 0, 0);
            }
            listeners.add(listener);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public final void removeListener(TkLoadListener listener) {
        if (listener == null) {
            return;
        }
        // Removing a listener that was never added changes nothing.
        listeners.remove(listener);
    }

    @Override
    public final String getTag() {
        return ORIM.decode(new byte[]{}, 170);
    }

    @Override
    public final boolean isEnabled() {
        return AdConfigManager.isAdEnabled();
    }

    @Override
    public final String getPluginId() {
        return ORIM.decode(new byte[]{}, 219);
    }

    @Override
    public final String getPluginPackage() {
        return StringDecoder.decode(new byte[]{}, 61);
    }

    @Override
    public final String getPluginVersion() {
        return StringDecoder.decode(new byte[]{}, 130);
    }

    @Override
    public final String getPluginHost() {
        return ORIM.decode(new byte[]{}, 242);
    }

    @Override
    public final String getPluginHash() {
        return ORIM.decode(new byte[]{}, 76);
    }

    @Override
    public final String getPluginExtra() {
        return StringDecoder.decode(new byte[]{}, 175);
    }

    @Override
    public final String getCompoClassName() {
        return ORIM.decode(new byte[]{}, 63);
    }

    private void initCompo(final Context context, final boolean isOffline, final ITkOfflineCompo offlineCompo) {
        // Marks the start of plugin init; the so load time is measured from here.
        final long initBeginTime = SystemClock.elapsedRealtime();
        // Time from initOfflineCompo to this point, for example initTime 1000 ms and now 1450 ms
        // gives 450 ms.
        long offlineLoadTime = SystemClock.elapsedRealtime() - initTime;
        offlineCompo.init(context, new TkHostImpl(), new InitCallBack() {
            @Override
            public final void onError(int code) {
                notifyError(code);
            }

            @Override
            public final void onSuccess(boolean loadedBySo) {
                try {
                    TkComponentsImpl adapter = new TkComponentsImpl(offlineCompo);
                    com.kwad.sdk.components.ComponentsManager.register(com.kwad.components.core.offline.api.tk.TkComponents.class, adapter);
                    // Set before dispatch, so a listener added during dispatch is missed by the
                    // iteration snapshot and instead gets the immediate callback from addListener,
                    // exactly one call either way.
                    loaded.set(true);
                    // Source codes are 2 when loaded by so or offline, otherwise 1; the so load
                    // time is now minus initBeginTime.
                    dispatchResult(loadedBySo ? 2 : 1, isOffline ? 2 : 1, SystemClock.elapsedRealtime() - initBeginTime
                            , offlineLoadTime);
                    // The report recomputes elapsed times, so they can be slightly larger than
                    // those sent to listeners; it also carries download state 3, time since SDK
                    // init start, and the plugin thread pool core size.
                    TkLoggerReporter.get().reportTKSOLoad(StringDecoder.decode(new byte[]{}, 4),
                            new TKDownloadMsg().setDownloadState(3).setOfflineLoadTime(offlineLoadTime)
                                    .setSoLoadTime(SystemClock.elapsedRealtime() - initBeginTime)
                                    .setInitSdkTimeConsuming(SystemClock.elapsedRealtime() - SdkInitTracker.getInstance().getInitStartTime())
                                    .setThreadPoolCoreSize(PluginManager3.getInstance().getPluginConfig().getThreadPoolCoreSize())
                                    .setOfflineSource(isOffline ? 2 : 1).setSoSource(loadedBySo ? 2 : 1).toJson());
                    // Success is reported only after listeners and the load report; any throw
                    // above skips it and goes to the catch.
                    notifyInitFinished();
                    // Both config callbacks only push the current configs into the adapter.
                    ConfigRequestManager.addListener(new ConfigRequestManager.ConfigListener() {
                        @Override
                        public final void onConfigLoaded(@NonNull SdkConfigData sdkConfigData) {
                            adapter.updateConfigs();
                        }

                        @Override
                        public final void onConfigRefreshed() {
                            adapter.updateConfigs();
                        }
                    });
                } catch (Throwable e) {
                    ServiceProvider.reportSdkCaughtException(e);
                }
            }
        });

    }

    /**
     * Only forwards to notifyListeners.
     */
    private void dispatchResult(final int soSource, final int offlineSource, final long soLoadTime, final long offlineLoadTime) {
        notifyListeners(soSource, offlineSource, soLoadTime, offlineLoadTime);
    }

    private void notifyListeners(final int soSource, final int offlineSource, final long soLoadTime, final long offlineLoadTime) {
        for (TkLoadListener listener : listeners) {
            // Each listener gets its own try, so one failing listener does not stop the rest from
            // being notified.
            try {
                listener.onLoadFinished(soSource, offlineSource, soLoadTime, offlineLoadTime);
            } catch (Throwable e) {
                ServiceProvider.reportSdkCaughtException(e);
            }
        }
    }

    private void notifyInitFinished() {
        this.reportSuccess();
    }

    private void notifyError(int code) {
        this.reportError(code);
    }
}
