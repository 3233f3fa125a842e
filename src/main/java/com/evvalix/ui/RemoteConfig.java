/*
 * Reads remote configuration strings from native code. fetchConfig returns an empty string until
 * ActivityHolder reports ready, and turns a null native result into an empty one. getValue fetches
 * one JSON document through it and pulls out a single key, while getAllConfig returns a second raw
 * document. A single static Callback2 can be registered, and notifyListener invokes it. refresh
 * delegates to NativeBridge.
 */
package com.evvalix.ui;

import android.text.TextUtils;

import com.app.bridge.NativeBridge;
import com.zc.dc.ORIM;

import app.ads.sdk.ActivityHolder;
import app.asset.loader.AppLog2;

import org.json.JSONException;
import org.json.JSONObject;

import com.zc.dc.StringDecoder;

public final class RemoteConfig {

    /**
     * Holds at most one listener; setListener replaces any earlier one, and passing null clears
     * it.
     */
    private static Callback2 listener;

    private RemoteConfig() {
    }

    public static String getValue(String key) {
        String content = fetchConfig(StringDecoder.decode(new byte[]{},
            227));
        String value = "";
        // Empty content skips parsing, so the method returns "" without touching JSON.
        if (!TextUtils.isEmpty(content)) {
            try {
                JSONObject jsonObject = new JSONObject(content);
                if (jsonObject.has(key)) {
                    // Non-string values are stringified, e.g. a number 5 becomes "5" and a nested
                    // object its JSON text.
                    value = String.valueOf(jsonObject.get(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Malformed JSON yields "", the same as a missing key, so callers cannot tell the
                // two cases apart.
                value = "";
            }
        }
        AppLog2.debugText(ORIM.decrypt(new byte[]{}, 38)
            , StringDecoder.decode(new byte[]{},
                59) + key + ORIM.decrypt(new byte[]{},
                238) + value);
        return value;
    }

    public static void refresh() {
        NativeBridge.refreshConfig();
    }

    public static String getAllConfig() {
        return fetchConfig(StringDecoder.decode(new byte[]{},
            134));
    }

    public static String fetchConfig(String key) {
        AppLog2.debugText(ORIM.decrypt(new byte[]{}, 236)
            , StringDecoder.decode(new byte[]{},
                151) + key);
        String value = "";
        // Before readiness the native lookup is skipped, so early calls get "" rather than null.
        if (ActivityHolder.getInstance().isReady()) {
            String result = yjtiCXiUClOtkw(key);
            AppLog2.debugText(ORIM.decrypt(new byte[]{}, 32)
                , ORIM.decrypt(new byte[]{}, 102) + key + StringDecoder.decode(new byte[]{},
                    227) + result);
            if (result != null) {
                value = result;
            }
        }
        return value;
    }

    public static native String yjtiCXiUClOtkw(String key);

    public static void setListener(Callback2 listener) {
        RemoteConfig.listener = listener;
    }

    public static void notifyListener() {
        // With no listener registered this does nothing.
        if (listener != null) {
            listener.onFinished();
        }
    }

    public interface Callback2 {
        void onFinished();
    }
}
