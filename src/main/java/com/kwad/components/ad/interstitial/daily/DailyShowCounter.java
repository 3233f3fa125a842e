/*
 * Counts shows per formatted date in a single JSON record kept in preferences. getCount reports 0
 * unless the stored timestamp formats to the same string as now. incrementCount reads the record,
 * adds one or restarts at 1 on a new date, and saves it back.
 */
package com.kwad.components.ad.interstitial.daily;

import android.content.Context;
import android.text.TextUtils;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.utils.PreferenceUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

@KsJson
public class DailyShowCounter extends ResponseModel {
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, 140));
    /**
     * -1 means never stamped; isSameDay rejects it, so an unstamped record reads as 0.
     */
    public long timestamp = -1L;
    public int count = 0;

    /**
     * Equality of the formatted strings decides the match; zero or negative times and formatting
     * errors yield false.
     */
    private static boolean isSameDay(long previous, long current) {
        if (previous > 0 && current > 0) {
            try {
                return dateFormat.format(new Date(previous)).equals(dateFormat.format(new Date(current)));
            } catch (Exception e) {
                Logger2.printStackTrace(e);
            }
        }
        return false;
    }

    public static int getCount() {
        String json = PreferenceUtils.getDailyShowCounterJson();
        if (TextUtils.isEmpty(json)) {
            return 0;
        }
        DailyShowCounter dailyShowCounter = new DailyShowCounter();
        try {
            dailyShowCounter.parseJson(new JSONObject(json));
            // A record from another date reads as 0 without being cleared in storage.
            if (!isSameDay(dailyShowCounter.timestamp, System.currentTimeMillis())) {
                return 0;
            }
            return dailyShowCounter.count;
        } catch (Exception e) {
            Logger2.printStackTrace(e);
            return 0;
        }
    }

    public static void incrementCount(Context context) {
        String json = PreferenceUtils.getDailyShowCounterJson();
        DailyShowCounter dailyShowCounter = new DailyShowCounter();
        // A missing record starts at 1 with the current time.
        if (TextUtils.isEmpty(json)) {
            dailyShowCounter.count = 1;
            dailyShowCounter.timestamp = System.currentTimeMillis();
            PreferenceUtils.saveDailyShowCounterJson(context, dailyShowCounter.toJson().toString());
            return;
        }
        try {
            dailyShowCounter.parseJson(new JSONObject(json));
            // Example: count 4 stamped today becomes 5 with the old timestamp kept. Stamped on an
            // earlier date, it becomes 1 with the timestamp reset to now.
            if (isSameDay(dailyShowCounter.timestamp, System.currentTimeMillis())) {
                dailyShowCounter.count++;
            } else {
                dailyShowCounter.count = 1;
                dailyShowCounter.timestamp = System.currentTimeMillis();
            }
            PreferenceUtils.saveDailyShowCounterJson(context, dailyShowCounter.toJson().toString());
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        }
    }
}
