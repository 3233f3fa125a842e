package com.kwad.sdk.oaid;

import android.content.Context;

// Stand-in for the Kuaishou ad SDK's OADIDSDKHelper25: the bridge to the device makers' OAID SDK (MSA), which this
// app does not carry, so it is never supported and the SDK's own vendor clients are used.
public final class OADIDSDKHelper25 {
    public interface OaidCallback {
        void onOaidResult(String oaid);
    }

    public static boolean isSupport() {
        return false;
    }

    public static void getOAId(Context context, OaidCallback callback) {
    }
}
