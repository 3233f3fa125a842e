/*
 * Declares the interstitial ad settings as static config items. Each item pairs a key, produced by
 * a decoding call, with a default value. The static initializer builds all nine items when the
 * class loads. Other code reads the public fields directly. The empty init method is annotated for
 * ConfigManager2's config-list setup.
 */
package com.kwad.components.ad.interstitial.config;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.ConfigManager2;
import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

public final class InterstitialConfig {
    public static IntConfigItem showIntervalLimit;
    public static IntConfigItem dailyShowLimit;
    public static IntConfigItem preloadMode;
    public static IntConfigItem closeDelay;
    public static IntConfigItem maxCacheSize;
    public static IntConfigItem reportInterval;
    public static BooleanConfigItem enableFlag;
    public static IntConfigItem retryLimit;
    public static IntConfigItem cacheType;

    static {
        // The second constructor argument is the default used for that key. Most integer items
        // default to 0, preloadMode defaults to 1, maxCacheSize to 999, cacheType to 3, and
        // enableFlag to false.
        showIntervalLimit = new IntConfigItem(ORIM.decrypt(new byte[]{}, 52), 0);
        dailyShowLimit = new IntConfigItem(StringDecoder.decode(new byte[]{}, 208), 0);
        preloadMode = new IntConfigItem(StringDecoder.decode(new byte[]{}, 122), 1);
        closeDelay = new IntConfigItem(ORIM.decrypt(new byte[]{}, 11), 0);
        maxCacheSize = new IntConfigItem(ORIM.decrypt(new byte[]{}, 224), 999);
        reportInterval = new IntConfigItem(ORIM.decrypt(new byte[]{}, 220), 0);
        enableFlag = new BooleanConfigItem(ORIM.decrypt(new byte[]{}, 236), false);
        retryLimit = new IntConfigItem(ORIM.decrypt(new byte[]{}, 153), 0);
        cacheType = new IntConfigItem(StringDecoder.decode(new byte[]{}, 151), 3);
    }

    public InterstitialConfig() {
    }

    // Called during config list setup so that the static items above get created
    @InvokeBy(invokerClass = ConfigManager2.class, methodId = "initConfigList")
    public static void init() {
    }
}
