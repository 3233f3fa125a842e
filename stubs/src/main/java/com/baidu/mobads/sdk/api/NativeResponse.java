// Stand-in for the Baidu Mobads SDK (an ad SDK, not rebuilt): loaded feed (native) ad: a plain ad with a title and no
// pictures or video; registered views report exposure, and a tap on one is a click.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeResponse extends PlainAd {
    public interface AdInteractionListener {
        default void onADExposed() {}
        default void onADExposureFailed(int code) {}
        default void onADStatusChanged() {}
        default void onAdClick() {}
        default void onAdUnionClick() {}
    }

    public interface AdShakeViewListener {
        void onDismiss();
    }

    private final String title;

    NativeResponse(String title) {
        this.title = title;
    }

    public String getTitle() { return title; }
    /**
     * Empty in this stub; the Baidu SDK gives the loaded ad's description text.
     */
    public String getDesc() { return ""; }
    public String getIconUrl() { return ""; }
    public String getImageUrl() { return ""; }
    public List<String> getMultiPicUrls() { return new ArrayList<>(); }
    public String getVideoUrl() { return ""; }
    public boolean isNeedDownloadApp() { return false; }

    public View renderShakeView(int width, int height, AdShakeViewListener listener) {
        return null;
    }

    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
        for (View view : clickViews) view.setOnClickListener(v -> listener.onAdClick());
        listener.onADExposed();
    }
}
