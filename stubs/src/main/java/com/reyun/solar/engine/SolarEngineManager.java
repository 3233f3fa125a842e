package com.reyun.solar.engine;

import android.content.Context;

import com.reyun.solar.engine.infos.SECustomEventModel;
import com.reyun.solar.engine.infos.SEPurchaseEventModel;
import com.reyun.solar.engine.infos.SERegisterEventModel;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for SolarEngine's SDK entry point (attribution and analytics SDK, not rebuilt). It records the calls it
 * gets ({@link #calls}, one line each: method and arguments) and sends nothing. With no attribution server, init
 * completes (code 0) and attribution fails; there is no cached attribution and no distinct id.
 */
public final class SolarEngineManager {
    private static final SolarEngineManager INSTANCE = new SolarEngineManager();

    /** The calls made, in order. */
    public final List<String> calls = new CopyOnWriteArrayList<>();

    private SolarEngineManager() {
    }

    public static SolarEngineManager getInstance() {
        return INSTANCE;
    }

    public void setChannel(String channel) {
        calls.add("setChannel " + channel);
    }

    public void preInit(Context context, String appKey) {
        calls.add("preInit " + appKey);
    }

    public void initialize(Context context, String appKey, SolarEngineConfig config, OnInitializationCallback callback) {
        calls.add("initialize " + appKey);
        if (callback != null) callback.onInitializationCompleted(0);
        OnAttributionListener listener = config == null ? null : config.getOnAttributionListener();
        if (listener != null) listener.onAttributionFail(-1);
    }

    public JSONObject getAttribution() {
        return null;
    }

    public String getDistinctId() {
        return "";
    }

    public void trackAppRegister(SERegisterEventModel model) {
        calls.add("trackAppRegister " + model.registerType);
    }

    public void trackPurchase(SEPurchaseEventModel model) {
        calls.add("trackPurchase " + model.orderId);
    }

    public void track(SECustomEventModel model) {
        calls.add("track " + model.customEventName);
    }
}
