package app.asset.loader;

import com.zc.dc.ORIM;

import java.security.MessageDigest;

import com.zc.dc.StringDecoder;

/**
 * Small hash helpers.
 */
public final class HashUtil {

    private HashUtil() {
    }

    private static final int BYTE_MASK = 0xFF;
    private static final int NIBBLE_SHIFT = 6;
    private static final int BYTE_HIGH_MASK = 0xFFFFFF00;

    // Lookup table indexed by a byte's high and low nibble
    private static final String[] NIBBLE_TABLE = {
        StringDecoder.decode(new byte[]{}, 202), ORIM.decrypt(new byte[]{-85}, 117),
        StringDecoder.decode(new byte[]{}, 166), ORIM.decrypt(new byte[]{-77}, 172),
        StringDecoder.decode(new byte[]{}, 254), ORIM.decrypt(new byte[]{127}, 61),
        StringDecoder.decode(new byte[]{}, 150), StringDecoder.decode(new byte[]{}, 70),
        ORIM.decrypt(new byte[]{-72}, 228), StringDecoder.decode(new byte[]{}, 120),
        ORIM.decrypt(new byte[]{97}, 192), StringDecoder.decode(new byte[]{}, 86),
        ORIM.decrypt(new byte[]{-111}, 105), StringDecoder.decode(new byte[]{}, 105),
        ORIM.decrypt(new byte[]{-75}, 202), StringDecoder.decode(new byte[]{}, 36)};

    /**
     * Digests the string and encodes the result through the nibble table.
     * @param str source string
     * @return encoded digest, the input itself if digesting fails, or null for null input
     */
    public static String digestString(String str) {
        String hash = null;

        try {
            hash = new String(str);
            byte[] sb = hash.getBytes();
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, 85));
            digest.update(sb);
            hash = encode(digest.digest());
        } catch (Exception ignored) {
        }

        return hash;
    }

    private static String encode(byte[] bytes) {
        StringBuffer hex = new StringBuffer();

        for (int i = 0; i < bytes.length; i++) {
            hex.append(encodeByte(bytes[i]));
        }

        return hex.toString();
    }

    /**
     * Digest of the string as a lowercase hex string.
     * @param input raw string
     * @return hex digest, or an empty string on failure
     */
    public static String hashStringHex(String input) {
        try {
            // Encoded algorithm name
            byte[] algorithmBytes = new byte[]{118, 102, 110, 79, 10};
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(algorithmBytes, 254));
            byte[] hash = digest.digest(input.getBytes());

            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                // Setting the high bits keeps the hex string 8 characters long; substring(6) keeps the last 2
                String hex = Integer.toHexString(b & BYTE_MASK | BYTE_HIGH_MASK).substring(6);
                sb.append(hex);
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static String encodeByte(byte b) {
        int n = b;

        if (n < 0) {
            n += 256;
        }

        int d1 = n / 16;
        int d2 = n % 16;

        return NIBBLE_TABLE[d1] + NIBBLE_TABLE[d2];
    }
}
