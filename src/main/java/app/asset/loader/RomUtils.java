/*
 * Resolves ROM name, version and code strings from the app's metadata through
 * SystemUtils.getMetaData. Each getter tries a primary key first, then the prefixed form built by
 * withPrefix. Name and version fall back to a fixed string from ORIM.O0000 when both lookups come
 * back empty.
 */
package app.asset.loader;

import android.content.Context;
import android.text.TextUtils;

import com.zc.dc.ORIM;

public class RomUtils {
    public static final String PROP_NAME = ORIM.O0000(new byte[]{}, 228);

    public static final String PROP_VERSION = com.zc.dc.ORIM.O0000(new byte[]{}, 177);

    public static final String PROP_CODE = com.zc.dc.ORIM.O0000(new byte[]{}, 134);

    /**
     * Prepends Constants.TRYING_MEDIA_TYPE, so the second lookup in each getter reads a prefixed
     * variant of its key.
     */
    public static String withPrefix(String str) {
        return Constants.TRYING_MEDIA_TYPE + str;
    }

    public static String getRomName(Context context) {
        String romName = SystemUtils.getMetaData(context, ORIM.O0000(new byte[]{}, 153));
        // TextUtils.isEmpty treats null and "" alike, so a missing entry and an empty value both
        // move on to the next key.
        if (TextUtils.isEmpty(romName)) {
            romName = SystemUtils.getMetaData(context, withPrefix(
                    com.zc.dc.ORIM.O0000(new byte[]{}, 74)));
        }
        if (TextUtils.isEmpty(romName)) {
            romName = com.zc.dc.ORIM.O0000(new byte[]{}, 81);
        }
        return romName;
    }

    public static String getRomVersion(Context context) {
        String romVersion = SystemUtils.getMetaData(context,
                com.zc.dc.ORIM.O0000(new byte[]{}, 161));
        if (TextUtils.isEmpty(romVersion)) {
            romVersion = SystemUtils.getMetaData(context, withPrefix(
                    com.zc.dc.ORIM.O0000(new byte[]{}, 239)));
        }
        if (TextUtils.isEmpty(romVersion)) {
            romVersion = com.zc.dc.ORIM.O0000(new byte[]{}, 130);
        }
        return romVersion;
    }

    public static String getRomCode(Context context) {
        String romCode = SystemUtils.getMetaData(context, ORIM.O0000(new byte[]{}, 238));
        if (TextUtils.isEmpty(romCode)) {
            romCode = SystemUtils.getMetaData(context, withPrefix(ORIM.O0000(new byte[]{}, 55)));
        }
        // Unlike name and version, the code has no final default and returns whatever the second
        // lookup gave, possibly null or empty.
        return romCode;
    }
}
