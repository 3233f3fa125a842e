/*
 * Tracks when an item was last shown and how many times it was shown that day, and decides whether
 * another showing is allowed. canShow applies three rules: never shown, a new calendar day, or
 * interval elapsed with count under the limit; when it allows, it calls recordShow, which stamps
 * the current time and increments the count. The two public fields are the state serialized to and
 * from JSON by the store.
 */
package com.kwad.components.core.frequency;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.zc.dc.ORIM;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.zc.dc.StringDecoder;

@KsJson
public class ShowFrequency extends ResponseModel implements JsonModel {

    /**
     * Days are compared by equality of the strings this shared formatter produces.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, 10));
    public long lastShowTime;
    public int showCount;

    public final boolean canShow(int intervalHours, int maxShowCount) {
        Logger2.d(StringDecoder.decode(new byte[]{}, 218),
                new StringBuilder(ORIM.decrypt(new byte[]{}, 239)).append(intervalHours)
                .append(StringDecoder.decode(new byte[]{}, 60)).append(maxShowCount).toString());
        // Zero means no show has been recorded, so the first call is always allowed.
        if (this.lastShowTime > 0) {
            long currentTimeMillis = System.currentTimeMillis();
            String lastShowDate = dateFormat.format(new Date(this.lastShowTime));
            String currentDate = dateFormat.format(new Date(currentTimeMillis));
            Logger2.d(ORIM.decrypt(new byte[]{}, 3),
                    new StringBuilder(StringDecoder.decode(new byte[]{},
                    106)).append(lastShowDate)
                    .append(StringDecoder.decode(new byte[]{}, 39)).append(currentDate).toString());
            // A new day resets the counter.
            if (!lastShowDate.equals(currentDate)) {
                // Reset before recordShow so the new day's count starts at 1.
                this.showCount = 0;
                recordShow();
                return true;
            }
            // The long cast keeps the multiplication from overflowing int; intervalHours = 2 adds
            // 7,200,000 ms.
            long nextAllowedTime = this.lastShowTime + ((long) intervalHours) * 60 * 60 * 1000;
            Logger2.d(StringDecoder.decode(new byte[]{}, 219),
                    new StringBuilder(ORIM.decrypt(new byte[]{}, 91)).append(nextAllowedTime)
                    .append(ORIM.decrypt(new byte[]{}, 215)).append(this.showCount).toString());
            // Both comparisons are strict: with maxShowCount = 3, shows are allowed at counts 0, 1
            // and 2 only.
            if (nextAllowedTime < currentTimeMillis
                    && this.showCount < maxShowCount) {
                recordShow();
                return true;
            }
            // A refusal leaves lastShowTime and showCount unchanged.
            return false;
        }
        recordShow();
        return true;
    }

    public final void recordShow() {
        this.lastShowTime = System.currentTimeMillis();
        this.showCount++;
        Logger2.d(ORIM.decrypt(new byte[]{}, 124),
                new StringBuilder(ORIM.decrypt(new byte[]{}, 244)).append(this.lastShowTime)
                .append(StringDecoder.decode(new byte[]{}, 85)).append(this.showCount).toString());
    }
}
