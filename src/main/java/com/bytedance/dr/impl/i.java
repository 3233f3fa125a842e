/*
 * Reads an identifier from a content provider, guarded by a cached check that the provider can be
 * resolved. support returns false for a null context and otherwise asks the cached value a.
 * getOaid queries the provider URI, reads a named column from the first row and returns it in an
 * OaidInfo. Any throwable is logged and turned into null.
 */
package com.bytedance.dr.impl;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.k0;
import com.bytedance.bdtracker.CachedValue;
import com.bytedance.dr.OaidApi;

import com.zc.dc.StringDecoder;

public final class i implements OaidApi {

    @Override
    public boolean support(Context context) {
        if (context == null) {
            return false;
        }
        // The context is passed as the first parameter, which compute casts back to Context.
        return a.get(context);
    }

    @Override
    public OaidApi.OaidInfo getOaid(@NonNull Context context) {

        Uri oaidURI = Uri.parse(StringDecoder.decode(new byte[]{}, 129));
        ContentResolver localContentResolver = context.getContentResolver();
        Cursor localCursor = null;
        try {
            localCursor = localContentResolver.query(oaidURI, null, null, new String[]{
            }, null);
            // ContentResolver.query gives null when the query cannot be served, so this returns
            // null rather than an empty OaidInfo.
            if (localCursor == null) {
                return null;
            }
            OaidApi.OaidInfo pair = new OaidApi.OaidInfo();
            String value = null;
            if (!localCursor.isClosed()) {
                // The result of moveToFirst is not checked; on an empty cursor getString throws,
                // and the catch below turns that into null.
                localCursor.moveToFirst();
                int index = localCursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 56));
                // A missing column gives -1, so value stays null and an OaidInfo with a null oaid
                // is returned.
                if (index >= 0) {
                    value = localCursor.getString(index);
                }
            }
            pair.oaid = value;
            return pair;
        } catch (Throwable e) {
            LoggerImpl.global().error(1, StringDecoder.decode(new byte[]{}, 103), e, new Object[0]);
            return null;
        } finally {
            // Runs on every path, including the early null returns and the catch.
            k0.a(localCursor);
        }
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 119);
    }

    // true when the OAID content provider is installed
    public final CachedValue<Boolean> a = new CachedValue<Boolean>() {
        @Override
        public Boolean compute(Object... params) {
            try {
                PackageManager pm = ((Context) params[0]).getPackageManager();
                if (pm != null) {
                    // A non-null ProviderInfo means the provider is present; a null PackageManager
                    // or any throwable gives false.
                    return pm.resolveContentProvider(StringDecoder.decode(new byte[]{}, 67), 0) != null;
                }
            } catch (Throwable ignored) {
            }
            return false;
        }
    };
}
