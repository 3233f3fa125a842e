/*
 * Immutable pair of a millisecond timestamp and a boolean outcome, mapped by Gson to "time" and
 * "result" and also Java-Serializable. New copies come from withValues, and withValuesDefault uses
 * a bit mask to keep chosen fields from a source. equals and hashCode compare both fields, so two
 * records match only when time and result agree.
 */
package app.ads.startup;

import com.google.gson.annotations.SerializedName;
import com.zc.dc.ORIM;

import java.io.Serializable;

import com.zc.dc.StringDecoder;

public final class TimedResult implements Serializable {

    @SerializedName("time")
    private final long time;

    @SerializedName("result")
    private final boolean result;

    public TimedResult(long time, boolean result) {
        this.time = time;
        this.result = result;
    }

    public final boolean getValueCache() {
        return this.result;
    }

    /**
     * 自 time 起经过的毫秒数
     */
    public final long isBrandOne() {
        // Age against the current clock: with time 1000 and now 4000 this returns 3000; a time in
        // the future gives a negative value.
        return System.currentTimeMillis() - time;
    }

    public final long isBrandTwo() {
        return this.time;
    }

    /**
     * 按 mask 位选择沿用 source 的值（bit0：time，bit1：result）
     */
    public static TimedResult withValuesDefault(TimedResult source, long time, boolean result, int mask, Object unused) {
        // Example: mask 1 keeps source.time with the new result, mask 3 copies the source
        // unchanged, and mask 0 uses both arguments; the last parameter is ignored.
        return source.withValues((mask & 1) != 0 ? source.time : time, (mask & 2) != 0 ? source.result : result);
    }

    public final long getTime() {
        return this.time;
    }

    public final boolean getKeyMap() {
        return this.result;
    }

    public final TimedResult withValues(long timestampMillis, boolean status) {
        return new TimedResult(timestampMillis, status);
    }

    public String toString() {
        return ORIM.decrypt(new byte[]{} , 198) + time + StringDecoder.decode(new byte[]{} , 232) + result + ")";
    }

    public int hashCode() {
        // Standard 31-multiplier combination consistent with equals, for example time 0 with
        // result true gives 1.
        return ((Long.hashCode(this.time) * 31) + (this.result ? 1 : 0));
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimedResult)) {
            return false;
        }
        TimedResult that = (TimedResult) other;
        return this.time == that.time && this.result == that.result;
    }
}
