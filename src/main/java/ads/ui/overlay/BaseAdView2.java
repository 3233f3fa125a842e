/*
 * The abstract FrameLayout base for a native ad's view. The constructor stores the ad info and its
 * request, then calls initLayout. showAd stores the host and renders only if applyLayout agrees.
 * closeAd detaches the view and tells the request it closed, and every click tells the request it
 * was clicked.
 */
package ads.ui.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import ad.manager.AdHost;
import ad.manager.AdRequest;
import oooO0OO.oo00Oooo.O0000.nativead.AdViewBinder;
import oooO0OO.oo00Oooo.O0000.nativead.NativeAdInfo;

/**
 * The view of one loaded native ad: it lays itself out ({@link #initLayout}) from the ad's data, puts the ad's media
 * in place, is shown in a host and closed; a click on it is the ad's click, a close is its request's close.
 */
public abstract class BaseAdView2 extends FrameLayout implements View.OnClickListener {
    protected final NativeAdInfo adData;
    /** The ad's request (the views name it either way). */
    protected final AdRequest retryCount;
    protected final AdRequest tracker;
    /** The view's running animation. */
    protected android.animation.Animator animator;
    /** Binds the ad's views (built by {@link #initLayout}). */
    protected AdViewBinder.Builder listener;
    /** The ad's clickable views. */
    protected final List<View> views = new ArrayList<>();
    /** True once the ad's media is in place. */
    protected boolean closed;
    protected AdHost host;

    public BaseAdView2(Context context, AttributeSet attrs, int defStyleAttr, NativeAdInfo info) {
        super(context, attrs, defStyleAttr);
        adData = info;
        // Both request fields hold the same request, taken from the info. Null info leaves both
        // null, and close and click then notify nothing.
        retryCount = info == null ? null : info.getAdParam();
        tracker = retryCount;
        // Called from this constructor, before a subclass's field initializers have run, so
        // initLayout cannot rely on those fields yet.
        initLayout();
    }

    public abstract void initLayout();

    public abstract String getAdType();

    public void setImageViewParams(Bitmap bitmap) {
    }

    public void setMediaViewParams(View mediaView) {
    }

    public boolean isAdReady() {
        return adData != null;
    }

    public abstract void renderAd(AdHost host);

    public abstract void bindAd(AdHost host, String adType);

    public abstract void registerView(AdViewBinder binder);

    public abstract void setAdResources(AdHost host);

    /** Sizes the view for its host before it is shown; true when it can be shown. */
    public boolean applyLayout() {
        // The default always allows rendering; if an override returns false, showAd still stores
        // the host but does not render.
        return true;
    }

    public void showAd(AdHost host) {
        // The host is stored even when rendering is declined.
        this.host = host;
        if (applyLayout()) renderAd(host);
    }

    public void closeAd() {
        // Detaching is skipped when there is no ViewGroup parent, but the request is still told of
        // the close, on every call.
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        if (retryCount != null) retryCount.notifyClosed();
    }

    public void closeAd(int delayMs) {
        // Posted through the view's own message queue; the delay is in milliseconds.
        postDelayed(this::closeAd, delayMs);
    }

    @Override
    public void onClick(View v) {
        // The listener form calls the no-argument onClick, so subclasses override only that one.
        onClick();
    }

    /** A click on the ad. */
    public void onClick() {
        if (retryCount != null) retryCount.notifyClicked();
    }
}
