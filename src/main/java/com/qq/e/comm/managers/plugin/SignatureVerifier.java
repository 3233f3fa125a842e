/*
 * Checks files against an encrypted digest. verifyFile computes the file's digest with DigestUtil,
 * and verify decrypts the supplied Base64 text with a public key embedded in the class, then
 * compares the two strings. The key is parsed once, when the singleton is created. If parsing
 * fails, keyLoaded stays false and every verify call returns false. Failures become false or null
 * rather than exceptions, except for malformed Base64 passed to decrypt.
 */
package com.qq.e.comm.managers.plugin;

import android.text.TextUtils;
import android.util.Base64;

import com.zc.dc.ORIM;

import java.io.File;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import com.zc.dc.O0000;

public class SignatureVerifier {

    public final boolean keyLoaded;
    public PublicKey publicKey;

    public static final class SingletonHolder {

        /**
         * The holder class delays creation until getInstance first runs, and class initialisation
         * guarantees a single instance across threads.
         */
        public static final SignatureVerifier INSTANCE = new SignatureVerifier();
    }

    public static SignatureVerifier getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public SignatureVerifier() {
        // keyLoaded is final, so success is tracked locally and assigned exactly once whether or
        // not parsing throws. publicKey stays null on failure.
        boolean success = false;
        try {
            publicKey = parsePublicKey(ORIM.O0000(new byte[]{}, 233));
            success = true;
        } catch (Throwable ignored) {
        }
        keyLoaded = success;
    }

    /**
     * 解密
     */
    public final String decrypt(String content) {
        if (publicKey != null) {
            // The Base64 decode sits outside the try, so malformed input throws
            // IllegalArgumentException to the caller instead of returning null.
            byte[] contentBytes = Base64.decode(content, Base64.DEFAULT);
            try {
                Cipher cipher = Cipher.getInstance(new String(EMPTY_BYTES, O0000.O0000(new byte[]{}, 139)));
                cipher.init(Cipher.DECRYPT_MODE, publicKey);
                // Any failure while building or running the cipher leaves the catch empty and
                // yields null.
                byte[] result = cipher.doFinal(contentBytes);
                // trim strips surrounding whitespace so that the text can equal a digest string
                // exactly.
                return new String(result, ORIM.O0000(new byte[]{}, 20)).trim();
            } catch (Throwable expection) {

            }
        }
        return null;
    }

    public boolean verify(String encryptedDigest, String localDigest) {
        if (TextUtils.isEmpty(localDigest)) {
            return false;
        }

        // 密钥加载失败，无法校验
        if (!keyLoaded) {
            return false;
        }

        String decodedDigest = decrypt(encryptedDigest);
        // A null decryption result simply compares unequal. The match is exact and case-sensitive.
        boolean result = localDigest.equals(decodedDigest);
        StringBuilder sb = new StringBuilder();
        sb.append(O0000.O0000(new byte[]{}, 245)).append(result)
            .append(O0000.O0000(new byte[]{}, 173)).append(localDigest)
            .append(ORIM.O0000(new byte[]{}, 155)).append(decodedDigest);
        return result;
    }

    public boolean verifyFile(String encryptedDigest, File file) {
        if (file != null && file.exists()) {
            // A file whose digest cannot be computed gives an empty string, which verify rejects.
            String localDigest = DigestUtil.fileDigest(file);
            return verify(encryptedDigest, localDigest);
        }
        return false;
    }

    /**
     * 获取本地公钥
     */
    public final PublicKey parsePublicKey(String key) throws Exception {
        // Algorithm, key-spec and null errors are rewrapped as plain Exception with fixed
        // messages. Other runtime errors, such as malformed Base64, propagate unchanged, and the
        // constructor catches both kinds.
        try {
            // 通过X509编码的Key指令获得公钥对象
            byte[] keyBytes = Base64.decode(key, Base64.DEFAULT);
            X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance(ORIM.O0000(new byte[]{}, 157));
            PublicKey publicKey = keyFactory.generatePublic(x509KeySpec);
            return publicKey;
        } catch (NoSuchAlgorithmException e) {
            throw new Exception(O0000.O0000(new byte[]{}, 9));
        } catch (InvalidKeySpecException e) {
            throw new Exception(ORIM.O0000(new byte[]{}, 244));
        } catch (NullPointerException e) {
            throw new Exception(O0000.O0000(new byte[]{}, 216));
        }
    }

    public static final byte[] EMPTY_BYTES = new byte[]{};

}
