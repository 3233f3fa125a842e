// Stand-in for the appunion ad SDK (an ad SDK, not rebuilt): the native ad loader. A load answers the number of plain ads
// asked for (see ApkInfo).
package adsdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class AdLoader {
    public interface NativeLoadCallback {
        void loadSuccess(List<ApkInfo> list);
        void loadFailed(String message);
    }

    public interface VideoEventListener {
        void onVideoLoaded();
        void onVideoLoadFailed(String message);
        void onVideoPlayStart();
        void onVideoPause();
        void onVideoPlayFinish();
        void onVideoPlayError(String message);
    }

    public interface InteractionListener {
        void onClick();
        void onShow();
        void onError();
    }

    public interface ClickCallback extends InteractionListener {
    }

    public interface DownloadCallback {
        void onDownloadStart(String url);
        void onDownloading(int progress, String url);
        void onDownloadFinish(String url);
        void onDownloadFailed(String message, String url);
        void onInstalled(String packageName, String url);
    }

    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String placementId;
    final List<ApkInfo> loaded = new ArrayList<>();

    public AdLoader(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void loadAd(int count, NativeLoadCallback callback) {
        MAIN.post(() -> {
            List<ApkInfo> list = new ArrayList<>();
            for (int i = 0; i < count; i++) list.add(new ApkInfo(placementId, "", "", "", null, ""));
            loaded.addAll(list);
            callback.loadSuccess(list);
        });
    }
}
