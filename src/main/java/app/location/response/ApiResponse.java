/*
 * Gson envelope with code, msg and generic data.
 */
package app.location.response;

import com.google.gson.annotations.SerializedName;

public final class  ApiResponse<T> {
    @SerializedName("code")
    private int code;

    @SerializedName("msg")
    private String message;

    @SerializedName("data")
    private T data;

    public final T getData() {
        return this.data;

    }
    /**
     * Success needs code exactly 1 and non-null data; code 0 or a missing payload both give false.
     */
    public final boolean isSuccess() {
        return this.code == 1 && this.data != null;
    }

}
