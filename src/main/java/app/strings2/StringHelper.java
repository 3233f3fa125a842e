/*
 * Passes the encoded string to RomUtils.withPrefix and returns that result unchanged.
 */
package app.strings2;

import app.asset.loader.RomUtils;

public class StringHelper {
    public static String decrypt(String encoded) {
        return RomUtils.withPrefix(encoded);
    }
}
