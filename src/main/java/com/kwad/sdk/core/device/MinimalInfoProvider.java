/*
 * Supplies only the package name and app version, joined into one string, with an empty prefix and
 * an empty user agent; setEnabled does nothing, so the output ignores the factory's enabled
 * argument.
 */
package com.kwad.sdk.core.device;

import android.content.Context;

import com.kwad.sdk.utils.DeviceUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

public final class MinimalInfoProvider implements InfoProvider {
    public MinimalInfoProvider() {
    }

    @Override // com.kwad.sdk.core.device.InfoProvider
    public final String getPrefix() {
        return "";
    }

    @Override // com.kwad.sdk.core.device.InfoProvider
    public final String getUserAgent(Context context) {
        return "";
    }

    @Override // com.kwad.sdk.core.device.InfoProvider
    public final String getParams(Context context) {
        // Built anew on each call, and a null context throws here.
        return ORIM.decrypt(new byte[]{}, 245) + context.getPackageName() + StringDecoder.decode(new byte[]{}, 88) + DeviceUtils.getAppVersion(context);
    }

    @Override // com.kwad.sdk.core.device.InfoProvider
    public final void setEnabled(boolean enabled) {
    }
}
