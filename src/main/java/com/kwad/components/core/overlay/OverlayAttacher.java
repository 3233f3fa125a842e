/*
 * Places a full-size OverlayView over the current activity's content area and removes it again, at
 * most once per instance. attachTo finds the activity and its content container, adds the view,
 * registers a lifecycle listener and tells the listener it is attached. Detaching is reached
 * through dismiss or through destruction of the tracked activity; it notifies the listener,
 * removes the view and unregisters. A static window, when set, takes the place of the activity's
 * window when looking for the content container.
 */
package com.kwad.components.core.overlay;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.kwad.sdk.context.ContextHelper;
import com.kwad.sdk.core.lifecycle.ActivityCallbacks;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleAdapter;
import com.kwad.sdk.core.lifecycle.LifecycleListener;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.zc.dc.ORIM;

import java.lang.ref.WeakReference;

import com.zc.dc.StringDecoder;

public final class OverlayAttacher implements Dismissible {
    /**
     * Shared by all instances and held weakly so it never keeps a window alive; setWindow and
     * clearWindow manage it.
     */
    private static WeakReference<Window> windowRef;
    private final LifecycleListener<Activity> activityListener = new ActivityLifecycleAdapter() {
        @Override
        public final void onDestroyed(Activity activity) {
            onActivityDestroyed(activity);
        }

        @Override
        public final void onActivityDestroyed(Activity activity) {
            super.onActivityDestroyed(activity);
            ActivityCallbacks.getInstance().unregister(this);
            // It unregisters itself for any destroyed activity but detaches only when that
            // activity is the tracked one.
            if (activity.equals(OverlayAttacher.this.activityRef.get())) {
                OverlayAttacher.this.detachOverlay();
            }
        }
    };
    private WeakReference<Activity> activityRef;
    private ViewGroup container;
    private OverlayListener listener;
    private OverlayView overlayView;
    private boolean released;

    private void detachOverlay() {
        // The released flag makes detaching run once; later calls return at once, and the flag is
        // never reset.
        if (this.released) {
            return;
        }
        this.released = true;
        // Uses the listener stored by attachTo, which assigns it before any check can fail.
        this.listener.onDetached();
        ViewGroup viewGroup = this.container;
        if (viewGroup != null) {
            OverlayView overlayView = this.overlayView;
            if (overlayView != null) {
                viewGroup.removeView(overlayView);
            }
        }
        ActivityCallbacks.getInstance().unregister(this.activityListener);
    }

    public static void clearWindow() {
        WeakReference<Window> weakReference = windowRef;
        if (weakReference != null) {
            weakReference.clear();
        }
        windowRef = null;
    }

    @Override
    public final void dismiss() {
        detachOverlay();
    }

    public static void setWindow(Window window) {
        windowRef = new WeakReference<>(window);
    }

    public final boolean attachTo(AdTemplate adTemplate, OverlayListener overlayListener) {
        try {
            this.listener = overlayListener;
            Activity currentActivity = ActivityCallbacks.getInstance().getCurrentActivity();
            if (currentActivity == null || currentActivity.isFinishing()) {
                Logger2.d(ORIM.decrypt(new byte[0], 241), StringDecoder.decrypt(new byte[]{52, 52, 118, 109, 110, 78, 50, 78, 121, 65, 112, 69, 84, 66, 72, 47, 108, 55, 117, 52, 82, 113, 111, 83, 48, 100, 100, 114, 70, 74, 65, 54, 98, 112, 80, 55, 10}, 50) + currentActivity);
                return false;
            }
            // A window set through setWindow takes precedence over the activity's own window
            WeakReference<Window> weakReference = windowRef;
            View findViewById = (weakReference != null ? weakReference.get() : currentActivity.getWindow()).getDecorView().findViewById(android.R.id.content);
            if (!(findViewById instanceof ViewGroup)) {
                return false;
            }
            // Held weakly so the attacher does not keep a destroyed activity alive.
            this.activityRef = new WeakReference<>(currentActivity);
            Context wrapContextIfNeed = ContextHelper.wrapContextIfNeed(currentActivity);
            OverlayView overlayView = new OverlayView(wrapContextIfNeed, adTemplate, this);
            this.overlayView = overlayView;
            ActivityCallbacks.getInstance().register(this.activityListener);
            ViewGroup viewGroup = (ViewGroup) findViewById;
            this.container = viewGroup;
            // -1 for both sizes is MATCH_PARENT, so the overlay covers the whole content
            // container.
            viewGroup.addView(this.overlayView, new ViewGroup.LayoutParams(-1, -1));
            // The listener hears onAttached only after the view is in place; a throwable before
            // this point returns false without calling it.
            overlayListener.onAttached();
            return true;
        } catch (Throwable th) {
            Logger2.d(ORIM.decrypt(new byte[0], 141), ORIM.decrypt(new byte[0], 59) + th);
            Logger2.printStackTrace(th);
            return false;
        }
    }
}
