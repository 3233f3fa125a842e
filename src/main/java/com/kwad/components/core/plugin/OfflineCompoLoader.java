/*
 * Loads an offline component either from the host's own class loader or as a plugin fetched
 * through SolderApi, then creates the component class by name and hands the instance to the
 * subclass. init starts the flow: when enabled it records the start time and calls loadPlugin,
 * otherwise it removes the installed plugin package. loadPlugin builds a PluginConfig from the
 * abstract getters and registers a listener whose callbacks report each step and, on load success,
 * call loadCompoClass with the plugin's class loader. Durations are measured from the shared
 * startTime, and the shared stage string is set by download and install callbacks and read by
 * later reports.
 */
package com.kwad.components.core.plugin;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.kwad.components.core.CompoLoadConfig;
import com.kwad.components.core.plugin.report.PluginDownloadReporter;
import com.kwad.components.core.plugin.report.PluginLoadReporter;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.library.plugin.PluginLoader;
import com.kwad.library.solder.api.SolderApi;
import com.kwad.library.solder.lib.PluginManager3;
import com.kwad.library.solder.lib.config.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.listener.SimplePluginListener;
import com.kwad.library.solder.lib.task.PluginTask;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.idc.IDCManager;
import com.kwad.sdk.service.ServiceProvider;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

/**
 * Subclasses supply the plugin identity, the component class name and the enabled switch, and
 * receive the created component through onCompoLoaded.
 */
public abstract class OfflineCompoLoader<T extends IOfflineCompo<?>> {
    
    
    /**
     * Set only in init when the loader is enabled; if a report runs without that, getDuration
     * returns the full elapsedRealtime value.
     */
    private long startTime;

    
    /**
     * Sent with many of the reports; onDownloadStart and onUseInstalled overwrite it, and
     * onLoadSuccess compares it against a fixed string to decide isHotfix.
     */
    private String stage = "";

    
    /**
     * Milliseconds since init on the monotonic clock, so wall-clock changes do not affect it; for
     * example, startTime 1000 and now 1350 gives 350.
     */
    private long getDuration() {
        return SystemClock.elapsedRealtime() - this.startTime;
    }

    private PluginConfig buildConfig() {
        PluginConfig config = new PluginConfig();
        config.pluginPackage = getPluginPackage();
        config.enable = true;

        config.forceUpdate = false;
        // The host from the subclass is passed through IDCManager to turn it into the actual
        // download URL.
        config.downloadUrl = IDCManager.getInstance().resolveUrl(getPluginHost());
        config.version = getPluginVersion();
        config.pluginHash = getPluginHash();

        if (CompoLoadConfig.usePluginExtra) {
            config.pluginExtra = getPluginExtra();
            config.hasExtra = true;
        }
        // When any required field is empty a failure with code 6001 is reported, but the config is
        // still returned and loading goes on with it.
        if (TextUtils.isEmpty(getPluginHash())
                || TextUtils.isEmpty(getPluginPackage())
                || TextUtils.isEmpty(getPluginVersion())
                || TextUtils.isEmpty(getPluginHost())) {
            PluginLoadReporter.reportLoadFail(getPluginId(),
                    getDuration(),
                    6001,
                    ORIM.decrypt(new byte[]{},
                    193),
                    stage);
        }
        return config;
    }

    private void loadPlugin(final Context context) {
        // Load the component from the host's own class loader instead of the plugin
        if (CompoLoadConfig.loadCompoFromHost) {
            Logger2.d(getTag(),
                    ORIM.decrypt(new byte[]{},
                    160));
            // The host path skips SolderApi entirely, so no download or stage callbacks run and
            // isHotfix is always false here.
            loadCompoClass(context, false, getClass().getClassLoader());
            return;
        }
        PluginConfig config = buildConfig();
        Logger2.d(getTag(),
                new StringBuilder(StringDecoder.decode(new byte[]{},
                235)).append(config).toString());
        // Each callback below reports one step of the plugin task; only onLoadSuccess goes on to
        // create the component.
        SolderApi.loadPlugin(context, config, new SimplePluginListener<PluginTask, PluginLoader>() {
            // Set when the download starts, used to measure the download time
            public long downloadStartTime;

            @Override
            public void onLoadSuccess(PluginTask task, PluginLoader loader) {
                super.onLoadSuccess(task, loader);
                Logger2.d(getTag(),
                        StringDecoder.decode(new byte[]{},
                        1));
                PluginLoadReporter.reportPluginLoaded(getPluginId(),
                        getDuration(),
                        stage);
                // isHotfix is true unless stage equals the fixed string, and the component class
                // is loaded from the plugin's own class loader.
                loadCompoClass(context,
                        !ORIM.decrypt(new byte[]{},
                        26).equals(stage),
                        loader.getPluginClassLoader());
            }

            @Override
            public void onDownloadSuccess(PluginTask task) {
                super.onDownloadSuccess(task);
                Logger2.d(getTag(),
                        StringDecoder.decode(new byte[]{},
                        78));

                // Depends on onDownloadStart having run first on this same listener; otherwise
                // downloadStartTime is still 0.
                long duration = SystemClock.elapsedRealtime() - downloadStartTime;
                PluginDownloadReporter.reportDownloadSuccess(getPluginId(),
                        getDuration(),
                        duration,
                        stage);
            }

            @Override
            public void onLoadFail(PluginTask task, PluginError error) {
                super.onLoadFail(task, error);
                // When the task state is 1, a download failure is reported in addition to the
                // general load failure below.
                if (task.getState() == 1) {
                    PluginDownloadReporter.reportDownloadFail(getPluginId(), getDuration(), error.getCode(), stage, error.getMessage());
                }
                PluginLoadReporter.reportLoadFail(getPluginId(), getDuration(), error.getCode(),
                        new StringBuilder(ORIM.decrypt(new byte[]{},
                        1)).append(error.getMessage()).toString(), stage);
                Logger2.d(getTag(),
                        new StringBuilder(ORIM.decrypt(new byte[]{},
                        9)).append(error).toString());
            }

            @Override
            public void onUseInstalled(PluginTask task) {
                super.onUseInstalled(task);
                Logger2.d(getTag(),
                        StringDecoder.decode(new byte[]{},
                        60));
                // Recording this stage makes later reports, and the isHotfix check in
                // onLoadSuccess, reflect that an installed copy was used.
                stage = StringDecoder.decode(new byte[]{},
                        156);
                PluginLoadReporter.reportUseInstalled(getPluginId(),
                        getDuration(),
                        task.getInstaller().getPluginConfig().getPluginConfigValue());
            }

            @Override
            public void onStart(PluginTask task) {
                super.onStart(task);
                Logger2.d(getTag(),
                        ORIM.decrypt(new byte[]{},
                        237));
                PluginLoadReporter.reportLoadStart(getPluginId(),
                        getDuration(),
                        stage);
            }

            @Override
            public void onCancel(PluginTask task) {
                super.onCancel(task);
                Logger2.d(getTag(),
                        ORIM.decrypt(new byte[]{},
                        115));
                PluginLoadReporter.reportLoadCancel(getPluginId(),
                        getDuration(),
                        stage);
            }

            @Override
            public void onDownloadStart(PluginTask task) {
                super.onDownloadStart(task);

                downloadStartTime = SystemClock.elapsedRealtime();
                // The stage depends on whether the task is a debug task, and it stays set for
                // every later report from this load.
                stage = task.isDebug()
                        ? ORIM.decrypt(new byte[]{},
                        9)
                        : StringDecoder.decode(new byte[]{},
                        214);
                Logger2.d(getTag(),
                        ORIM.decrypt(new byte[]{},
                        66));
                PluginDownloadReporter.reportDownloadStart(getPluginId(),
                        getDuration(),
                        stage);
            }
        });
    }

    
    private void reportLoaded() {
        Logger2.d(getTag(),
                new StringBuilder(StringDecoder.decode(new byte[]{},
                238)).append(getDuration()).toString());
        // Marks the start of the class-loading step; it is called before the class lookup so its
        // duration excludes instantiation.
        PluginLoadReporter.reportClassLoadStart(getPluginId(),
                getDuration());
    }

    
    private void loadCompoClass(Context context, boolean isHotfix, ClassLoader pluginClassLoader) {
        reportLoaded();
        String clsName = getCompoClassName();
        try {
            // newInstance needs an accessible no-argument constructor, and the cast to T is
            // unchecked, so a wrong type only fails where the component is used.
            Class<?> aClass = pluginClassLoader.loadClass(clsName);
            T compo = (T) aClass.newInstance();
            Logger2.d(getTag(),
                    new StringBuilder(ORIM.decrypt(new byte[]{},
                    98)).append(compo.getClass().getName())
                            .append(ORIM.decrypt(new byte[]{},
                    114)).append(isHotfix)
                            .append(ORIM.decrypt(new byte[]{},
                    235)).append(pluginClassLoader)
                            .toString());
            // onCompoLoaded runs inside the try, so an exception it throws is reported as load
            // failure 4005 just like a missing class.
            onCompoLoaded(context, isHotfix, compo);
        } catch (Throwable e) {
            PluginLoadReporter.reportLoadFail(getPluginId(),
                    getDuration(),
                    4005,
                    StringDecoder.decode(new byte[]{},
                    218),
                    stage);
            Logger2.e(getTag(),
                    new StringBuilder(StringDecoder.decode(new byte[]{},
                    136)).append(clsName).toString(), e);
        }
    }

    
    /**
     * Fully qualified name resolved through whichever class loader loadCompoClass receives.
     */
    public abstract String getCompoClassName();

    
    public abstract String getPluginExtra();

    
    public abstract String getPluginHash();

    
    /**
     * Resolved through IDCManager before it becomes the download URL.
     */
    public abstract String getPluginHost();

    
    public abstract String getPluginVersion();

    
    public abstract String getPluginPackage();

    
    public abstract String getPluginId();

    
    /**
     * Checked once per init call; false makes init remove the plugin instead of loading it.
     */
    public abstract boolean isEnabled();

    
    public abstract String getTag();

    
    /**
     * isHotfix is false when the component came from the host class loader.
     */
    public abstract void onCompoLoaded(Context context, boolean isHotfix, T compo);

    
    public final void init(Context context) {
        try {
            // startTime is set before any report so that reportInitStart and the following
            // durations start near zero.
            if (isEnabled()) {
                startTime = SystemClock.elapsedRealtime();
                PluginLoadReporter.reportInitStart(getPluginId(),
                        getDuration());
                Logger2.d(getTag(),
                        ORIM.decrypt(new byte[]{},
                        144));
                loadPlugin(context);
            } else {
                // Removal failures are swallowed so a disabled loader never triggers the outer
                // exception report.
                try {
                    Logger2.d(getTag(),
                            StringDecoder.decode(new byte[]{},
                            100));
                    SolderApi.removePlugin(context, getPluginPackage());
                } catch (Throwable ignore) {
                }
            }
        } catch (Throwable tr) {
            // Any failure during start-up is passed to the SDK's exception reporting instead of
            // reaching the caller.
            ServiceProvider.reportSdkCaughtException(tr);
        }
    }

    
    public final void reportSuccess() {
        Logger2.d(getTag(),
                new StringBuilder(ORIM.decrypt(new byte[]{},
                120)).append(getDuration()).toString());
        // The state comes from the PluginManager3 singleton's config, not from the config this
        // loader built.
        int pluginState = PluginManager3.getInstance().getPluginConfig().getPluginConfigValue();
        PluginLoadReporter.reportLoadSuccess(getPluginId(),
                getDuration(),
                pluginState);
    }

    
    public final void reportError(int code) {
        Logger2.d(getTag(),
                new StringBuilder(ORIM.decrypt(new byte[]{},
                117)).append(getDuration()).toString());
        // Reported with the fixed code 5001; the caller's code travels only inside the message
        // text.
        PluginLoadReporter.reportLoadFail(getPluginId(),
                getDuration(),
                5001,
                new StringBuilder(ORIM.decrypt(new byte[]{},
                221)).append(code).toString(),
                stage);
    }
}
