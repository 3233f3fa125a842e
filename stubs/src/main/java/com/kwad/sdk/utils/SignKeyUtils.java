package com.kwad.sdk.utils;

import java.security.SecureRandom;

// Stand-in for the Kuaishou ad SDK's SignKeyUtils. The SDK's own request key is not in the tree: this one
// makes a random 16-character AES key per process for each index, so that what it encrypts it can decrypt.
public final class SignKeyUtils {
    private static final String[] KEYS = new String[4];

    public static synchronized String getKey(int index) {
        if (KEYS[index] == null) {
            SecureRandom random = new SecureRandom();
            StringBuilder sb = new StringBuilder(16);
            for (int i = 0; i < 16; i++) {
                sb.append((char) ('a' + random.nextInt(26)));
            }
            KEYS[index] = sb.toString();
        }
        return KEYS[index];
    }
}
