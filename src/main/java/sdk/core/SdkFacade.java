/*
 * holder is an interface constant, so one Holder is shared process-wide; the optional hooks
 * default to no-ops.
 */
package sdk.core;

import android.content.Context;

/** One SDK as the app drives it; {@link #holder} keeps the one in use. */
public interface SdkFacade {
    Holder holder = new Holder();

    void attach(Context context);

    void init(Context context);

    boolean isInitialized();

    Object getModules();

    default void setEnabled(boolean enabled) {
    }

    default void setListener(Listener listener) {
    }

    final class Holder {
        /**
         * Volatile, so an SDK set on one thread is seen by the others; it stays null until setSdk
         * runs.
         */
        private volatile SdkFacade sdk;

        public SdkFacade getSdk() {
            return sdk;
        }

        public void setSdk(SdkFacade sdk) {
            this.sdk = sdk;
        }
    }
}
