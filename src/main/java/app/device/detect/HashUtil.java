package app.device.detect;

import com.zc.dc.ORIM;

import java.security.MessageDigest;

import com.zc.dc.StringDecoder;

public final class HashUtil {

    private static final int NEGATIVE_BYTE_OFFSET = -256;
    private static final int BYTE_MASK = 0xFF;
    // 字符串截取起始下标（转化后固定 8 位）
    private static final int HEX_SUBSTRING_START = 6;
    // 16 进制字符数组
    private static final String[] HEX_DIGITS = {
            StringDecoder.decode(new byte[]{}, 159), ORIM.decrypt(new byte[]{(byte) (-127)}, 166), StringDecoder.decode(new byte[]{}, 9), StringDecoder.decode(new byte[]{}, 10), ORIM.decrypt(new byte[]{(byte) (-76)}, 92),
            StringDecoder.decode(new byte[]{}, 171), StringDecoder.decode(new byte[]{}, 163), ORIM.decrypt(new byte[]{55}, 184), StringDecoder.decode(new byte[]{}, 175), StringDecoder.decode(new byte[]{}, 102),
            ORIM.decrypt(new byte[]{(byte) (-47)}, 70), StringDecoder.decode(new byte[]{}, 152), StringDecoder.decode(new byte[]{}, 240), StringDecoder.decode(new byte[]{}, 224), StringDecoder.decode(new byte[]{}, 61),
            ORIM.decrypt(new byte[]{(byte) (-16)}, 19)
            };

    private HashUtil() {}

    public static String digest(String string) {
        String result = null;
        try {
            result = new String(string);
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, 176));
            result = bytesToHex(md.digest(result.getBytes()));
        } catch (Exception ignored) {

        }
        return result;
    }

    private static String bytesToHex(byte[] b) {
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            buf.append(byteToHex(b[i]));
        }
        return buf.toString();
    }

    public static String digest2(String strSrc) {
        try {
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{85, 120, 99, 103, 10}, 47));

            byte[] digestResult = md.digest(strSrc.getBytes());

            StringBuilder builder = new StringBuilder();
            for (byte digest : digestResult) {
                // 1. 与0xFF进行与操作，高位补1
                // 2. 转16进制
                // 3. 去除前面6个"f"
                builder.append(Integer.toHexString(digest & BYTE_MASK | NEGATIVE_BYTE_OFFSET).substring(HEX_SUBSTRING_START));
            }

            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    private static String byteToHex(byte i) {
        int tempInt = i;
        if (tempInt < 0)
            tempInt += 256;
        int d1 = tempInt / 16;
        int d2 = tempInt % 16;
        return HEX_DIGITS[d1] + HEX_DIGITS[d2];

    }
}
