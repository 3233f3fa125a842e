/*
 * Declares three integer config items for fullscreen ads, created in the static initializer with
 * defaults 0, 5 and 0. The empty init() is there for ConfigManager2's initConfigList to call, and
 * calling a static method forces the class to load and run that initializer.
 */
package com.kwad.components.ad.fullscreen.config;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.ConfigManager2;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

public final class FullscreenConfig
{
    public static IntConfigItem showLimitConfig;
    public static IntConfigItem showIntervalConfig;
    public static IntConfigItem showCountConfig;

    static
    {
        showLimitConfig = new IntConfigItem(ORIM.decrypt(new byte[] {}, 148), Integer.valueOf(0));
        showIntervalConfig = new IntConfigItem(StringDecoder.decode(new byte[] {}, 38), Integer.valueOf(5));
        showCountConfig = new IntConfigItem(ORIM.decrypt(new byte[] {}, 196), Integer.valueOf(0));
    }

    @InvokeBy(invokerClass = ConfigManager2.class, methodId = "initConfigList")
    public static void init()
    {

    }
}
