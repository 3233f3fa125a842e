/*
 * Made per activity and native ad, it turns the ad into views. showAd gives the host a media or
 * text view, builds the bottom bar kept for getBottomView, wires both to click reporting and
 * reports the show. closeAd reports the close once. Every report goes to the AdRequest the ad
 * returns from getAdParam.
 */
package lib.ads.display.nativead.render;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ad.manager.AdHost;
import ad.manager.AdRequest;
import oooO0OO.oo00Oooo.O0000.nativead.NativeAdInfo;

/**
 * Shows one native ad on a full page (com.quaneto.adapter.CountdownAdActivity): its media view (or its title and
 * description where it has none) goes to the host, and a bottom bar with its title and call to action; showing,
 * a tap and closing are told to the ad's request.
 */
public class AdDispatcher {
    private final Activity activity;
    private final NativeAdInfo ad;
    private View bottomView;
    private boolean closed;

    public AdDispatcher(Activity activity, NativeAdInfo ad) {
        this.activity = activity;
        this.ad = ad;
    }

    public void showAd(AdHost host) {
        // With no ad, nothing is built and getBottomView stays null.
        if (ad == null) {
            return;
        }
        View adView = ad.getMediaView();
        if (adView == null) {
            TextView text = new TextView(activity);
            text.setText(ad.getTitle() + "\n" + ad.getDescription());
            adView = text;
        }
        // A view can have only one parent, and adding one that already has a parent throws, so a
        // media view still attached elsewhere is detached first.
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        // Both the ad view and the action text report a tap to the same request; the title alone
        // does not.
        adView.setOnClickListener(v -> request().onAdClick());
        LinearLayout bottom = new LinearLayout(activity);
        TextView title = new TextView(activity);
        title.setText(ad.getTitle());
        TextView action = new TextView(activity);
        action.setText(ad.getButtonText());
        action.setOnClickListener(v -> request().onAdClick());
        bottom.addView(title);
        bottom.addView(action);
        // Kept only after a full showAd; before that, getBottomView returns null.
        bottomView = bottom;
        host.onAdViewReady(adView, ad.getCreativeType());
        // Reported only after the host has been given the view.
        request().onAdShow();
    }

    public View getBottomView() {
        return bottomView;
    }

    public void closeAd() {
        if (closed || ad == null) {
            return;
        }
        // Set before reporting, so repeated calls to closeAd report the close only once.
        closed = true;
        request().onAdClose();
    }

    private AdRequest request() {
        return ad.getAdParam();
    }
}
