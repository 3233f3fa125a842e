package sdk.core;

import app.base.common.core.support.log.Logger2;

/**
 * The SDK layer's entry point (part P08 fills it): for now only what the push wake-up screens call, a log line
 * under an SDK's id.
 */
public class SdkProvider {
    private static final SdkProvider INSTANCE = new SdkProvider();

    public static SdkProvider getInstance() {
        return INSTANCE;
    }

    public void logMessage(String sdkId, String message) {
        Logger2.logInfo(sdkId, message);
    }
}
