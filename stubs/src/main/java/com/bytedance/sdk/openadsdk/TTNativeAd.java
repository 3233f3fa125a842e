// Stand-in for the Pangle (CSJ) ad SDK's native (self-rendered) ad, not rebuilt: a plain ad with a title, description and
// button text, no images or logo; once its views are registered it is told as shown, and their clicks as clicks.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TTNativeAd extends PlainBidAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    protected final Context context;

    TTNativeAd(Context context) {
        this.context = context;
    }

    /**
     * The title, description and button text are fixed here, whereas the Pangle SDK returns the
     * served ad's own.
     */
    public String getTitle() { return "Ad"; }
    public String getDescription() { return "A plain ad"; }
    public String getButtonText() { return "Open"; }
    public TTImage getIcon() { return new TTImage(""); }
    public List<TTImage> getImageList() { return new ArrayList<>(); }
    /**
     * Always null in this stub, whereas the Pangle SDK returns the ad's logo bitmap.
     */
    public Bitmap getAdLogo() { return null; }

    /** 3: one large image. */
    public int getImageMode() { return 3; }

    public TTAdDislike getDislikeDialog(Activity activity) {
        return new TTAdDislike();
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(v, this));
        }
        for (View view : creativeViews) {
            if (!clickViews.contains(view)) view.setOnClickListener(v -> listener.onAdCreativeClick(v, this));
        }
        PlainAd.post(() -> listener.onAdShow(this));
    }

    public void registerViewForInteraction(ViewGroup container, View clickView, AdInteractionListener listener) {
        List<View> views = new ArrayList<>();
        views.add(clickView);
        registerViewForInteraction(container, views, views, listener);
    }

    public void destroy() {
    }
}
