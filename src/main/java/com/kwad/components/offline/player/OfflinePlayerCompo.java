/*
 * Loads the optional player component through the OfflineCompoLoader base, then initializes it and
 * registers it as the player service. initOC takes the one shared instance from InstanceHolder and
 * calls init. onCompoLoaded casts the delivered component and hands it to initPlayer, whose
 * callback either registers a PlayerComponentsImpl and reports success, or reports the error code.
 * isEnabled gates loading on the device API level and two config values.
 */
package com.kwad.components.offline.player;

import android.content.Context;
import android.os.Build;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.core.plugin.OfflineCompoLoader;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.InitCallBack;
import com.kwad.components.offline.api.adWaynePlayer.IAdWaynePlayerOfflineCompo;
import com.kwad.sdk.components.ComponentsManager;
import com.kwad.sdk.core.config.ConfigManager2;
import com.kwad.sdk.core.config.ConfigRegistry;
import com.kwad.sdk.service.ServiceProvider;
import com.zc.dc.StringCipher;

import com.zc.dc.StringDecoder;

public final class OfflinePlayerCompo extends OfflineCompoLoader {

    @InvokeBy(invokerClass = com.kwad.components.core.plugin.loader.OfflineCompoInitializer.class, methodId = "initOC")
    public static void initOC(Context context) {
        getInstance().init(context);
    }

    private static OfflinePlayerCompo getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override
    public final void onCompoLoaded(Context context, boolean z, IOfflineCompo iOfflineCompo) {
        // The cast throws ClassCastException if the delivered component does not implement
        // IAdWaynePlayerOfflineCompo.
        initPlayer(context, (IAdWaynePlayerOfflineCompo) iOfflineCompo);
    }

    @Override
    public final String getTag() {
        return StringDecoder.decode(new byte[]{}, 137);
    }

    @Override
    public final boolean isEnabled() {
        // Requires API 18 and at least the configured minimum SDK version
        int minSdk = ConfigManager2.getInt(ConfigRegistry.AD_WAYNE_PLAYER_MIN_SDK);
        int sdkInt = Build.VERSION.SDK_INT;
        // All three conditions must hold. For example, a minimum of 21 on an API 19 device gives
        // false even with the enable flag on, and a minimum of 0 still requires API 18.
        return sdkInt >= 18 && sdkInt >= minSdk && ConfigManager2.getBoolean(ConfigRegistry.AD_WAYNE_PLAYER_ENABLE).booleanValue();
    }

    @Override
    public final String getPluginId() {
        return StringDecoder.decode(new byte[]{}, 156);
    }

    @Override
    public final String getPluginPackage() {
        return StringCipher.decrypt(new byte[]{}, 22);
    }

    @Override
    public final String getPluginVersion() {
        return StringDecoder.decode(new byte[]{}, 37);
    }

    @Override
    public final String getPluginHost() {
        return StringCipher.decrypt(new byte[]{}, 74);
    }

    @Override
    public final String getPluginHash() {
        return StringCipher.decrypt(new byte[]{}, 29);
    }

    @Override
    public final String getPluginExtra() {
        return StringCipher.decrypt(new byte[]{}, 35);
    }

    @Override
    public final String getCompoClassName() {
        return StringCipher.decrypt(new byte[]{}, 107);
    }

    public static final class InstanceHolder {
        /**
         * The JVM initializes this field once, on first access to InstanceHolder, so every
         * getInstance call returns the same object.
         */
        private static final OfflinePlayerCompo instance = new OfflinePlayerCompo((byte) 0);

        public static OfflinePlayerCompo getInstance() {
            return instance;
        }
    }

    private OfflinePlayerCompo() {
    }

    /**
     * Delegates to the private constructor; InstanceHolder uses this overload to build the shared
     * instance.
     */
    public OfflinePlayerCompo(byte b) {
        this();
    }

    /**
     * These static helpers let the anonymous callback in initPlayer reach reportSuccess and
     * reportError.
     */
    public static void handleInitSuccess(OfflinePlayerCompo offlinePlayerCompo) {
        offlinePlayerCompo.reportSuccess();
    }

    public static void handleInitError(OfflinePlayerCompo offlinePlayerCompo, int i) {
        offlinePlayerCompo.reportError(i);
    }

    private void initPlayer(Context context, final IAdWaynePlayerOfflineCompo iAdWaynePlayerOfflineCompo) {
        iAdWaynePlayerOfflineCompo.init(context, new PlayerInitConfig(), new InitCallBack() {
            @Override
            public final void onSuccess(boolean z) {
                // Registration and the success report share one try block. If registration throws,
                // reportSuccess is skipped and only the caught-exception report is made, so
                // neither success nor error reaches the base class.
                try {
                    ComponentsManager.register(com.kwad.components.core.plugin.api.player.PlayerComponents.class, new PlayerComponentsImpl(iAdWaynePlayerOfflineCompo));
                    OfflinePlayerCompo.handleInitSuccess(OfflinePlayerCompo.this);
                } catch (Throwable th) {
                    ServiceProvider.reportSdkCaughtException(th);
                }
            }

            @Override
            public final void onError(int i) {
                // The component's error code is passed to reportError unchanged.
                OfflinePlayerCompo.handleInitError(OfflinePlayerCompo.this, i);
            }
        });
    }
}
