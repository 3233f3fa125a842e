/*
 * Keeps a per-app count of fullscreen ad shows in SharedPreferences as one JSON-encoded
 * ShowRecord. canShow reads the record and allows a show only when the stored count is below the
 * configured daily limit and the template passes the fullscreen template check. recordShow reads
 * the record, updates it and writes it back. Reads go through loadRecord and writes through
 * saveRecord, and a record that is missing or can't be read is treated as no shows yet.
 */
package com.kwad.components.ad.fullscreen.cache;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.kwad.components.ad.fullscreen.config.FullscreenSettings;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdRenderHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class FullscreenShowCache
{
    /**
     * Stores the record as a JSON string with apply(), which updates the in-memory preferences at
     * once and writes to disk in the background. A null context or record is only logged, and
     * nothing is written.
     */
    private static void saveRecord(Context context, ShowRecord record)
    {
        if (context != null && record != null)
        {
            context.getSharedPreferences(ORIM.decrypt(new byte[]{}, 1), 0).edit().putString(ORIM.decrypt(new byte[]{}, 224), record.toJson().toString()).apply();
        }
        else
            Logger2.d(StringDecoder.decode(new byte[]{}, 87), ORIM.decrypt(new byte[]{}, 30));
    }

    public static boolean canShow(Context context, AdTemplate template)
    {
        ShowRecord record = loadRecord(context);

        // A null record allows the show. Otherwise, with a limit of 3, a stored count of 3 blocks
        // the show and a count of 2 allows it.
        boolean belowLimit = record == null || !record.reachedLimit(FullscreenSettings.getDailyShowLimit());
        boolean typeConfirm = AdRenderHelper.isFullscreenTemplate(template);

        return belowLimit && typeConfirm;
    }

    public static void recordShow(Context context)
    {
        ShowRecord record = loadRecord(context);
        long currentTime = System.currentTimeMillis();

        // There are three cases. With no record, the count starts at 1. A record for which
        // isSameDay is false is reset to a count of 1 with the new time. A record on the same day
        // only has its count incremented and keeps its earlier lastShowTime.
        if (record == null)
            record = new ShowRecord(currentTime, 1);
        else if (!record.isSameDay(currentTime))
        {
            // A new day starts counting again
            record.showCount = 1;
            record.lastShowTime = currentTime;
        }
        else
            ++record.showCount;

        saveRecord(context, record);
    }

    @Nullable
    private static ShowRecord loadRecord(Context context)
    {
        if (context == null)
            return null;

        SharedPreferences prefs = context.getSharedPreferences(StringDecoder.decode(new byte[]{}, 57), 0);

        // Any exception while reading or parsing is logged and turned into null, which both
        // callers treat as having no record.
        try
        {
            String jsonStr = prefs.getString(ORIM.decrypt(new byte[]{}, 72), null);
            JSONObject json = new JSONObject(jsonStr);
            ShowRecord record = new ShowRecord();

            record.parseJson(json);
            return record;
        }
        catch (Exception e)
        {
            Logger2.printStackTraceOnly(e);
            return null;
        }
    }
}
