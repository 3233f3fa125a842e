/*
 * Hashes a string's UTF-8 bytes with a digest whose algorithm name is decoded at runtime, and
 * returns the result as hex text, or null if hashing fails.
 */
package app.util.debug;

import com.zc.dc.ORIM;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import com.zc.dc.StringDecoder;

/**
 * Hex digest helper used by the logger.
 */
public class DigestHasher {

    public static String digestHex(String text) {
        byte[] digest;
        try {
            String algorithm = ORIM.decrypt(new byte[]{
                    (byte) 0xcb, (byte) 0x8f, (byte) 0xb8,
            }, 187);
            MessageDigest getDigest = MessageDigest.getInstance(algorithm);
            byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
            digest = getDigest.digest(bytes);
        } catch (Throwable e) {
            Logger2.error(StringDecoder.decode(new byte[]{}, 11), e);
            return null;
        }
        // Each byte becomes two hex characters, which is why the capacity is twice the digest
        // length.
        StringBuilder builder = new StringBuilder(2 * digest.length);
        int length = digest.length;

        for (int index = 0; index < length; ++index) {
            int d;
            // Masking with 0xff keeps negative bytes in 0-255. Integer.toHexString gives one
            // character below 16, so those bytes get a decoded prefix first.
            if ((d = digest[index] & 0xff) < 16) {
                String text1 = StringDecoder.decode(new byte[]{}, 251);
                builder.append(text1);
            }
            builder.append(Integer.toHexString(d));
        }
        return builder.toString();
    }
}
