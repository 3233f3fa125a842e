/*
 * Holds splash-screen config items as static fields, each built from a key and a default value in
 * the static initializer. The defaults are an int of 5000, an empty string, a second string,
 * booleans of true and false, and an int of 500.
 */
package com.kwad.components.ad.splashscreen.config;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.ConfigManager2;
import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.kwad.sdk.core.config.item.StringConfigItem;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

public final class SplashConfigs {
    public static BooleanConfigItem disableFlagConfig;
    public static IntConfigItem intervalConfig;
    public static BooleanConfigItem enableFlagConfig;
    public static IntConfigItem timeoutConfig;
    public static StringConfigItem titleConfig;
    public static StringConfigItem urlConfig;

    static {
        timeoutConfig = new IntConfigItem(StringDecoder.decode(new byte[]{}, 255), 5000);
        titleConfig = new StringConfigItem(ORIM.decrypt(new byte[]{}, 46), "");
        urlConfig = new StringConfigItem(StringDecoder.decode(new byte[]{}, 238), ORIM.decrypt(new byte[]{}, 65));
        enableFlagConfig = new BooleanConfigItem(ORIM.decrypt(new byte[]{}, 82), true);
        disableFlagConfig = new BooleanConfigItem(ORIM.decrypt(new byte[]{}, 148), false);
        intervalConfig = new IntConfigItem(ORIM.decrypt(new byte[]{}, 246), 500);
    }

    /**
     * The body is empty, but any call to this static method forces class initialization, so the
     * static block runs and every item exists afterwards.
     */
    @InvokeBy(invokerClass = ConfigManager2.class, methodId = "initConfigList")
    public static void init() {
    }

}
