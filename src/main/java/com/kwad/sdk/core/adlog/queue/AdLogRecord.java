/*
 * Holds one queued ad log entry as public mutable fields with chaining setters, starting empty
 * from create(). AdLogQueue stamps createTime when it builds one, raises retryCount on each retry
 * poll and compares it with maxRetryCount.
 */
package com.kwad.sdk.core.adlog.queue;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.adlog.builder.AdLogInfo;
import com.zc.dc.StringCipher;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class AdLogRecord {
    public AdLogInfo adLogInfo;
    /**
     * Milliseconds from System.currentTimeMillis, checked against retryTimeout in pollForRetry.
     */
    public long createTime;
    public JSONObject params;
    public String reason;
    public int retryCount;
    public int scene;
    public String url;

    @Override
    @NonNull
    public final String toString() {
        // Reads adLogInfo.type first, so a record without adLogInfo throws NullPointerException
        // here. The string ends with a closing brace after reason, and a null reason is appended
        // as the text null.
        StringBuilder builder = new StringBuilder(
                StringCipher.decode(new byte[]{}, 149)).append(this.adLogInfo.type);
        builder.append(StringDecoder.decode(new byte[]{}, 81))
                .append(this.retryCount);
        builder.append(StringCipher.decode(new byte[]{}, 32))
                .append(this.scene);
        builder.append(StringDecoder.decode(new byte[]{}, 233))
                .append(this.reason).append('}');
        return builder.toString();
    }

    public static AdLogRecord create() {
        return new AdLogRecord();
    }

    public final AdLogRecord setCreateTime(long createTime) {
        this.createTime = createTime;
        return this;
    }

    public final AdLogRecord setAdLogInfo(AdLogInfo adLogInfo) {
        this.adLogInfo = adLogInfo;
        return this;
    }

    public final AdLogRecord setScene(int scene) {
        this.scene = scene;
        return this;
    }

    public final AdLogRecord setUrl(String url) {
        this.url = url;
        return this;
    }

    public final AdLogRecord setReason(String reason) {
        this.reason = reason;
        return this;
    }

    public final AdLogRecord setParams(JSONObject params) {
        this.params = params;
        return this;
    }
}
