package com.kwad.sdk.utils;

// Stand-in for the Kuaishou ad SDK's MediaPlayerTypeUtils: packs the player choice's inputs into one number
// (one bit per flag, the player type above them) for the player-type report.
public final class MediaPlayerTypeUtils {
    public static int resolveType(boolean fromServer, boolean fromConfig, boolean enabled, boolean firstCall,
                                  boolean failed, boolean first, int playerType) {
        int bits = 0;
        boolean[] flags = {fromServer, fromConfig, enabled, firstCall, failed, first};
        for (int i = 0; i < flags.length; i++) {
            if (flags[i]) {
                bits |= 1 << i;
            }
        }
        return bits | (playerType << flags.length);
    }
}
