/*
 * Supplies debug helpers for the cache: logEntryCount formats a message with a config's strategy
 * value and hands it to showToast, which displays it only when isDebugEnabled and the SDK debug
 * flag both allow it.
 */
package com.kwad.components.core.cache;

import com.kwad.sdk.SdkConfig;
import com.kwad.sdk.components.ComponentsManager;
import com.kwad.sdk.components.DevelopMangerComponents;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.ToastUtils;

import com.zc.dc.StringDecoder;

public final class CacheDebug {
    public static boolean isDebugEnabled() {
        // the component is looked up, but debug output always stays off
        if (ComponentsManager.get(DevelopMangerComponents.class) == null) {
        }
        return false;
    }

    /**
     * Both gates must pass; because isDebugEnabled returns false, this returns before reaching the
     * SDK debug check or the toast.
     */
    private static void showToast(String info) {
        if (!isDebugEnabled()) {
            return;
        }
        if (SdkConfig.getInstance().isDebug()) {
            ToastUtils.showToast(ServiceProvider.getContext(), info);
        }
    }

    /**
     * The strategy integer is appended after a decoded prefix, so strategy 3 yields that prefix
     * followed by "3".
     */
    public static void logEntryCount(CacheConfig configParams) {
        int strategy = configParams.getStrategy();
        showToast(new StringBuilder(StringDecoder.decode(new byte[]{}, 52)).append(strategy).toString());
    }
}
