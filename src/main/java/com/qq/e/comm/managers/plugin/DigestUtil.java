/*
 * Computes a message digest of a file or a string and turns the digest bytes into text.
 * byteArrayToHexString calls byteToHex once per byte, and byteToHex looks up two HEX_DIGITS
 * entries. fileDigest reports every failure as an empty string, which SignatureVerifier.verify
 * treats as a failed check.
 */
package com.qq.e.comm.managers.plugin;

import com.zc.dc.ORIM;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

import com.zc.dc.O0000;

public class DigestUtil {

    /**
     * 16进制数
     */
    public final static String[] HEX_DIGITS = new String[]{ORIM.O0000(new byte[]{}, 185), ORIM.O0000(new byte[]{}, 164),
        O0000.O0000(new byte[]{}, 97), ORIM.O0000(new byte[]{}, 87),
        O0000.O0000(new byte[]{}, 52), ORIM.O0000(new byte[]{}, 148),
        ORIM.O0000(new byte[]{}, 219), ORIM.O0000(new byte[]{}, 23),
        O0000.O0000(new byte[]{}, 42), ORIM.O0000(new byte[]{}, 144),
        ORIM.O0000(new byte[]{}, 137), ORIM.O0000(new byte[]{}, 107),
        O0000.O0000(new byte[]{}, 110), ORIM.O0000(new byte[]{}, 87),
        O0000.O0000(new byte[]{}, 74), O0000.O0000(new byte[]{}, 207)};

    /**
     * 转换字节数组为16进制字串
     *
     * @param b 字节数组
     * @return 16进制字串
     */
    public static String byteArrayToHexString(byte[] b) {
        // The result holds two HEX_DIGITS entries per input byte, high nibble first. An empty
        // array yields an empty string.
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            resultSb.append(byteToHex(b[i]));
        }
        return resultSb.toString();
    }

    /**
     * 转换byte到16进制
     */
    public static String byteToHex(byte b) {
        int n = b;
        // Java bytes are signed, so negative values are shifted into 0..255. For example, -1
        // becomes 255, giving d1 = 15 and d2 = 15, and 60 gives d1 = 3 and d2 = 12.
        if (n < 0) {
            n = 256 + n;
        }
        int d1 = n / 16;
        int d2 = n % 16;

        // Both indexes are always in 0..15, so HEX_DIGITS needs sixteen entries.
        return HEX_DIGITS[d1] + HEX_DIGITS[d2];
    }


    /**
     * 获取文件摘要
     */
    public static String fileDigest(File file) {
        // A null or absent file gives an empty string instead of an exception.
        if (null == file || !file.exists()) {
            return "";
        }
        FileInputStream in = null;
        try {
            MessageDigest md = MessageDigest.getInstance(O0000.O0000(new byte[]{}, 244));

            in = new FileInputStream(file);
            byte[] buffer = new byte[16384];
            int len;
            // The file is hashed in 16 KB chunks, so it is never loaded whole, and the loop ends
            // when read returns -1 at end of stream.
            while ((len = in.read(buffer)) > 0) {
                md.update(buffer, 0, len);
            }
            return byteArrayToHexString(md.digest());
        } catch (Exception e) {
            // Any failure, from an unavailable algorithm to a read error, also becomes an empty
            // string.
            return "";
        } finally {
            // Close errors are swallowed so that they cannot replace the value already being
            // returned.
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * 字符串摘要
     **/
    public static String stringDigest(String content) {
        String result = null;
        try {
            // A null content makes this copy throw, so null is returned.
            result = new String(content);
            MessageDigest digest = MessageDigest.getInstance(O0000.O0000(new byte[]{}, 224));
            byte[] hash = digest.digest(result.getBytes(ORIM.O0000(new byte[]{}, 221)));
            result = byteArrayToHexString(hash);
        } catch (Exception e) {
            ;
        }
        return result;
    }
}
