/*
 * Loads one offline plugin through OfflineCompoLoader as a single lazily created instance, and
 * once the plugin is loaded, initializes it and wires it into the SDK. initOfflineCompo starts the
 * base loader, which hands the loaded plugin to onCompoLoaded, which passes it on to initCompo. On
 * init success an adapter is registered with ComponentsManager, the SDK logger is routed through
 * the plugin's log, success is reported, and a config listener keeps the logger and the adapter's
 * configs in step with OBIWAN_ENABLE. On init failure the plugin's error code goes to reportError.
 */
package com.kwad.components.offline.obiwan;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.core.plugin.OfflineCompoLoader;
import com.kwad.components.core.request.ConfigRequestManager;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.InitCallBack;
import com.kwad.components.offline.api.obiwan.IObiwanOfflineCompo;
import com.kwad.sdk.core.config.ConfigManager2;
import com.kwad.sdk.core.config.ConfigRegistry;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.service.ServiceProvider;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

public final class ObiwanCompo extends OfflineCompoLoader {

    /**
     * The holder's static field is created when the holder class is first initialized, so the JVM
     * builds exactly one instance on first use.
     */
    public static final class ObiwanHolder {
        private static final ObiwanCompo instance = new ObiwanCompo();

        public static ObiwanCompo getInstance() {
            return instance;
        }
    }

    @InvokeBy(invokerClass = com.kwad.components.core.offline.plugin.OfflineCompoInitializer.class, methodId = "initOC")
    public static void initOfflineCompo(Context context) {
        getInstance().init(context);
    }

    private static ObiwanCompo getInstance() {
        return ObiwanHolder.getInstance();
    }

    @Override
    public final void onCompoLoaded(final Context context, boolean isOffline, IOfflineCompo offlineCompo) {
        // The cast assumes the loader produced an IObiwanOfflineCompo; any other type fails here
        // with ClassCastException.
        initCompo(context, (IObiwanOfflineCompo) offlineCompo);
    }

    /**
     * Each descriptor getter below computes its value through StringDecoder or ORIM on every call;
     * nothing is cached.
     */
    @Override
    public final String getTag() {
        return StringDecoder.decode(new byte[]{}, 58);
    }

    @Override
    public final boolean isEnabled() {
        // Loading is gated on the same OBIWAN_ENABLE flag that later decides whether the plugin
        // logger stays installed.
        return ConfigManager2.getValue(ConfigRegistry.OBIWAN_ENABLE).booleanValue();
    }

    @Override
    public final String getPluginId() {
        return ORIM.decode(new byte[]{}, 107);
    }

    @Override
    public final String getPluginPackage() {
        return StringDecoder.decode(new byte[]{}, 23);
    }

    @Override
    public final String getPluginVersion() {
        return StringDecoder.decode(new byte[]{}, 186);
    }

    @Override
    public final String getPluginHost() {
        return StringDecoder.decode(new byte[]{}, 123);
    }

    @Override
    public final String getPluginHash() {
        return StringDecoder.decode(new byte[]{}, 211);
    }

    @Override
    public final String getPluginExtra() {
        return ORIM.decode(new byte[]{}, 73);
    }

    @Override
    public final String getCompoClassName() {
        return StringDecoder.decode(new byte[]{}, 103);
    }

    /**
     * Private so that only the holder can create the instance.
     */
    private ObiwanCompo() {
    }

    private void initCompo(final Context context, IObiwanOfflineCompo offlineCompo) {

        // The result comes back only through the callback; initCompo itself returns at once.
        offlineCompo.init(context, new ObiwanHostImpl(), new InitCallBack() {
            @Override
            public final void onError(int code) {
                notifyError(ObiwanCompo.this, code);
            }

            @Override
            public final void onSuccess(boolean loadedBySo) {
                // Any throw from registration, logger setup or listener setup is reported here
                // instead of escaping into the plugin's callback; a throw before notifyReady means
                // success is never reported.
                try {
                    ObiwanComponentsImpl adapter = new ObiwanComponentsImpl(offlineCompo);
                    com.kwad.sdk.components.ComponentsManager.register(com.kwad.components.core.offline.api.obiwan.ObiwanComponents.class, adapter);
                    // The logger is installed before readiness is reported, so log calls made
                    // after readiness already go to the plugin.
                    Logger2.setLogger(new ObiwanLogger(adapter.getLog()));

                    notifyReady(ObiwanCompo.this);
                    // Registered only after a successful init, so config changes before then are
                    // not forwarded.
                    ConfigRequestManager.addListener(new ConfigRequestManager.ConfigListener() {
                        @Override
                        public final void onConfigLoaded(@NonNull SdkConfigData sdkConfigData) {
                            if (ConfigManager2.getBoolean(ConfigRegistry.OBIWAN_ENABLE)) {
                                Logger2.setLogger(new ObiwanLogger(adapter.getLog()));
                            } else {
                                // When the flag is off the plugin logger is cleared, while the
                                // adapter still receives the new configs on the next line.
                                Logger2.setLogger(null);
                            }
                            adapter.updateConfigs();
                        }

                        @Override
                        public final void onConfigRefreshed() {
                            if (ConfigManager2.getBoolean(ConfigRegistry.OBIWAN_ENABLE)) {
                                Logger2.setLogger(new ObiwanLogger(adapter.getLog()));
                            } else {
                                Logger2.setLogger(null);
                            }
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
     * Static forwarders to the base class's success and error reporting.
     */
    public static void notifyReady(ObiwanCompo impl) {
        impl.reportSuccess();
    }

    public static void notifyError(ObiwanCompo impl, int code) {
        impl.reportError(code);
    }
}
