/*
 * A persisted show counter for fullscreen ads, holding the time of the last counted show and the
 * number of shows counted with it, serialized through its ResponseModel and KsJson support. Both
 * fields start at -1, which marks a record that was never set.
 */
package com.kwad.components.ad.fullscreen.cache;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.base.ResponseModel;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.zc.dc.StringDecoder;

@KsJson
public class ShowRecord extends ResponseModel
{
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, 208));
    public long lastShowTime = -1L;
    public int showCount = -1;

    public ShowRecord() {}

    public ShowRecord(long lastShowTime, int count)
    {
        this.lastShowTime = lastShowTime;
        showCount = 1;
    }

    public final boolean isSameDay(long other)
    {
        // The result is true only when both times are positive and format to the same string under
        // the shared pattern. An unset lastShowTime of -1, or an exception while formatting, gives
        // false.
        boolean sameDay = lastShowTime > 0L && other > 0L;

        if (sameDay)
        {
            try
            {
                sameDay = dateFormat.format(new Date(lastShowTime)).equals(dateFormat.format(new Date(other)));
            }
            catch (Exception e)
            {
                Logger2.printStackTraceOnly(e);
                sameDay = false;
            }
        }
        return sameDay;
    }

    public final boolean reachedLimit(int count)
    {
        boolean reached;

        // A showCount of -1 or 0 never counts as reached. With a limit of 0, any positive count
        // reaches it: a count of 1 >= 0 returns true.
        if (showCount > 0 && showCount >= count)
            reached = true;
        else
            reached = false;
        return reached;
    }
}
