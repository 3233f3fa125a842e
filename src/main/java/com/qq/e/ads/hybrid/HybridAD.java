/*
 * Wraps a hybrid ad delegate that the factory builds from the stored setting and listener, and
 * forwards loadUrl calls to it. The constructor starts loading, and onAdCreated and onError both
 * release loadLatch. A loadUrl call made before that point waits on a background thread for up to
 * thirty seconds, then either forwards the URL or logs and reports error 2001.
 */
package com.qq.e.ads.hybrid;

import android.content.Context;

import com.qq.e.ads.AbstractAD;
import com.qq.e.comm.pi.HADI;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.AdErrorConvertor;
import com.qq.e.comm.util.GDTLogger;
import com.zc.dc.ORIM;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import com.zc.dc.StringDecoder;

public class HybridAD extends AbstractAD<HADI> implements HADI{

    public HybridADSetting setting;
    public HybridADListener listener;
    /**
     * Count of one, so whichever of onAdCreated or onError comes first opens it, and later
     * countDown calls change nothing.
     */
    public CountDownLatch loadLatch = new CountDownLatch(1);

    public HybridAD(Context context, HybridADSetting setting, HybridADListener listener) {
        this.setting = setting;
        this.listener = listener;
        loadAd(context, ORIM.decrypt(new byte[]{},209));
    }

    @Override
    public void loadUrl(final String url) {
        if (!isReady()) {
            return;
        }
        if (markStarted()) {
            if (adObject != null) {
                adObject.loadUrl(url);
            } else {
                logError(ORIM.decrypt(new byte[]{},161));
            }
            return;
        }
        // Not initialised yet: wait up to 30 seconds for the delegate in the background
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // The timeout result is ignored, so after thirty seconds the check below
                    // decides alone.
                    loadLatch.await(30, TimeUnit.SECONDS);
                    if (markStarted() && adObject != null) {
                        adObject.loadUrl(url);
                    } else {
                        GDTLogger.e(StringDecoder.decode(new byte[]{},161));
                        notifyError(2001);
                    }
                } catch (InterruptedException e) {
                    GDTLogger.e(ORIM.decrypt(new byte[]{},250));
                    notifyError(2001);
                }
            }
        }).start();
    }

    @Override
    public HADI createAd(Context context, POFactory poFactory, String s, String s1, String s2) {
        // The three string arguments are not used here.
        return poFactory.getHybridAD(setting, listener);
    }

    @Override
    public void onAdCreated(HADI o) {
        loadLatch.countDown();
    }

    @Override
    public void onError(int i) {
        if (listener != null) {
            listener.onError(AdErrorConvertor.formatErrorCode(i));
        }
        // Releasing on error as well lets a waiting loadUrl thread finish at once instead of
        // sitting out the full timeout.
        loadLatch.countDown();
    }
}
