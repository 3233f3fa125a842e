/*
 * Reads an identifier from a content provider on devices where a system property holds an expected
 * value. The static cached value a reads the property through a(String, String) and compares it
 * with a fixed string; support returns that cached flag. getOaid queries a provider URI and takes
 * a named column from the first row. It always returns an OaidInfo, whose oaid stays null when
 * nothing could be read.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemProperties;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.k0;
import com.bytedance.bdtracker.CachedValue;
import com.bytedance.dr.OaidApi;
import com.zc.dc.StringCipher;

import com.zc.dc.StringDecoder;

public final class k implements OaidApi {

    // true when the system property holds the expected value
    public static final CachedValue<Boolean> a = new CachedValue<Boolean>() {
        @Override
        public Boolean compute(Object... params) {
            final String result = k.a(StringCipher.decode(new byte[]{}, 115), StringDecoder.decode(new byte[]{}, 191));
            // equals is called on the constant, so a null result from the lookup compares false
            // instead of throwing.
            return StringCipher.decode(new byte[]{}, 134).equals(result);
        }
    };

    /**
     * Any throwable from the SystemProperties lookup falls back to defaultValue, so the caller
     * gets defaultValue whenever the property cannot be read.
     */
    public static String a(String property, String defaultValue) {
        try {
            return SystemProperties.get(property, defaultValue);
        } catch (Throwable ignored) {
        }
        return defaultValue;
    }


    @Override
    public boolean support(Context context) {
        return a.get();
    }

    @Override
    public OaidApi.OaidInfo getOaid(@NonNull Context context) {

        OaidApi.OaidInfo pair = new OaidApi.OaidInfo();
        Uri moduleUri = Uri.parse(
            StringCipher.decode(new byte[]{}, 116));
        String oaid = null;
        if (moduleUri != null) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(moduleUri, null, null, null, null);
                // On a fresh cursor moveToNext moves to the first row; an empty or null cursor
                // leaves oaid null.
                if (cursor != null && cursor.moveToNext()) {
                    // If the column is missing, getColumnIndex gives -1 and getString throws; the
                    // catch logs it and oaid stays null.
                    oaid = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 177)));
                }
            } catch (Exception e) {
                LoggerImpl.global().error(1, StringCipher.decode(new byte[]{}, 207), e, new Object[0]);
            } finally {
                k0.a(cursor);
            }
        }
        pair.oaid = oaid;
        // Failures still produce a non-null OaidInfo here, unlike the null returns of the other
        // content-provider readers.
        return pair;
    }

    @Override
    public String getName() {
        return StringCipher.decode(new byte[]{}, 107);
    }
}
