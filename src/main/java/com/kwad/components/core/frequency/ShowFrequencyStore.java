/*
 * Loads the saved show state from private SharedPreferences, asks it whether a show is allowed
 * under the configured interval and daily limit, and writes the updated state back only when the
 * answer is yes. With no saved entry the first call records a show and allows it.
 */
package com.kwad.components.core.frequency;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.kwad.sdk.core.config.ConfigManager2;
import com.kwad.sdk.core.log.Logger2;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class ShowFrequencyStore {

    public static boolean checkAndRecord(Context context) {
        if (context == null) {
            // A null context refuses the show and stores nothing.
            return false;
        }
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences(ORIM.decrypt(new byte[]{}, 223), 0);
        ShowFrequency showFrequency = new ShowFrequency();
        boolean canShow;
        if (sharedPreferences.contains(ORIM.decrypt(new byte[]{}, 221))) {
            String string = sharedPreferences.getString(ORIM.decrypt(new byte[]{}, 187), null);
            // If the value is empty or fails to parse, the object keeps its defaults (lastShowTime
            // 0), so canShow treats it as never shown and allows.
            if (!TextUtils.isEmpty(string)) {
                try {
                    showFrequency.parseJson(new JSONObject(string));
                } catch (Exception e) {
                    Logger2.printStackTraceOnly(e);
                }
            }
            canShow = showFrequency.canShow(ConfigManager2.getShowIntervalHours(), ConfigManager2.getMaxShowCount());
            Logger2.d(StringDecoder.decode(new byte[]{}, 174),
                    new StringBuilder(StringDecoder.decode(new byte[]{},
                    204)).append(canShow).toString());
        } else {
            Logger2.d(StringDecoder.decode(new byte[]{}, 129),
                    StringDecoder.decode(new byte[]{}, 182));
            showFrequency.recordShow();
            canShow = true;
        }
        // Refusals are not written, since canShow changed nothing in that case.
        if (canShow) {
            sharedPreferences.edit()
                    .putString(ORIM.decrypt(new byte[]{}, 191),
                    showFrequency.toJson().toString()).apply();
        }
        return canShow;
    }
}
