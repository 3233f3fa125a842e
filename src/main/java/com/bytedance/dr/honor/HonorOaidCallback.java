/*
 * Captures a string from a remote callback's Bundle into a volatile field when the callback
 * reports result code 0. Callers read the field after the callback has run.
 */
package com.bytedance.dr.honor;

import android.os.Bundle;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.dr.aidl.e;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

public class HonorOaidCallback extends e.a {
    /**
     * Starts as an empty string, but Bundle.getString can later set it to null if the key is
     * absent.
     */
    public volatile String oaid = "";

    /**
     * The typed-value overload is a no-op.
     */
    @Override
    public void a(int resultCode, long longValue, boolean booleanValue, float floatValue, double doubleValue, String strValue) {
    }

    @Override
    public void a(int resultCode, Bundle data) {
        LoggerImpl.global().debug(ORIM.decrypt(new byte[]{}, 68) + resultCode + StringDecoder.decode(new byte[]{}, 193) + data);
        // Failed codes or a null Bundle keep the earlier value.
        if (resultCode == 0 && data != null) {
            oaid = data.getString(StringDecoder.decode(new byte[]{}, 9));
            LoggerImpl.global().debug(com.bytedance.bdtracker.StringHelper.builder(ORIM.decrypt(new byte[]{}, 40)).append(oaid).toString());
        }
    }
}
