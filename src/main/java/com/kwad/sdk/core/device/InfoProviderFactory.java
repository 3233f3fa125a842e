/*
 * Hands out one lazily created provider of each kind, held in static fields: useDefault true gives
 * the shared DefaultInfoProvider, and false gives the shared MinimalInfoProvider. Each call passes
 * its enabled argument to the returned instance, so the flag on a shared instance follows the
 * latest call.
 */
package com.kwad.sdk.core.device;

import com.kwad.sdk.core.log.Logger2;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

public final class InfoProviderFactory {
    private static InfoProvider disabledProvider;
    private static InfoProvider enabledProvider;

    public static InfoProvider getProvider(boolean useDefault, boolean enabled) {
        Logger2.d(StringDecoder.decode(new byte[]{}, 118), StringDecoder.decode(new byte[]{}, 159) + useDefault + ORIM.decrypt(new byte[]{}, 146) + enabled);
        InfoProvider infoProvider = null;
        if (useDefault) {
            if (enabledProvider == null) {
                enabledProvider = new DefaultInfoProvider();
            }
            infoProvider = enabledProvider;
        } else {
            if (disabledProvider == null) {
                disabledProvider = new MinimalInfoProvider();
            }
            infoProvider = disabledProvider;
        }
        // Applied on every call, not only when the instance is created.
        infoProvider.setEnabled(enabled);
        Logger2.d(ORIM.decrypt(new byte[]{}, 187), ORIM.decrypt(new byte[]{}, 170) + infoProvider);
        return infoProvider;
    }
}
