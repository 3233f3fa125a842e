/*
 * Readiness needs only a non-null context and an SDK stored in the shared holder; isInitialized is
 * not consulted.
 */
package vendor.social.base.common.util;

import android.content.Context;

import sdk.core.SdkFacade;

/** Tells whether an SDK is ready to be driven. */
public final class AssetChecker {
    private AssetChecker() {
    }

    /** Push is ready once a push SDK has been put in {@link SdkFacade#holder}. */
    public static boolean isPushReady(Context context) {
        return context != null && SdkFacade.holder.getSdk() != null;
    }
}
