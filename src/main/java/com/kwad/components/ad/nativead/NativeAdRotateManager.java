/*
 * Singleton that shares one shake detector and one rotate detector across many native ad views.
 * Callers register a ProgressListener with its view through addViewListener, and a RotateListener
 * through addRotateListener. The first registration of each kind creates and starts its detector,
 * and later registrations reuse it. On a shake, only the registered view nearest the vertical
 * center of the screen receives the value; on a rotation, only the earliest-registered holder that
 * has a listener receives the result. Holders live in CopyOnWriteArrayLists, so removing entries
 * while iterating and firing callbacks during registration do not throw
 * ConcurrentModificationException.
 */
package com.kwad.components.ad.nativead;

import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.View;

import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.config.ConfigManager2;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.sensor.RotateCallback;
import com.kwad.sdk.core.sensor.RotateDetector;
import com.kwad.sdk.core.sensor.ShakeCallback;
import com.kwad.sdk.core.sensor.ShakeDetector;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.TaskRunnable;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.ViewUtils;
import com.kwad.sdk.view.layout.ViewLayoutUtils;
import com.zc.dc.ORIM;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import com.zc.dc.StringDecoder;

public final class NativeAdRotateManager {
    /**
     * Null until the first addViewListener call creates it; that call also sets screenHeight.
     */
    private ShakeDetector floatController;
    /**
     * Measured once, from the context of the first registered view, and used as the reference for
     * the screen center.
     */
    private int screenHeight;
    /**
     * Replaced by a fresh list when the shake detector is created, which happens before the first
     * view holder is added.
     */
    private CopyOnWriteArrayList<ProgressViewHolder> viewHolders = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<RotateCallbackHolder> rotateHolders = new CopyOnWriteArrayList<>();
    /**
     * Null until the first addRotateListener call; startRotate and stopRotate do nothing while it
     * is null.
     */
    private RotateDetector rotateController;

    public interface ProgressListener {
        void onProgress(double d);
    }

    public interface RotateListener {
        void onRotate(String str);
    }

    /**
     * Holder-class idiom: INSTANCE is created on the first getInstance call.
     */
    public static final class SingletonHolder {
        private static final NativeAdRotateManager INSTANCE = new NativeAdRotateManager();
    }

    // Notifies the visible view closest to the vertical center of the screen.
    private void dispatchProgress(double d) {
        CopyOnWriteArrayList<ProgressViewHolder> copyOnWriteArrayList = this.viewHolders;
        // The configured visible ratio becomes a whole percentage, for example 0.5 becomes 50,
        // which is the threshold passed to isViewVisible.
        int visiblePercent = (int) (ConfigManager2.getVisibleRatio() * 100.0f);
        if (copyOnWriteArrayList.isEmpty()) {
            return;
        }
        int minDistance = Integer.MAX_VALUE;
        ProgressViewHolder closestHolder = null;
        ProgressViewHolder tiedHolder = null;
        for (ProgressViewHolder next : copyOnWriteArrayList) {
            WeakReference<View> viewRef = ProgressViewHolder.getViewRef(next);
            // Views that have been garbage-collected, are off screen, or are below the visible
            // threshold are skipped.
            if (viewRef != null && viewRef.get() != null) {
                Rect rect = new Rect();
                if (viewRef.get().getGlobalVisibleRect(rect) && ViewUtils.isViewVisible(viewRef.get(), visiblePercent)) {
                    int center = this.screenHeight / 2;
                    // The distance is that of the nearer edge to the center. For example, with
                    // screenHeight 2000 the center is 1000; a view with top 900 and bottom 1400
                    // scores min(100, 400) = 100.
                    int min = Math.min(Math.abs(rect.top - center), Math.abs(rect.bottom - center));
                    // A strictly smaller distance takes the lead, and continue skips the tie check
                    // for that holder.
                    if (min < minDistance) {
                        closestHolder = next;
                        minDistance = min;
                        continue;
                    }
                    if (min == minDistance) {
                        tiedHolder = next;
                    }
                }
            }
        }
        if (closestHolder == null) {
            return;
        }
        // On a tie, the view whose top is lower on screen wins. For example, if the leader's top
        // is 400 and the tied view's top is 1600, then 400 < 1600, so the tied view is chosen.
        if (tiedHolder != null) {
            Rect rect4 = new Rect();
            ProgressViewHolder.getViewRef(closestHolder).get().getGlobalVisibleRect(rect4);
            Rect rect5 = new Rect();
            ProgressViewHolder.getViewRef(tiedHolder).get().getGlobalVisibleRect(rect5);
            if (rect4.top < rect5.top) {
                closestHolder = tiedHolder;
            }
        }
        ProgressViewHolder.getListener(closestHolder).onProgress(d);
    }

    private void initFloatController(float f, Context context) {
        this.floatController = new ShakeDetector(f);
        this.viewHolders = new CopyOnWriteArrayList<>();
        this.floatController.setShakeCallback(new ShakeCallback() {
            @Override
            public final void onShake(double d) {
                if (NativeAdRotateManager.this.viewHolders != null) {
                    NativeAdRotateManager.this.dispatchProgress(d);
                    // After each dispatched shake, a reset of the detector is scheduled 500 ms
                    // later.
                    IoUtils.runDelayed(new TaskRunnable() {
                        @Override
                        public final void doTask() {
                            Logger2.d(StringDecoder.decode(new byte[]{}, 110), ORIM.decrypt(new byte[]{}, 157));
                            NativeAdRotateManager.this.floatController.reset();
                        }
                    }, null, 500L);
                }
            }

            @Override
            public final void onFailure() {
            }
        });
        // The threshold is set again after the callback is attached, with the same value passed to
        // the constructor.
        this.floatController.setShakeThreshold(f);
        this.floatController.start(context);
    }

    private void initRotateController(AdMatrixInfo.RotateInfo rotateInfo, Context context) {
        RotateDetector rotateDetector = new RotateDetector(rotateInfo);
        this.rotateController = rotateDetector;
        rotateDetector.setCallback(new RotateCallback() {
            @Override
            public final void onResult(String str) {
                if (NativeAdRotateManager.this.rotateHolders == null) {
                    return;
                }
                // Only the first holder that has a listener is notified.
                Iterator it = NativeAdRotateManager.this.rotateHolders.iterator();
                while (it.hasNext()) {
                    RotateCallbackHolder rotateCallbackHolder = (RotateCallbackHolder) it.next();
                    if (rotateCallbackHolder != null && RotateCallbackHolder.getListener(rotateCallbackHolder) != null) {
                        // Because of the return, the earliest-registered remaining listener
                        // receives every rotation result.
                        RotateCallbackHolder.getListener(rotateCallbackHolder).onRotate(str);
                        return;
                    }
                }
            }

            @Override
            public final void onFailure() {
            }
        });
        this.rotateController.start(context);
    }

    public static NativeAdRotateManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The first call creates and starts the detector with this context. Later calls only replace
     * the rotate info, so the most recent info applies to every listener, and their contexts are
     * not used to start anything.
     */
    public final void addRotateListener(AdMatrixInfo.RotateInfo rotateInfo, Context context, RotateListener rotateListener) {
        if (this.rotateController == null) {
            initRotateController(rotateInfo, context);
        } else {
            this.rotateController.setRotateInfo(rotateInfo);
        }
        this.rotateHolders.add(new RotateCallbackHolder(rotateListener, context));
    }

    /**
     * A null view, or a view with no context, is ignored without a callback. The threshold f and
     * the screen height take effect only on the first call that creates the detector, and are
     * ignored afterwards.
     */
    public final void addViewListener(float f, View view, ProgressListener progressListener) {
        if (view == null || view.getContext() == null) {
            return;
        }
        if (this.floatController == null) {
            this.screenHeight = ViewLayoutUtils.getRealScreenHeight(view.getContext());
            initFloatController(f, view.getContext());
        }
        this.viewHolders.add(new ProgressViewHolder(progressListener, view));
    }

    /**
     * Removes every holder whose listener is the same instance (==), including duplicates. The
     * iterator works on a snapshot, so removing during the loop is allowed. The remaining count is
     * then logged.
     */
    public final void removeRotateListener(RotateListener rotateListener) {
        Iterator<RotateCallbackHolder> it = this.rotateHolders.iterator();
        while (it.hasNext()) {
            RotateCallbackHolder next = it.next();
            if (next != null && RotateCallbackHolder.getListener(next) == rotateListener) {
                this.rotateHolders.remove(next);
            }
        }
        Logger2.d(StringDecoder.decode(new byte[]{}, 129), StringDecoder.decode(new byte[]{}, 231) + this.rotateHolders.size());
    }

    /**
     * Matches by identity, as removeRotateListener does, and logs how many view holders remain.
     */
    public final void removeViewListener(ProgressListener progressListener) {
        Iterator<ProgressViewHolder> it = this.viewHolders.iterator();
        while (it.hasNext()) {
            ProgressViewHolder next = it.next();
            if (ProgressViewHolder.getListener(next) == progressListener) {
                this.viewHolders.remove(next);
            }
        }
        Logger2.d(StringDecoder.decode(new byte[]{}, 120), ORIM.decrypt(new byte[]{}, 90) + this.viewHolders.size());
    }

    /**
     * Does nothing before any rotate listener has been added, and reports any Throwable instead of
     * throwing it.
     */
    public final void startRotate(Context context) {
        try {
            if (this.rotateController == null) {
                return;
            }
            this.rotateController.start(context);
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * Mirrors startRotate: does nothing while no detector exists, and reports any Throwable
     * instead of throwing it.
     */
    public final void stopRotate(Context context) {
        try {
            if (this.rotateController == null) {
                return;
            }
            this.rotateController.stop(context);
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * Returns true at most once per 500 ms window shared by all callers. For example, calls at
     * 1000, 1300 and 1600 ms return true, false, true, because 1600 − 1000 = 600 > 500 while 300
     * is not.
     */
    public static synchronized boolean tryAcquireThrottle() {
        synchronized (NativeAdRotateManager.class) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            if (elapsedRealtime - lastTriggerTime > 500) {
                lastTriggerTime = elapsedRealtime;
                return true;
            }
            return false;
        }
    }

    /**
     * Time of the last successful acquisition, on the elapsedRealtime clock.
     */
    private static long lastTriggerTime = 0;

    /**
     * Holds its view weakly so that registration does not keep the view alive, while the listener
     * is held strongly.
     */
    public static final class ProgressViewHolder {
        private final WeakReference<View> viewRef;
        private final ProgressListener listener;

        public ProgressViewHolder(ProgressListener progressListener, View view) {
            this.viewRef = new WeakReference<>(view);
            this.listener = progressListener;
        }

        public static WeakReference<View> getViewRef(ProgressViewHolder progressViewHolder) {
            return progressViewHolder.viewRef;
        }

        public static ProgressListener getListener(ProgressViewHolder progressViewHolder) {
            return progressViewHolder.listener;
        }
    }

    /**
     * Pairs a rotate listener with the context it was registered under; only the listener is read
     * in this class.
     */
    public static final class RotateCallbackHolder {
        private Context mContext;
        private RotateListener listener;

        public RotateCallbackHolder(RotateListener rotateListener, Context context) {
            this.listener = rotateListener;
            this.mContext = context;
        }

        public static RotateListener getListener(RotateCallbackHolder rotateCallbackHolder) {
            return rotateCallbackHolder.listener;
        }
    }
}
