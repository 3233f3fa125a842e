/*
 * A single eager instance that initialises TTAdSdk with an app id. It skips the call once the SDK
 * reports success for the same id.
 */
package app.splash;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import app.ads.sdk.ActivityHolder;

/** Starts the Pangle SDK for the app's ads, once per app id (the network's token). */
public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    private String appId;

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized so that two threads cannot both pass the check and initialise at once.
     */
    public synchronized void initAds(String appId) {
        // For example, after init("A") succeeds, a second "A" returns early, while "B" or null
        // calls init again.
        if (TTAdSdk.isInitSuccess() && appId != null && appId.equals(this.appId)) {
            return;
        }
        this.appId = appId;
        TTAdSdk.init(ActivityHolder.getInstance().getContext(), appId);
    }
}
