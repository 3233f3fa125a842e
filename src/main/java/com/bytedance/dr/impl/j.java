/*
 * Fetches an identifier through a content provider call that returns a Bundle with a status code.
 * support accepts only SDK levels above 28. getOaid calls a provider method, through a
 * ContentProviderClient above SDK 17 or the resolver otherwise. It returns an OaidInfo only when
 * the code is 0. A nonzero code logs the bundle's error message and gives null, and so does any
 * exception.
 */
package com.bytedance.dr.impl;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.dr.OaidApi;
import com.zc.dc.StringCipher;

import com.zc.dc.StringDecoder;

public final class j implements OaidApi {
    @Override
    public boolean support(Context context) {
        return Build.VERSION.SDK_INT > 28;
    }

    @Override
    public OaidApi.OaidInfo getOaid(@NonNull Context context) {
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, 117));
        Bundle oaidBundle;
        try {
            // Since support requires SDK above 28, the resolver branch runs only if getOaid is
            // called without checking support first.
            if (Build.VERSION.SDK_INT > 17) {
                ContentResolver resolver = context.getContentResolver();
                ContentProviderClient providerClient = resolver.acquireContentProviderClient(uri);
                // A null client means the provider cannot be acquired, so null is returned before
                // any call.
                if (providerClient == null) {
                    return null;
                }
                oaidBundle = providerClient.call(StringDecoder.decode(new byte[]{}, 241), null, null);
                // release is used below SDK 24 because ContentProviderClient.close exists only
                // from SDK 24 on.
                if (Build.VERSION.SDK_INT < 24) {
                    providerClient.release();
                } else {
                    providerClient.close();
                }
            } else {
                ContentResolver resolver = context.getContentResolver();
                oaidBundle = resolver.call(uri, StringDecoder.decode(new byte[]{}, 16), null, null);
            }
            if (oaidBundle == null) {
                return null;
            }
            // A missing code key defaults to -1, which is handled like any other error code.
            int code = oaidBundle.getInt(StringDecoder.decode(new byte[]{}, 135), -1);
            if (code == 0) {
                OaidApi.OaidInfo pair = new OaidApi.OaidInfo();
                pair.oaid = oaidBundle.getString(StringCipher.decode(new byte[]{}, 92));
                return pair;
            } else {
                String errorMessage = oaidBundle.getString(StringDecoder.decode(new byte[]{}, 19));
                // Only a non-empty message is logged; either way the method falls through to
                // return null.
                if (!TextUtils.isEmpty(errorMessage)) {
                    LoggerImpl.global().error(1, errorMessage, new Object[0]);
                }
            }
        } catch (Exception e) {
            LoggerImpl.global().error(1, StringCipher.decode(new byte[]{}, 99), e, new Object[0]);
        }
        return null;
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 103);
    }
}
