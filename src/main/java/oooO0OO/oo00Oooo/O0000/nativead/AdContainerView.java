/*
 * Deprecated FrameLayout meant to hold one native ad, exposing render, show and close entry points
 * and a close-listener hook; the ad info given to its constructor is not kept.
 */
package oooO0OO.oo00Oooo.O0000.nativead;

import android.content.Context;
import android.widget.FrameLayout;

import ad.manager.AdHost;
import ad.manager.AdRequest;

/**
 * Description:广告容器
 */
@Deprecated
public class AdContainerView  extends FrameLayout {

    @Deprecated
    public AdContainerView(Context context) {
        // Delegates with null ad info, which the two-argument constructor ignores anyway.
        this(context,null);
    }

    public AdContainerView(Context context, NativeAdInfo adInfo) {
        super(context);
    }

    // render view
    @Deprecated
    public void renderView(final NativeAdInfo adData, final boolean notifyReport, boolean isClickReport) {

    }

    public void showAd(AdRequest adRequest, AdHost adHostClient){

    }

    public void closeAd() {
        
    }

    private  OnCloseClickListener closeListener;

    @Deprecated
    public void setClickCloseListener(OnCloseClickListener listener) {
        this.closeListener = listener;
    }

    public interface OnCloseClickListener {
        void onClose();
    }
}
