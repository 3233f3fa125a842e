/*
 * Reads and writes device-id data through content providers whose URIs are chosen by an index.
 * queryString maps indexes 0 to 5 to a URI, sometimes with the package name appended, and returns
 * one column of the first row. bulkInsert2 maps indexes 6 and 7 to a URI with the value appended
 * and reports whether any rows were inserted. Both methods log provider failures and return null
 * or false instead of throwing.
 */
package app.deviceid.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.zc.dc.ORIM;
import app.base.common.core.support.log.Logger2;
import com.zc.dc.StringDecoder;

public class DeviceIdProvider {
    /**
     * Used only to reach the content resolver, so the constructor must be given a usable context.
     */
    public Context context;
    // Decoder calls whose results are not used
    static {
        ORIM.decrypt(new byte[]{}, 109);
        ORIM.decrypt(new byte[]{}, 102);
        StringDecoder.decrypt(new byte[]{}, 36);
        StringDecoder.decrypt(new byte[]{}, 3);
        StringDecoder.decrypt(new byte[]{}, 67);
        ORIM.decrypt(new byte[]{}, 22);
        StringDecoder.decrypt(new byte[]{}, 41);
        ORIM.decrypt(new byte[]{}, 48);
        StringDecoder.decrypt(new byte[]{}, 89);
        ORIM.decrypt(new byte[]{}, 144);
        ORIM.decrypt(new byte[]{}, 104);
    }
    public DeviceIdProvider(Context ctx) {
        context = ctx;
    }

    /**
     * Any index outside 0 to 5 leaves the URI null, and the method returns null without querying.
     */
    public String queryString(int idx, String pkg) {
        Uri uriInfo = null;
        switch (idx) {
            case 0:
                uriInfo = Uri.parse(StringDecoder.decrypt(new byte[]{}, 189));
                break;
            case 1:
                // For indexes 1, 2 and 4, pkg is concatenated to the prefix, so a null pkg becomes
                // the text "null" in the URI.
                uriInfo = Uri.parse(StringDecoder.decrypt(new byte[]{}, 133) + pkg);
                break;
            case 2:
                uriInfo = Uri.parse(ORIM.decrypt(new byte[]{}, 90) + pkg);
                break;
            case 3:
                uriInfo = Uri.parse(ORIM.decrypt(new byte[]{}, 203));
                break;
            case 4:
                uriInfo = Uri.parse(ORIM.decrypt(new byte[]{}, 125) + pkg);
                break;
            case 5:
                uriInfo = Uri.parse(StringDecoder.decrypt(new byte[]{}, 200));
                break;
        }
        if (null == uriInfo) {
            return null;
        }
        Cursor cursor = null;
        String result = null;
        try {
            try {
                cursor = context.getContentResolver().query(uriInfo, null, null, null, null);
                if (null != cursor) {
                    // Only the first row is read and later rows are ignored; an empty cursor
                    // leaves result null.
                    if (cursor.moveToNext()) {
                        // The column is looked up by name on each call, and any exception here is
                        // caught below, leaving result null.
                        result = cursor.getString(cursor.getColumnIndex(ORIM.decrypt(new byte[]{}, 178)));
                    }
                } else {
                    Logger2.logDebug(StringDecoder.decrypt(new byte[]{}, 179), StringDecoder.decrypt(new byte[]{
                        (byte) 0x6f, (byte) 0x4D, (byte) 0x57, (byte) 0x7A, (byte) 0x79, (byte) 0x37, (byte) 0x48, (byte) 0x68, (byte) 0x30, (byte) 120, (byte) 0x74, (byte) 0x4f, (byte) 0x55, (byte) 0x42, (byte) 0x48, (byte) 0x6e, (byte) 0x33, (byte) 0x62, (byte) 0x65, (byte) 0x38, (byte) 0x57, (byte) 0x50, (byte) 0x67, (byte) 0x4f, (byte) 50, (byte) 0x64, (byte) 0x42, (byte) 0x30, (byte) 0x54, (byte) 0x73, (byte) 0x35, (byte) 0x6f, (byte) 0x50, (byte) 0x4d, (byte) 0x33, (byte) 0x74, (byte) 0x38, (byte) 0x67, (byte) 0x3d, (byte) 0x3d, (byte) 0xa
                    }, 185));
                }
            } catch (Exception e) {
                Logger2.logInfo(ORIM.decrypt(new byte[]{}, 101), StringDecoder.decrypt(new byte[]{}, 123));
            }
            // Returning inside the outer try still runs the finally block, so the cursor is closed
            // on success, failure and empty results alike.
            return result;
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
    }

    /**
     * Only indexes 6 and 7 produce a URI; anything else returns false at once.
     */
    public boolean bulkInsert2(int idx, String value, ContentValues[] contentValue) {
        Uri uriInfo = null;
        switch (idx) {
            case 6:
                uriInfo = Uri.parse(ORIM.decrypt(new byte[]{}, 174) + value);
                break;
            case 7:
                uriInfo = Uri.parse(ORIM.decrypt(new byte[]{}, 122) + value);
                break;
        }
        if (null == uriInfo) {
            return false;
        }
        try {
            ContentResolver cr = context.getContentResolver();
            int ret = cr.bulkInsert(uriInfo, contentValue);
            Logger2.logDebug(ORIM.decrypt(new byte[]{}, 109), StringDecoder.decrypt(new byte[]{}, 93) + ret);
            // A count of zero, like an exception, yields false; any nonzero count, for example 3
            // rows inserted, yields true.
            if (0 != ret) {
                return true;
            }
        } catch (Exception e) {
            Logger2.logInfo(StringDecoder.decrypt(new byte[]{}, 157), ORIM.decrypt(new byte[]{}, 47));
        }
        return false;
    }
}
