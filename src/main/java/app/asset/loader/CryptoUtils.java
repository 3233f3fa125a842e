/*
 * Encrypts and decrypts strings with a symmetric cipher whose algorithm and transformation names
 * are decoded at runtime. The key string is cut or padded to 16 bytes by toKeyBytes, and those
 * same bytes serve as both the key and the IV. The public methods wrap the ciphertext in Base64
 * NO_WRAP and turn any failure into an empty string, so callers never see null from them.
 */
package app.asset.loader;

import android.text.TextUtils;
import android.util.Base64;

import com.zc.dc.ORIM;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.zc.dc.StringDecoder;

public class CryptoUtils {
    private static final int KEY_SIZE = 16;
    /**
     * Charset used for the key bytes and the plaintext before encryption.
     */
    private static Charset charset = Charset.forName(StringDecoder.decrypt(new byte[]{}, 51));
    private static final String defaultKey = ORIM.decrypt(new byte[]{}, 153);
    private static final String defaultIv = ORIM.decrypt(new byte[]{}, 196);

    /**
     * Any failure, such as a wrong key, corrupt padding or an unknown algorithm, is caught and
     * returns null, which decryptFromBase64 checks for.
     */
    private static byte[] decrypt(byte[] content, String key) {
        try {
            byte[] bytes = toKeyBytes(key);
            SecretKeySpec secretKeySpec = new SecretKeySpec(bytes, StringDecoder.decrypt(new byte[]{}, 36));
            Cipher cipher = Cipher.getInstance(ORIM.decrypt(new byte[]{}, 11));
            // The IV is the key bytes themselves, so decryption must start from the same key
            // string that encryption used.
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(bytes));
            return cipher.doFinal(content);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    private static byte[] encrypt(String content, String key) {
        try {
            byte[] bytes = toKeyBytes(key);
            SecretKeySpec secretKeySpec = new SecretKeySpec(bytes, ORIM.decrypt(new byte[]{}, 109));
            Cipher cipher = Cipher.getInstance(ORIM.decrypt(new byte[]{}, 251));
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(bytes));
            return cipher.doFinal(content.getBytes(charset));
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 将密钥截断或以 '0' 补齐到 16 字节
     */
    private static byte[] toKeyBytes(String key) {
        // Example: key "abc" gives 'a','b','c' followed by thirteen '0' characters (byte 0x30, not
        // zero), while a key of 20 bytes keeps only its first 16.
        byte[] encoded = key.getBytes(charset);
        byte[] keyBytes = new byte[KEY_SIZE];
        for (int i = 0; i < KEY_SIZE; i++) {
            if (encoded.length > i) {
                keyBytes[i] = encoded[i];
            } else {
                keyBytes[i] = '0';
            }
        }
        return keyBytes;
    }

    /**
     * 加密后以 Base64（NO_WRAP）编码返回，失败时返回空字符串
     *
     * @param content 原始数据
     * @param key     加密密钥
     */
    public static String encryptToBase64(String content, String key) {
        // A null content or key throws inside encrypt, is caught there, and ends up here as an
        // empty string.
        byte[] encrypt = encrypt(content, key);
        if (encrypt != null) {
            return new String(Base64.encode(encrypt, Base64.NO_WRAP));
        }
        return "";
    }

    /**
     * 解密 Base64 编码的密文，输入为空或失败时返回空字符串
     *
     * @param content Base64 密文
     * @param key     加密密钥
     */
    public static String decryptFromBase64(String content, String key) {
        // Null or empty input returns "" without touching Base64 or the cipher.
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        try {
            // Malformed Base64 throws IllegalArgumentException, which the catch below turns into
            // "".
            byte[] decode = Base64.decode(content.getBytes(), Base64.NO_WRAP);
            if (decode != null) {
                byte[] bytes = decrypt(decode, key);
                if (bytes != null) {
                    return new String(bytes);
                }
            }
        } catch (Exception e) {
            return "";
        }
        return "";
    }
}
