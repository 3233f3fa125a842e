/*
 * Gets the id from a content provider method call instead of a service binding, then reads a
 * status code and the id from the returned Bundle. Any failure yields the empty string.
 */
package com.kwad.sdk.core.oaid2;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

public final class OaidBundleProvider {
    private Context mContext;

    public OaidBundleProvider(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        String str = "";
        try {
            Bundle call;
            Uri parse = Uri.parse(ORIM.decrypt(new byte[]{}, 1));
            int sdkInt = Build.VERSION.SDK_INT;
            // Above API 17 the call goes through a ContentProviderClient that must be freed
            // afterwards: close() from API 24 onward, and release() before that.
            if (sdkInt > 17) {
                ContentProviderClient acquireContentProviderClient = mContext.getContentResolver().acquireContentProviderClient(parse);
                call = acquireContentProviderClient.call(ORIM.decrypt(new byte[]{}, 238), null, null);
                if (sdkInt >= 24) {
                    acquireContentProviderClient.close();
                } else {
                    acquireContentProviderClient.release();
                }
            } else {
                // On API 17 and below, the call goes through ContentResolver directly.
                call = mContext.getContentResolver().call(parse, ORIM.decrypt(new byte[]{}, 116), null, null);
            }
            // A null Bundle leaves the result as the empty string.
            if (call != null) {
                // the id is only taken when the returned code is 0
                if (call.getInt(StringDecoder.decode(new byte[]{}, 176), -1) == 0) {
                    str = call.getString(StringDecoder.decode(new byte[]{}, 221));
                }
                // This extra field is read only for the message built on the next line.
                String extra = call.getString(StringDecoder.decode(new byte[]{}, 111));
                new StringBuilder(ORIM.decrypt(new byte[]{}, 150)).append(str).append(ORIM.decrypt(new byte[]{}, 255)).append(extra);
            }
        } catch (Exception unused) {
        }
        return str;
    }
}
