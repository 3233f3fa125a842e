/*
 * Maps the install-activation reminder config model to and from JSON, delegating from the
 * JsonParser methods to a private reader and writer after a cast. The reader gives each of four
 * integer counts and times a fallback parsed from a decoded string, so an absent key yields that
 * fallback rather than 0. The writer puts all four fields every time, zeros included.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.config.item.InstallActivateReminderConfigItem;
import com.kwad.sdk.core.JsonParser;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class InstallActivateReminderParser implements JsonParser {
    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel b_, JSONObject jSONObject) {
        // Any other JsonModel type throws ClassCastException here.
        readReminderConfig((InstallActivateReminderConfigItem.InstallActivateReminderConfig) b_, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel b_, JSONObject jSONObject) {
        return writeReminderConfig((InstallActivateReminderConfigItem.InstallActivateReminderConfig) b_, jSONObject);
    }

    private static void readReminderConfig(InstallActivateReminderConfigItem.InstallActivateReminderConfig installActivateReminderConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Each fallback is built with new Integer(String). It is evaluated on every read, even
        // when the key exists, and throws NumberFormatException if the decoded text is not a
        // decimal integer.
        installActivateReminderConfig.noticeTotalCount = jSONObject.optInt(StringDecoder.decode(new byte[0], 131), new Integer(StringDecoder.decode(new byte[0], 2)).intValue());
        installActivateReminderConfig.perAppNoticeCount = jSONObject.optInt(StringDecoder.decode(new byte[0], 242), new Integer(ORIM.decrypt(new byte[0], 40)).intValue());
        installActivateReminderConfig.noticeAppearTime = jSONObject.optInt(StringDecoder.decode(new byte[0], 248), new Integer(ORIM.decrypt(new byte[0], 105)).intValue());
        installActivateReminderConfig.noticeContinueTime = jSONObject.optInt(StringDecoder.decode(new byte[0], 177), new Integer(ORIM.decrypt(new byte[0], 160)).intValue());
    }

    private static JSONObject writeReminderConfig(InstallActivateReminderConfigItem.InstallActivateReminderConfig installActivateReminderConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // No field is skipped on zero, unlike the writers of the other models in this package; a
        // null target gets a fresh object.
        com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 88), installActivateReminderConfig.noticeTotalCount);
        com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 19), installActivateReminderConfig.perAppNoticeCount);
        com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 59), installActivateReminderConfig.noticeAppearTime);
        com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 149), installActivateReminderConfig.noticeContinueTime);
        return jSONObject;
    }
}
