/*
 * Handles the push SDK's wake callback. After the base handling, it logs the wake type under the
 * push log tag and reports it as an event under the push SDK id.
 */
package com.quaneto.adapter;

import cn.jpush.android.service.WakedResultReceiver;

import com.zc.dc.ORIM;

import app.cache3.Logger2;
import sdk.core.SdkProvider;
import com.zc.dc.StringDecoder;
import app.push.bridge.PushSdk;

public final class WakeReceiver extends WakedResultReceiver {
    @Override
    public void onWake(int wakeType) {
        super.onWake(wakeType);
        Logger2.INSTANCE.logInfo(PushSdk.INSTANCE.getLogTag(), ORIM.decrypt(new byte[]{}, 131) + wakeType, null);
        SdkProvider.getInstance().reportEvent(PushSdk.getSdkId(), StringDecoder.decode(new byte[]{}, 228) + wakeType);
    }
}
