package com.qq.e.comm.managers.setting;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for GDT's global settings (not served): the privacy consent it is told and the settings it collects. */
public final class GlobalSetting {
    private static final JSONObject SETTINGS = new JSONObject();
    static final Map<String, Boolean> AGREE_READ_PRIVACY_INFO = new HashMap<>();

    private GlobalSetting() {
    }

    public static synchronized void setAgreeReadPrivacyInfo(Map<String, Boolean> info) {
        if (info != null) {
            AGREE_READ_PRIVACY_INFO.putAll(info);
        }
    }

    public static JSONObject getSettings() {
        return SETTINGS;
    }
}
