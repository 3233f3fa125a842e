/*
 * Process-wide singleton that answers device identifier queries by delegating to a
 * DeviceInfoSource set through setProvider. Until a source is set, each getter returns a JSON
 * object with state false, an empty value and error code 2 instead of null. The source is held in
 * a static field, so setProvider affects every caller of getInstance. Calls made before it is set
 * get the fallback JSON.
 */
package com.kwad.sdk.device;

import com.zc.dc.ORIM;

import java.util.HashMap;
import java.util.Map;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public class DeviceInfoProvider implements DeviceInfo {
    private static volatile DeviceInfoProvider instance = null;
    /**
     * Null until setProvider is called; each later call replaces the source for all callers.
     */
    private static DeviceInfoSource provider;

    private DeviceInfoProvider() {
    }

    public static DeviceInfoProvider getInstance() {
        // Every call takes the class lock, so only one instance is ever created.
        synchronized (DeviceInfoProvider.class) {
            if (instance == null) {
                synchronized (DeviceInfoProvider.class) {
                    if (instance == null) {
                        instance = new DeviceInfoProvider();
                    }
                }
            }
            return instance;
        }
    }

    private static String buildEmptyInfoJson() {
        // Shared fallback for all five getters when no source is set.
        return buildInfoJson(false, "", 2);
    }

    public static void setProvider(DeviceInfoSource infoProvider) {
        provider = infoProvider;
    }

    @Override
    public final String getImei() {
        if (provider != null) {
            return provider.getImei();
        }
        return buildEmptyInfoJson();
    }

    @Override
    public final String getMeid() {
        if (provider != null) {
            return provider.getMeid();
        }
        return buildEmptyInfoJson();
    }

    @Override
    public final String getImsi() {
        if (provider != null) {
            return provider.getImsi();
        }
        return buildEmptyInfoJson();
    }

    @Override
    public final String getIccId() {
        if (provider != null) {
            return provider.getIccId();
        }
        return buildEmptyInfoJson();
    }

    @Override
    public final String getOaid() {
        if (provider != null) {
            return provider.getOaid();
        }
        return buildEmptyInfoJson();
    }

    /**
     * Builds a three-key JSON object whose state and errorCode are stored as strings, while value
     * keeps its own type. For example, (false, "", 2) gives the state as "false", an empty value
     * and the code as "2".
     */
    public static String buildInfoJson(boolean state, Object value, int errorCode) {
        Map<String, Object> infoMap = new HashMap<>();
        infoMap.put(ORIM.decrypt(new byte[]{}, 76), String.valueOf(state));
        infoMap.put(ORIM.decrypt(new byte[]{}, 124), value);
        infoMap.put(StringDecoder.decode(new byte[]{}, 21), String.valueOf(errorCode));
        return new JSONObject(infoMap).toString();
    }

}
