// Stand-in for Tencent GDT (an ad SDK, not rebuilt): native (self-rendered) ads: loading answers the number of
// plain ads asked for.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAD extends LiteAbstractAD {
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.listener = listener;
    }

    /**
     * Always answers exactly count ads and never calls onNoAD, while GDT may return fewer.
     */
    public void loadData(int count) {
        MAIN.post(() -> {
            List<NativeUnifiedADData> list = new ArrayList<>();
            for (int i = 0; i < count; i++) list.add(new NativeUnifiedADData());
            listener.onADLoaded(list);
        });
    }
}
