/*
 * Declares the reward component's tunable settings as static config items. Each item pairs a key
 * returned by a decrypt call with a typed default, and that default applies until a loaded value
 * replaces it. The init method is tagged with InvokeBy for ConfigManager2's initConfigList.
 * Calling it forces the class to load, which runs every static initializer below and creates the
 * items in declaration order.
 */
package com.kwad.components.ad.reward.config;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.ConfigManager2;
import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.FloatConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.kwad.sdk.core.config.item.StringConfigItem;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

/**
 * Reward组件使用的配置
 * 一行一个
 */
public final class RewardConfigs {

    public static IntConfigItem rewardShowDelay = new IntConfigItem(ORIM.decrypt(new byte[]{}, 166), 0);

    /**
     * Its default is 15, while most int items here default to 0. Nothing in this class reads the
     * value, so its unit is not fixed here.
     */
    public static IntConfigItem playableRewardMinDuration = new IntConfigItem(StringDecoder.decrypt(new byte[]{},
            191), 15);

    public static IntConfigItem rewardRetryCount = new IntConfigItem(StringDecoder.decrypt(new byte[]{}, 85), 0);

    public static BooleanConfigItem rewardEndPageEnabled = new BooleanConfigItem(ORIM.decrypt(new byte[]{}, 28),
            false);

    public static StringConfigItem rewardSource = new StringConfigItem(StringDecoder.decrypt(new byte[]{}, 59), "");

    public static StringConfigItem rewardTitleText = new StringConfigItem(StringDecoder.decrypt(new byte[]{}, 120),
            "");

    public static IntConfigItem rewardCloseDelay = new IntConfigItem(StringDecoder.decrypt(new byte[]{}, 179), 0);

    public static IntConfigItem rewardPageType = new IntConfigItem(ORIM.decrypt(new byte[]{}, 116), 0);

    public static IntConfigItem rewardCheckInterval = new IntConfigItem(StringDecoder.decrypt(new byte[]{}, 152), 0);

    /**
     * This is one of the few non-zero defaults: 3000 applies until a loaded value replaces it.
     */
    public static IntConfigItem rewardTimeoutMs = new IntConfigItem(ORIM.decrypt(new byte[]{}, 156), 3000);

    /**
     * The default is 1, so the item starts at one rather than zero.
     */
    public static IntConfigItem rewardMaxCount = new IntConfigItem(StringDecoder.decrypt(new byte[]{}, 209), 1);

    /**
     * This is the only float item; its default is 0.0.
     */
    public static FloatConfigItem rewardScoreRatio = new FloatConfigItem(StringDecoder.decrypt(new byte[]{}, 209),
            0.0F);

    public static BooleanConfigItem rewardSkipInterstitial = new BooleanConfigItem(StringDecoder.decrypt(new byte[]{},
            222), false);

    public static IntConfigItem rewardGuideType = new IntConfigItem(StringDecoder.decrypt(new byte[]{}, 110), 0);

    public static BooleanConfigItem rewardPopupEnabled = new BooleanConfigItem(StringDecoder.decrypt(new byte[]{},
            222), false);

    public static IntConfigItem rewardTaskStep = new IntConfigItem(StringDecoder.decrypt(new byte[]{}, 159), 0);

    public static BooleanConfigItem rewardLandingEnabled = new BooleanConfigItem(ORIM.decrypt(new byte[]{}, 137),
            false);

    public static BooleanConfigItem rewardCouponEnabled = new BooleanConfigItem(StringDecoder.decrypt(new byte[]{},
            182), false);

    /**
     * The body is empty because the work happens during class initialization. The first call
     * triggers that initialization before the method body runs, so every field above exists by the
     * time it returns.
     */
    @InvokeBy(invokerClass = ConfigManager2.class, methodId = "initConfigList")
    public static void init() {

    }
}
