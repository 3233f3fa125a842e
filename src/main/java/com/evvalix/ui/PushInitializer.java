/*
 * Sets up the push SDK reached through SdkFacade.holder. init logs and calls initSuperPush, which
 * does nothing unless AssetChecker.isPushReady passes; otherwise it enables or disables the SDK
 * from a stored status, installs an event listener and then calls init. The listener forwards each
 * key/value event to AnalyticsHub as a two-entry map, choosing one of two event names by the
 * value's prefix. reInit only calls attach on the SDK and does not repeat the enable, listener or
 * init steps.
 */
package com.evvalix.ui;

import android.content.Context;

import androidx.annotation.NonNull;

import com.app.bridge.DeviceInfo;
import com.zc.dc.ORIM;

import java.util.HashMap;

import analytics.bridge.AnalyticsHub;
import app.asset.loader.AppLog2;
import vendor.social.base.common.util.AssetChecker;
import sdk.core.Listener;
import sdk.core.SdkFacade;
import com.zc.dc.StringDecoder;

public class PushInitializer {
    private final String TAG = ORIM.decrypt(new byte[]{}, 67);

    // ---- PUSH ----
    private void initSuperPush(Context context) {
        if (AssetChecker.isPushReady(context)) {
            // The SDK is enabled only when the stored status is exactly 1; any other value, such
            // as 0 or 2, disables it.
            boolean isOpen = DeviceInfo.getStoredStatus() == 1;
            AppLog2.debugTagged(StringDecoder.decode(new byte[]{}, 11)
                , StringDecoder.decode(new byte[]{}, 17) + isOpen);

            // The enable flag and the listener are both applied to the SDK before init is called
            // at the end of this block.
            SdkFacade.holder.getSdk().setEnabled(isOpen);
            SdkFacade.holder.getSdk().setListener(new Listener() {
                @Override
                public void onEvent(@NonNull String key, @NonNull String value) {
                    AppLog2.debugTagged(StringDecoder.decode(new byte[]{}, 248)
                        , ORIM.decrypt(new byte[]{}, 248) + key + StringDecoder.decode(new byte[]{}, 184) + value);
                    // A fresh map is built per event, so events never share or overwrite each
                    // other's params.
                    HashMap<String, String> params = new HashMap<>();
                    params.put(ORIM.decrypt(new byte[]{}, 222), key);
                    params.put(StringDecoder.decode(new byte[]{}, 164), value);

                    // Values with the fixed prefix go to one analytics event and all others to the
                    // second; both receive the same two-entry params map.
                    if (value.startsWith(ORIM.decrypt(new byte[]{}, 70))) {
                        AppLog2.debugTagged(StringDecoder.decode(new byte[]{}, 104)
                            , ORIM.decrypt(new byte[]{}, 115));
                        AnalyticsHub.getInstance().event(context, StringDecoder.decode(new byte[]{}, 28), params);
                    } else {
                        AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 72)
                            , ORIM.decrypt(new byte[]{}, 57));
                        AnalyticsHub.getInstance().event(context, StringDecoder.decode(new byte[]{}, 127), params);
                    }
                }
            });

            // init runs only inside the readiness check, so nothing is initialised when
            // isPushReady is false.
            SdkFacade.holder.getSdk().init(context);
            AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 185)
                , ORIM.decrypt(new byte[]{}, 10));
        }

    }

    // ---- INIT ----
    public void init(Context context) {
        AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 204)
            , ORIM.decrypt(new byte[]{}, 171));
        initSuperPush(context);
    }

    // ---- REINIT ----
    public void reInit(Context context) {
        AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 22)
            , ORIM.decrypt(new byte[]{}, 151));
        SdkFacade.holder.getSdk().attach(context);
    }
}
