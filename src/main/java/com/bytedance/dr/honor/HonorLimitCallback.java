/*
 * Receives a result code and a Bundle from a remote callback. On success it stores a boolean flag
 * read from the Bundle in a volatile field that another thread can read.
 */
package com.bytedance.dr.honor;

import android.os.Bundle;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.dr.aidl.e;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

public class HonorLimitCallback extends e.a {
    /**
     * Volatile, so a value written on the callback thread is visible to the reading thread; it
     * stays false until a successful result arrives.
     */
    public volatile boolean limitAdTracking = false;

    /**
     * Ignored: only the Bundle form of the callback updates the flag.
     */
    @Override
    public void a(int resultCode, long longValue, boolean booleanValue, float floatValue, double doubleValue, String strValue) {

    }

    @Override
    public void a(int rsp, Bundle extras) {
        LoggerImpl.global().debug(StringDecoder.decode(new byte[]{}, 168) + rsp + StringDecoder.decode(new byte[]{}, 222) + extras);
        // A nonzero code or a null Bundle leaves the previous value unchanged.
        if (rsp == 0 && extras != null) {
            limitAdTracking = extras.getBoolean(StringDecoder.decode(new byte[]{}, 221));
            LoggerImpl.global().debug(com.bytedance.bdtracker.StringHelper.builder(ORIM.decrypt(new byte[]{}, 132)).append(limitAdTracking).toString());
        }
    }
}
