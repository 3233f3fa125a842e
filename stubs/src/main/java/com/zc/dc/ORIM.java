package com.zc.dc;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the string-hiding runtime (com.zc.dc.ORIM and the ~280 StringDecoder-like classes the code imports
 * under other names, all called as (bytes, int) -> String). It decodes nothing: it gives back the bytes it is handed
 * as text and ignores the number. The other classes in this package only carry the simple names Java callers use.
 */
public class ORIM {
    protected ORIM() {
    }

    public static String decrypt(byte[] bytes, int index) {
        return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8);
    }

    public static String decode(byte[] bytes, int index) {
        return decrypt(bytes, index);
    }

    public static String O0000(byte[] bytes, int index) {
        return decrypt(bytes, index);
    }

    public static String decodeWithResId(byte[] bytes, int index) {
        return decrypt(bytes, index);
    }

    public static String decryptString(byte[] bytes, int index) {
        return decrypt(bytes, index);
    }
}
