/*
 * Activity that exists only to process a push wake-up and close. Both onCreate and onNewIntent run
 * handleWakeIntent, which passes the intent extras to JPushInterface.reportWakedData with code 8
 * and writes two log messages. A failure in any of those steps is caught as a Throwable and logged
 * as a warning instead of crashing. The activity then always tries to finish, ignoring any error
 * from that call.
 */
package com.soldavex.push.wake;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import cn.jpush.android.api.JPushInterface;

import com.zc.dc.ORIM;

import kotlin.Result;
import kotlin.Unit;

import app.push.bridge.PushSdk;
import com.zc.dc.StringDecoder;
import vendor.push.client.core.service.api.Logger2;
import sdk.core.SdkProvider;

public final class PushWakeActivityB extends FragmentActivity {
    private final void handleWakeIntent() {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            // These extras may be null if the wake intent carried none, and they are reported as
            // they are.
            Bundle intent = getIntent().getExtras();

            JPushInterface.reportWakedData(getApplicationContext(), intent, 8);

            SdkProvider.getInstance().logMessage(PushSdk.getSdkId(),
                StringDecoder.decode(new byte[]{},
                    28));
            Logger2.log(Logger2.INSTANCE, PushSdk.INSTANCE.getLOG_TAG(),
                StringDecoder.decode(new byte[]{}, 53)
                , null, 4, null);
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = th;
        }
        // Only a caught Throwable leaves result as something other than Unit, so the warning
        // appears only after a failure.
        Throwable th2 = result instanceof Throwable ? (Throwable) result : null;
        if (th2 != null) {
            Logger2.INSTANCE.warn(PushSdk.INSTANCE.getLOG_TAG(),
                ORIM.decrypt(new byte[]{},
                    114), th2);
        }
        try {
            Result.Companion companion3 = Result.Companion;
            finish();
        } catch (Throwable th3) {
            Result.Companion companion4 = Result.Companion;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleWakeIntent();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The intent is replaced first, so the report below uses this intent's extras rather than
        // the launching one's.
        setIntent(intent);
        handleWakeIntent();
    }
}
