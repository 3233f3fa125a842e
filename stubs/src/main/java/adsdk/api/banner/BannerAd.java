// Stand-in for the appunion ad SDK (an ad SDK, not rebuilt): banner. Loading answers a plain banner view, shown at once; a tap is a click.
package adsdk.api.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class BannerAd {
    public interface Listener {
        void onBannerLoaded(View view);
        void onBannerShow();
        void onBannerClicked();
        void onBannerClose();
        void onBannerLoadFail(String message);
    }

    private final Context context;
    private String positionName = "";

    public BannerAd(Context context, String placementId) {
        this.context = context;
    }

    public void setPostionName(String name) { positionName = name; }

    public void loadAd(Listener listener) {
        View view = new View(context);
        view.setBackgroundColor(Color.rgb(0x7C, 0xB3, 0x42));
        view.setOnClickListener(v -> listener.onBannerClicked());
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            listener.onBannerLoaded(view);
            listener.onBannerShow();
        });
    }
}
