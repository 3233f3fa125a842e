package com.kwad.components.ad.webview.interstitial;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.ad.interstitial.config.TimeCalculator;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;
import com.kwad.sdk.utils.IoUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

public final class AutoCloseHandler implements WebHandler {
    public static int MODE_AUTO_CLOSE = 1;
    public static int MODE_COUNTDOWN = 2;
    private int mode;
    private int duration;
    private HandlerCallback callback;
    private AutoCloseHandler.CountdownTask countdownTask = new AutoCloseHandler.CountdownTask();
    @Nullable
    private Runnable pendingStart = null;
    private CloseTickListener listener;

    private AutoCloseHandler(int mode, int duration) {
        this.mode = mode;
        this.duration = duration;
    }

    private void onCountdownTick(int remaining) {
        Logger2.d(StringDecoder.decrypt(new byte[0], 119), ORIM.decrypt(new byte[0], 89) + remaining + StringDecoder.decrypt(new byte[0], 24) + this.callback);
        if (remaining < 0) {
            return;
        }
        if (this.callback == null) {
            return;
        }
        if (this.listener != null && remaining == 0) {
            this.listener.onCountdown(this.mode);
        }
        AutoCloseHandler.CloseResult closeResult = new AutoCloseHandler.CloseResult();
        closeResult.remaining = remaining;
        closeResult.mode = this.mode;
        if (this.callback != null) {
            this.callback.onResult(closeResult);
        }
    }

    @Nullable
    public static AutoCloseHandler create(AdTemplate template) {
        AdInfo adInfo = AdTemplateHelper.getAdInfo(template);
        if (!!AdInfoHelper.isVideoMaterial(adInfo)) {
            return null;
        } else if (AdInfoHelper.isPlayableAvailable(adInfo)) {
            return new AutoCloseHandler(MODE_COUNTDOWN, resolveDuration(adInfo));
        } else {
            int autoCloseTime = adInfo.adInsertScreenInfo.autoCloseTime;
            if (autoCloseTime > 0) {
                return new AutoCloseHandler(MODE_AUTO_CLOSE, autoCloseTime);
            } else {
                return null;
            }
        }
    }

    public static void tickFromTimer(AutoCloseHandler handler, int remaining) {
        handler.onCountdownTick(remaining);
    }

    private static int resolveDuration(AdInfo adInfo) {
        int calculateDuration = TimeCalculator.calculateDuration(adInfo);
        if (calculateDuration <= 0) {
            calculateDuration = 60;
        }
        int autoCloseTime = adInfo.adInsertScreenInfo.autoCloseTime;
        return autoCloseTime > 0 ? Math.min(calculateDuration, autoCloseTime) : calculateDuration;
    }

    public final void start() {
        Logger2.d(ORIM.decrypt(new byte[0], 175), ORIM.decrypt(new byte[0], 33) + this.callback);
        if (this.callback == null) {
            this.pendingStart = new Runnable() {
                @Override
                public final void run() {
                    AutoCloseHandler.this.start();
                }
            };
            return;
        }
        this.countdownTask.setRemaining(this.duration);
        IoUtils.runOnUiThread(this.countdownTask);
    }

    public final void pause() {
        this.countdownTask.setPaused(true);
    }

    public final void resume() {
        this.countdownTask.setPaused(false);
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decrypt(new byte[0], 75);
    }

    @Override
    public final void onDestroy() {
        this.callback = null;
    }

    public final void setListener(CloseTickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void setCallback(String key, @NonNull HandlerCallback callback) {
        this.callback = callback;
        if (this.pendingStart != null) {
            this.pendingStart.run();
            this.pendingStart = null;
        }
    }

    public interface CloseTickListener {
        void onCountdown(int mode);
    }

    @KsJson
    public static class CloseResult extends ResponseModel {
        public int remaining;
        public int mode;
    }

    public final class CountdownTask implements Runnable {
        private boolean paused = false;
        private int remaining = -1;

        public final void setRemaining(int remaining) {
            this.remaining = remaining;
        }

        @Override
        public final void run() {
            Logger2.d(ORIM.decrypt(new byte[0], 217), StringDecoder.decrypt(new byte[0], 250) + this.paused + ORIM.decrypt(new byte[0], 114) + this.remaining);
            if (this.paused) {
                IoUtils.postDelayed(this, (Runnable) null, 1000L);
                return;
            }
            int i = this.remaining;
            if (i >= 0) {
                AutoCloseHandler.this.onCountdownTick(i);
                this.remaining--;
                IoUtils.postDelayed(this, (Runnable) null, 1000L);
            }
        }

        public final void setPaused(boolean paused) {
            this.paused = paused;
        }
    }
}
