package com.yxcorp.kuaishou.addfp;

import android.content.Context;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

// Stand-in for the Kuaishou device-fingerprint library's KWEGIDDFP (native, not served): its request
// signature is the SHA-256 (hex) of the text to sign. The fingerprint (dfp) is the SHA-256 of the device's
// build fingerprint and Android id; the egid is issued by the library's server, which is not rebuilt, so
// none comes but one the host sets.
public final class KWEGIDDFP {
    private static final KWEGIDDFP INSTANCE = new KWEGIDDFP();
    private static volatile JSONObject policy = new JSONObject();
    private volatile String egid = "";

    private KWEGIDDFP() {
    }

    public static KWEGIDDFP instance() {
        return INSTANCE;
    }

    public static void handlePolicy(JSONObject newPolicy) {
        policy = newPolicy == null ? new JSONObject() : newPolicy;
    }

    public void setEgid(Context context, String newEgid) {
        egid = newEgid == null ? "" : newEgid;
    }

    public void getEGidByCallback(Context context, boolean refresh, ResponseDfpCallback callback) {
        try {
            String androidId = context == null ? "" : android.provider.Settings.Secure.getString(
                    context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
            callback.onSuccess(egid, doSign(context, android.os.Build.FINGERPRINT + "|" + androidId));
        } catch (Exception e) {
            callback.onFailed(-1, String.valueOf(e));
        }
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
