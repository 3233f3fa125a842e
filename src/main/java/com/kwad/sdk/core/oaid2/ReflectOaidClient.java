/*
 * Gets an identifier by reflection. It creates an instance of a class named at runtime and calls a
 * named method on it, passing the Context. Any failure, such as a missing class or method or a
 * non-String result, returns "".
 */
package com.kwad.sdk.core.oaid2;

import android.content.Context;

import com.kwad.sdk.utils.ReflectUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

public final class ReflectOaidClient {
    private Context mContext;

    public ReflectOaidClient(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        String str = "";
        try {
            // The cast to String fails for a non-String result, and that ClassCastException is
            // caught like any other failure.
            str = (String) ReflectUtils.callMethod(ReflectUtils.newInstance(ORIM.decrypt(new byte[]{}, 0x61)), StringDecoder.decode(new byte[]{}, 0x99), this.mContext);
            new StringBuilder(StringDecoder.decode(new byte[]{}, 0xde)).append(str);
        } catch (Exception unused) {
        }
        return str;
    }
}
