// Stand-in for Tencent GDT (an ad SDK, not rebuilt): native express (template) ads. Loading answers the number
// of plain ad views asked for.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD extends LiteAbstractAD {
    public interface NativeExpressADListener {
        void onNoAD(AdError error);
        void onADLoaded(List<NativeExpressADView> list);
        void onRenderFail(NativeExpressADView view);
        void onRenderSuccess(NativeExpressADView view);
        void onADExposure(NativeExpressADView view);
        void onADClicked(NativeExpressADView view);
        void onADClosed(NativeExpressADView view);
        void onADLeftApplication(NativeExpressADView view);
    }

    private final Context context;
    private final ADSize size;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.size = size;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {}
    public void setMinVideoDuration(int seconds) {}
    public void setMaxVideoDuration(int seconds) {}

    /**
     * Always answers exactly count views (an empty list for zero) and never calls onNoAD, while
     * GDT may return fewer views or report no ad.
     */
    public void loadAD(int count) {
        MAIN.post(() -> {
            List<NativeExpressADView> views = new ArrayList<>();
            for (int i = 0; i < count; i++) views.add(new NativeExpressADView(context, size, listener));
            listener.onADLoaded(views);
        });
    }
}
