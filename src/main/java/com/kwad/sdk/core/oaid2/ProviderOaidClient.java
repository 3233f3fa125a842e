/*
 * Reads an identifier from a content provider. It queries a fixed URI and takes a named string
 * column from the first row. It returns an empty string when there is no cursor, no rows, or an
 * error.
 */
package com.kwad.sdk.core.oaid2;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.kwad.sdk.crash.utils.IoUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

public final class ProviderOaidClient {
    private Context mContext;

    public ProviderOaidClient(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        String str = "";
        Cursor cursor = null;
        try {
            cursor = this.mContext.getContentResolver().query(Uri.parse(ORIM.decrypt(new byte[]{}, 0xbd)), null, null, null, null);
            // On a fresh cursor, moveToNext moves to the first row. An empty result set leaves str
            // as "".
            if (cursor != null && cursor.moveToNext()) {
                str = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 0x6a)));
                new StringBuilder(ORIM.decrypt(new byte[]{}, 0x28)).append(str);
            }
        } catch (Exception unused) {
        } catch (Throwable th) {
            // Non-Exception throwables are rethrown only after the cursor is closed. Ordinary
            // exceptions fall through to the close below.
            IoUtils.closeQuietly(cursor);
            throw th;
        }
        IoUtils.closeQuietly(cursor);
        return str;
    }
}
