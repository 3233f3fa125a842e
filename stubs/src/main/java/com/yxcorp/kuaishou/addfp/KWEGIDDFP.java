package com.yxcorp.kuaishou.addfp;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

// Stand-in for the Kuaishou device-fingerprint library's KWEGIDDFP (native, not served): its request
// signature is the SHA-256 (hex) of the text to sign.
public final class KWEGIDDFP {
    private KWEGIDDFP() {
    }

    public static String doSign(Context context, String source) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(source.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
