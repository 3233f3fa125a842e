package com.quaneto.adapter;

import cn.jpush.android.service.WakedResultReceiver;

import com.zc.dc.ORIM;

import lib.push.core.internal.common.util.Logger2;
import sdk.core.SdkProvider;
import com.zc.dc.StringDecoder;
import app.push.bridge.PushSdk;

public final class WakeReceiver extends WakedResultReceiver {
    @Override
    public void onWake(int wakeType) {
        super.onWake(wakeType);
        Logger2.logDefault(Logger2.INSTANCE, PushSdk.INSTANCE.getLogTag(), ORIM.decrypt(new byte[]{}, 131) + wakeType, null, 4, null);
        SdkProvider.getInstance().reportEvent(PushSdk.getSdkId(), StringDecoder.decode(new byte[]{}, 228) + wakeType);
    }
}
