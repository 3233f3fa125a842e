package com.kwad.sdk.core.crypto;

import java.util.Base64;

// Stand-in for the Kuaishou ad SDK's Base64Codec: the standard Base64 alphabet, on java.util.Base64.
public final class Base64Codec {
    private static final Base64Codec INSTANCE = new Base64Codec();

    public static Base64.Encoder getEncoder() {
        return Base64.getEncoder();
    }

    public static Base64.Decoder getDecoder() {
        return Base64.getDecoder();
    }

    public static Base64Codec getInstance() {
        return INSTANCE;
    }

    public byte[] decode(String text) {
        return Base64.getDecoder().decode(text);
    }

    public String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }
}
