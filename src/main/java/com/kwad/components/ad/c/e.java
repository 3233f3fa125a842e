/*
 * Ad video player view that starts, pauses or releases playback as the view is attached, detached
 * and scrolled in or out of sight. Attaching, or finishing a temporary detach, starts a handler
 * loop. Every 500 ms that loop checks the target view's visibility through bz.o, calls s() when it
 * is visible and sJ() when it is not. Detaching stops the loop and then either releases or pauses
 * the player. s() decides whether an idle player starts at once, based on flags, the play config,
 * the ad info and the network state, or shows a centered placeholder instead.
 */
package com.kwad.components.ad.c;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.an;
import com.kwad.sdk.utils.bz;
import com.kwad.sdk.utils.ca;
import com.zc.dc.ORIM;

import java.util.concurrent.atomic.AtomicBoolean;

import com.zc.dc.StringDecoder;

@SuppressLint("ViewConstructor")
public final class e extends com.kwad.components.core.video.a_2 implements ca.a {
    private final KsAdVideoPlayConfig mPlayConfig;
    /**
     * When true, the poll skips calling s() even for a visible view.
     */
    private boolean mPendingStart;
    private final ca mHandler = new ca(this);
    /**
     * True while no polling loop runs. startPolling and stopPolling flip it atomically, so
     * repeated attach or detach callbacks start or stop the loop only once.
     */
    private final AtomicBoolean mAttachedFlag = new AtomicBoolean(true);
    /**
     * Chooses what stopPolling does: release() when true, pause when false. No method in this
     * class assigns it, so stopping releases.
     */
    private boolean mReleaseOnDetach = true;
    /**
     * View whose visibility the poll checks, which is this view itself.
     */
    private View mTargetView = this;

    public e(Context context, AdTemplate adTemplate, @NonNull com.kwad.sdk.core.video.videoview.c videoView, KsAdVideoPlayConfig ksAdVideoPlayConfig) {
        super(context, adTemplate, videoView);
        mPlayConfig = ksAdVideoPlayConfig;
    }

    /**
     * Only the first call after a stop takes effect. For example, onAttachedToWindow followed by
     * onFinishTemporaryDetach sends one message 1, not two, so a single loop runs.
     */
    private void startPolling() {
        if (mAttachedFlag.getAndSet(false)) {
            com.kwad.sdk.core.d.c.i(ORIM.decrypt(new byte[]{}, 129), StringDecoder.decode(new byte[]{}, 25));
            mHandler.sendEmptyMessage(1);
        }
    }

    /**
     * Acts only when a loop is running. Removing all callbacks and messages drops the pending
     * delayed message, so the loop ends before the player is released or paused.
     */
    private void stopPolling() {
        if (!mAttachedFlag.getAndSet(true)) {
            com.kwad.sdk.core.d.c.i(StringDecoder.decode(new byte[]{}, 220), StringDecoder.decode(new byte[]{}, 149));
            mHandler.removeCallbacksAndMessages(null);
            if (mReleaseOnDetach) {
                release();
            } else {
                aId.pause();
            }
        }
    }

    /**
     * Checked in order. An explicit autoplay type in a KSAdVideoPlayConfigImpl wins: 1 means any
     * network, 2 means Wi-Fi only, 3 means never. Next comes the data-flow flag, used only when
     * its value is non-zero. Last come the ad info's own bY and bZ settings. A config of another
     * type goes straight to the ad info checks, and if none match, autoplay is off.
     */
    private boolean shouldAutoPlay() {
        if (mPlayConfig instanceof KSAdVideoPlayConfigImpl) {
            KSAdVideoPlayConfigImpl kSAdVideoPlayConfigImpl = (KSAdVideoPlayConfigImpl) mPlayConfig;
            if (kSAdVideoPlayConfigImpl.getVideoAutoPlayType() == 1) {
                return an.isNetworkConnected(mContext);
            }
            if (kSAdVideoPlayConfigImpl.getVideoAutoPlayType() == 2) {
                return an.isWifiConnected(mContext);
            }
            if (kSAdVideoPlayConfigImpl.getVideoAutoPlayType() == 3) {
                return false;
            }
            if (kSAdVideoPlayConfigImpl.getDataFlowAutoStartValue() != 0) {
                if (kSAdVideoPlayConfigImpl.isDataFlowAutoStart()) {
                    return an.isNetworkConnected(mContext);
                }
                return an.isWifiConnected(mContext);
            }
        }
        if (com.kwad.sdk.core.response.b.a.bY(mAdInfo)) {
            return an.isNetworkConnected(mContext);
        }
        if (com.kwad.sdk.core.response.b.a.bZ(mAdInfo)) {
            return an.isWifiConnected(mContext);
        }
        return false;
    }

    // Re-checks the view's visibility every 500 ms while attached
    @Override
    public final void a(Message message) {
        // While Ww is set, messages are dropped without reposting, so the loop ends.
        if (Ww) {
            return;
        }
        if (message.what == 1) {
            // A visible view calls s() on every tick. s() only acts when the player is idle,
            // paused or in the Jn state, so repeated calls leave a playing video alone.
            if (bz.o(mTargetView, 30)) {
                if (!mPendingStart) {
                    s();
                }
            } else {
                sJ();
            }
            // Reposted whether or not the view is visible, so the check repeats every 500 ms until
            // stopPolling removes it.
            mHandler.sendEmptyMessageDelayed(1, 500);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        com.kwad.sdk.core.d.c.i(ORIM.decrypt(new byte[]{}, 149), StringDecoder.decode(new byte[]{}, 19));
        startPolling();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        com.kwad.sdk.core.d.c.i(ORIM.decrypt(new byte[]{}, 121), StringDecoder.decode(new byte[]{}, 80));
        stopPolling();
    }

    @Override
    public final void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        com.kwad.sdk.core.d.c.i(StringDecoder.decode(new byte[]{}, 135), StringDecoder.decode(new byte[]{}, 58));
        startPolling();
    }

    @Override
    public final void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        com.kwad.sdk.core.d.c.i(StringDecoder.decode(new byte[]{}, 225), ORIM.decrypt(new byte[]{}, 43));
        stopPolling();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public final void s() {
        if (aId.isIdle()) {
            if (WL != null) {
                WL.onStart();
            }
            // Without a connection, sE() runs and start() is not called. The next visible poll
            // therefore enters this branch again if the player is still idle.
            if (!an.isNetworkConnected(mContext)) {
                sE();
                return;
            }
            sF();
            // Ww, autoplay and Wu each lead to sI() followed by start(). Ww is tested first, so
            // the autoplay rules are not consulted when it is set.
            if (Ww) {
                sI();
                aId.start();
                return;
            }
            if (shouldAutoPlay()) {
                sI();
                aId.start();
                return;
            }
            if (Wu) {
                sI();
                aId.start();
                return;
            }
            // Otherwise playback waits. nh gets a 60 by 60 pixel layout centered in its parent
            // (rule 13 is CENTER_IN_PARENT and -1 is TRUE), ni is hidden and sG() runs.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(60, 60);
            layoutParams.addRule(13, -1);
            ni.setVisibility(View.GONE);
            nh.setLayoutParams(layoutParams);
            sG();
            return;
        }
        // A paused player, or one in the Jn state, is restarted after sI(). Any other non-idle
        // state is left unchanged.
        if (aId.isPaused() || aId.Jn()) {
            sI();
            aId.restart();
        }
    }
}
