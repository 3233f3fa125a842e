/*
 * Gson model for a response envelope with code, message, timestamp and a generic data payload;
 * only data has a getter.
 */
package app.ipinfo.model;

import com.google.gson.annotations.SerializedName;

import com.zc.dc.StringDecoder;

public final class WeatherResponse<T> {
    @SerializedName("code")
    private int code = 0;
    @SerializedName("message")
    private String message = "";
    @SerializedName("timestamp")
    private String timestamp = "";
    @SerializedName("data")
    private T data;

    public final T getData() {
        return this.data;
    }

    @Override
    public String toString() {
        // Joins decoded labels with code, message and data, leaving timestamp out.
        return StringDecoder.decrypt(new byte[]{},236) + this.code + StringDecoder.decrypt(new byte[]{},153) + this.message + StringDecoder.decrypt(new byte[]{},141) + this.data + ')';
    }
}
