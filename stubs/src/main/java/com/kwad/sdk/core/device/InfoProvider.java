package com.kwad.sdk.core.device;

import android.content.Context;

// Stand-in for the Kuaishou ad SDK's device-info provider: the prefix, user agent and parameters the SDK
// sends about the device.
public interface InfoProvider {
    String getPrefix();

    String getUserAgent(Context context);

    String getParams(Context context);

    void setEnabled(boolean enabled);
}
