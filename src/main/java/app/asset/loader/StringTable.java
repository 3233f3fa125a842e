/*
 * Three fixed key names shared by the code that stores and reads these ids.
 */
package app.asset.loader;

/** Keys under which the attribution result's ids are kept (KvStore). */
public final class StringTable {
    public static final String KEY_INSTALL_ID = "install_id";
    public static final String KEY_CLICK_ID = "click_id";
    public static final String KEY_AD_ID = "ad_id";

    private StringTable() {
    }
}
