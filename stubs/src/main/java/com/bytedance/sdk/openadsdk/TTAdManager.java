// Stand-in for the Pangle (CSJ) ad SDK's ad manager, not rebuilt: it makes the loaders of plain ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new PlainAdNative(context);
    }
}
