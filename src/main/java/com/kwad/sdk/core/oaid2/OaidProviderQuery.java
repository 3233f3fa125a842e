/*
 * Gets the id by querying a content provider URI and reading a named column from the first row of
 * the returned cursor. The cursor is closed quietly on every path. The result is the empty string
 * when the query returns null, a closed cursor, or no matching column.
 */
package com.kwad.sdk.core.oaid2;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.kwad.sdk.crash.utils.IoUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

public final class OaidProviderQuery {
    private Context mContext;

    public OaidProviderQuery(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        String str = "";
        try {
            Cursor cursor = null;
            try {
                Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, 162));
                // The query may return null, and readOaidFromCursor handles that case.
                cursor = mContext.getContentResolver().query(uri, null, null, new String[0], null);
                str = readOaidFromCursor(cursor);
                // log message is built but never written
                new StringBuilder(ORIM.decrypt(new byte[]{}, 43)).append(str);
            } catch (Throwable th) {
                // Errors are printed and swallowed, so the result stays the empty string.
                th.printStackTrace();
            } finally {
                IoUtils.closeQuietly(cursor);
            }
        } catch (Exception unused) {
        }
        return str;
    }

    /**
     * Only the first row is read. getColumnIndex returns -1 for a missing column, and a column is
     * read only when its index is greater than 0.
     */
    private static String readOaidFromCursor(Cursor cursor) {
        String str = "";
        if (cursor != null && !cursor.isClosed()) {
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 9));
            if (columnIndex > 0) {
                str = cursor.getString(columnIndex);
            }
            columnIndex = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 199));
            if (columnIndex > 0) {
                cursor.getInt(columnIndex);
            }
            columnIndex = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 105));
            if (columnIndex > 0) {
                cursor.getLong(columnIndex);
            }
        }
        return str;
    }
}
