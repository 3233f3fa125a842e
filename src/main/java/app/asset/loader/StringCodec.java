/*
 * Converts strings to and from URL-safe, unwrapped Base64 over UTF-8 bytes, and maps null, empty
 * or undecodable input to an empty string.
 */
package app.asset.loader;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Codes the text the shell sends in and reads from request payloads (URL-safe Base64 of UTF-8). */
public final class StringCodec {
    /**
     * URL_SAFE uses - and _ for the last two symbols and NO_WRAP leaves out line breaks: "hi?"
     * encodes as "aGk_".
     */
    private static final int FLAGS = Base64.URL_SAFE | Base64.NO_WRAP;

    private StringCodec() {
    }

    public static String encodeFromString(String text) {
        if (text == null) {
            return "";
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), FLAGS);
    }

    /** Decodes {@link #encodeFromString} output; "" when the text is not such output. */
    public static String decodeToString(String coded) {
        if (coded == null || coded.isEmpty()) {
            return "";
        }
        try {
            // Surrounding whitespace is trimmed first; malformed Base64 throws
            // IllegalArgumentException.
            return new String(Base64.decode(coded.trim(), FLAGS), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
