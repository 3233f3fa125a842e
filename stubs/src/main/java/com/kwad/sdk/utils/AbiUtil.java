package com.kwad.sdk.utils;

import android.content.Context;
import android.os.Build;

// Stand-in for the Kuaishou ad SDK's AbiUtil (no registry serves the SDK): called members only.
public final class AbiUtil {
    public static boolean isArm64(Context context) {
        String[] abis = Build.SUPPORTED_64_BIT_ABIS;
        return abis != null && abis.length > 0 && abis[0].startsWith("arm64");
    }
}
