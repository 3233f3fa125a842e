/*
 * Keeps two counters in one JSON record in preferences, reset together when the stored timestamp
 * falls on a different formatted date from now. Each reader parses the record and returns 0 when
 * it is missing, unparsable or stale. Each increment reads the record, bumps or restarts it, and
 * writes the whole record back. A restart on a new date zeroes the other counter as well.
 */
package com.kwad.components.ad.interstitial.counter;

import android.content.Context;
import android.text.TextUtils;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.utils.PreferenceUtils;
import com.zc.dc.ORIM;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

@KsJson
public class DailyCounter extends ResponseModel {
    /**
     * One formatter is shared by every call. Two instants count as the same day only when their
     * formatted strings are equal, so the pattern sets how fine the comparison is.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(ORIM.decrypt(new byte[]{}, 248));
    /**
     * -1 marks a record that has never been stamped; isSameDay rejects non-positive values, so
     * such a record always reads as stale.
     */
    public long timestamp = -1L;
    public int primaryCount = 0;
    public int secondaryCount = 0;

    /**
     * Returns false when either time is zero or negative, or when formatting throws. Callers
     * therefore treat those cases like a new day.
     */
    private static boolean isSameDay(long previous, long current) {
        if (previous > 0 && current > 0) {
            try {
                return dateFormat.format(new Date(previous)).equals(dateFormat.format(new Date(current)));
            } catch (Exception e) {
                Logger2.printStackTraceOnly(e);
            }
        }
        return false;
    }

    public static int getPrimaryCount() {
        String json = PreferenceUtils.getDailyCounterJson();
        if (TextUtils.isEmpty(json)) {
            return 0;
        }
        DailyCounter dailyCounter = new DailyCounter();
        try {
            dailyCounter.parseJson(new JSONObject(json));
            // A stale record reads as 0 here but is not rewritten; the old counts stay stored
            // until the next increment replaces them.
            if (!isSameDay(dailyCounter.timestamp, System.currentTimeMillis())) {
                return 0;
            }
            return dailyCounter.primaryCount;
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
            return 0;
        }
    }

    public static int getSecondaryCount() {
        String json = PreferenceUtils.getDailyCounterJson();
        if (TextUtils.isEmpty(json)) {
            return 0;
        }
        DailyCounter dailyCounter = new DailyCounter();
        try {
            dailyCounter.parseJson(new JSONObject(json));
            if (!isSameDay(dailyCounter.timestamp, System.currentTimeMillis())) {
                return 0;
            }
            return dailyCounter.secondaryCount;
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
            return 0;
        }
    }

    public static void incrementPrimaryCount(Context context) {
        String json = PreferenceUtils.getDailyCounterJson();
        DailyCounter dailyCounter = new DailyCounter();
        // With no stored record, a fresh one starts with this counter at 1, the other at its
        // default 0, and the current time.
        if (TextUtils.isEmpty(json)) {
            dailyCounter.primaryCount = 1;
            dailyCounter.timestamp = System.currentTimeMillis();
            PreferenceUtils.saveDailyCounterJson(context, dailyCounter.toJson().toString());
            return;
        }
        try {
            dailyCounter.parseJson(new JSONObject(json));
            // Example: stored primary 2, secondary 5 from today gives primary 3, secondary 5. The
            // same record from yesterday gives primary 1, secondary 0 and a new timestamp.
            if (isSameDay(dailyCounter.timestamp, System.currentTimeMillis())) {
                dailyCounter.primaryCount++;
            } else {
                dailyCounter.primaryCount = 1;
                dailyCounter.secondaryCount = 0;
                dailyCounter.timestamp = System.currentTimeMillis();
            }
            PreferenceUtils.saveDailyCounterJson(context, dailyCounter.toJson().toString());
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        }
    }

    public static void incrementSecondaryCount(Context context) {
        String json = PreferenceUtils.getDailyCounterJson();
        DailyCounter dailyCounter = new DailyCounter();
        if (TextUtils.isEmpty(json)) {
            dailyCounter.secondaryCount = 1;
            dailyCounter.timestamp = System.currentTimeMillis();
            PreferenceUtils.saveDailyCounterJson(context, dailyCounter.toJson().toString());
            return;
        }
        try {
            dailyCounter.parseJson(new JSONObject(json));
            // Mirror of incrementPrimaryCount: on a new date the secondary count restarts at 1 and
            // the primary count is cleared.
            if (isSameDay(dailyCounter.timestamp, System.currentTimeMillis())) {
                dailyCounter.secondaryCount++;
            } else {
                dailyCounter.secondaryCount = 1;
                dailyCounter.primaryCount = 0;
                dailyCounter.timestamp = System.currentTimeMillis();
            }
            PreferenceUtils.saveDailyCounterJson(context, dailyCounter.toJson().toString());
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        }
    }
}
