/*
 * Holds a result reported by a page: an error code, an error reason string, a status string and a
 * version. Each is-method compares status with a fixed string from a decoder through
 * TextUtils.equals, so a null status is compared without throwing. parseErrorReason turns the
 * reason text into a number and falls back to 0 when it is not numeric.
 */
package com.kwad.components.core.webview.tachikoma.model;

import android.text.TextUtils;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

@KsJson
public class ResultInfo extends ResponseModel {
    public int errorCode;
    public String errorReason;
    public String status;
    public int version;

    public final boolean isFailed() {
        return TextUtils.equals(ORIM.decrypt(new byte[]{}, 123),
                this.status);
    }

    public final boolean isPending() {
        return TextUtils.equals(ORIM.decrypt(new byte[]{}, 66),
                this.status);
    }

    public final boolean isCompleted() {
        return TextUtils.equals(ORIM.decrypt(new byte[]{}, 125),
                this.status);
    }

    public final boolean isCancelled() {
        return TextUtils.equals(ORIM.decrypt(new byte[]{}, 248),
                this.status);
    }

    public final boolean isIdle() {
        return TextUtils.equals(StringDecoder.decode(new byte[]{}, 19),
                this.status);
    }

    public final boolean isReady() {
        return TextUtils.equals(ORIM.decrypt(new byte[]{}, 208),
                this.status);
    }

    public final int parseErrorReason() {
        int i = 0;
        try {
            // Parsing as a long and then narrowing to int keeps only the low 32 bits, so
            // "5000000000" yields 705032704. A null or non-numeric reason such as "timeout" throws
            // NumberFormatException, and the method returns 0.
            return (int) Long.parseLong(this.errorReason);
        } catch (NumberFormatException e) {
            Logger2.printStackTrace(e);
            return i;
        }
    }
}
