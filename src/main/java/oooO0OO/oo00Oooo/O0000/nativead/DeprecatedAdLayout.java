/*
 * Deprecated FrameLayout for a developer-defined native ad layout that records a close listener
 * and lets the background color of its root be set.
 */
package oooO0OO.oo00Oooo.O0000.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 描述：开发者可自定义的广告布局
 */
@Deprecated
public class DeprecatedAdLayout extends FrameLayout {
    private View containerView;
    private OnCloseClickListener closeListener;
    private AdViewBinder viewBinder;

    public DeprecatedAdLayout(Context context) {
        // No attribute set is passed, so XML attributes never reach this view through this
        // constructor.
        super(context, null);
        // The layout is its own container, so setRootViewBg colors this view.
        containerView = this;
    }

    public void renderView(NativeAdInfo adInfo, int layoutResource, int adType) {

    }

    public void setRootViewBg(int color) {
        containerView.setBackgroundColor(color);
    }

    public void closeAd() {

    }

    public AdViewBinder getViewBinder() {
        return viewBinder;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Deprecated
    public void setClickCloseListener(OnCloseClickListener listener) {
        closeListener = listener;
    }

    public interface OnCloseClickListener {
        void onClose();
    }
}
