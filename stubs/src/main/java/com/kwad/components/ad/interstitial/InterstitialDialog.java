package com.kwad.components.ad.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;

// Stand-in for the Kuaishou ad SDK's interstitial dialog: the dialog an interstitial page shows in, timing
// how long it has shown.
public class InterstitialDialog extends Dialog {
    private final TimerHelper timerHelper = new TimerHelper();

    public InterstitialDialog(Activity activity) {
        super(activity);
    }

    @Override
    public void show() {
        super.show();
        timerHelper.start();
    }

    public TimerHelper getTimerHelper() {
        return timerHelper;
    }

    /** How long (ms) the dialog has shown. */
    public static final class TimerHelper {
        private long start;

        void start() {
            start = SystemClock.elapsedRealtime();
        }

        public long getTime() {
            return start == 0 ? 0 : SystemClock.elapsedRealtime() - start;
        }
    }
}
