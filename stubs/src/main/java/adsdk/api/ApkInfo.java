// Stand-in for the appunion ad SDK (an ad SDK, not rebuilt): one native ad: its texts, icon and picture urls, the app it
// offers and its media view. Registered views report a show, and a tap on one is a click.
package adsdk.api;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.qapp.appunion.sdk.newapi.MediaView;

import java.util.ArrayList;
import java.util.List;

public class ApkInfo {
    private final String title;
    private final String desc;
    private final String iconUrl;
    private final String apkUrl;
    private final MediaView mediaView;
    private final String renderType;
    private String positionName = "";
    private AdLoader.VideoEventListener videoListener;
    private AdLoader.DownloadCallback downloadCallback;
    private boolean destroyed;

    public ApkInfo(String title, String desc, String iconUrl, String apkUrl, MediaView mediaView, String renderType) {
        this.title = title;
        this.desc = desc;
        this.iconUrl = iconUrl;
        this.apkUrl = apkUrl;
        this.mediaView = mediaView;
        this.renderType = renderType;
    }

    public String getTittle() { return title; }
    public String getDesc() { return desc; }
    public String getIconUrl() { return iconUrl; }
    public String getApkUrl() { return apkUrl; }
    public String getButtonDesc() { return ""; }
    public Bitmap getLogo() { return null; }
    public List<String> getImgList() { return new ArrayList<>(); }
    public MediaView getMediaView() { return mediaView; }
    public String getRenderType() { return renderType; }
    /** 1: an app to download. */
    public int getType() { return apkUrl.isEmpty() ? 0 : 1; }
    public void setPostionName(String name) { positionName = name; }
    public boolean isDestroyed() { return destroyed; }

    /** The video listener is told at once whether the ad's video is there (the plain ads have none). */
    public void setVideoListener(AdLoader.VideoEventListener listener) {
        videoListener = listener;
        if (mediaView == null) listener.onVideoLoadFailed("no video");
        else listener.onVideoLoaded();
    }

    public void setDownLoadListener(AdLoader.DownloadCallback callback) { downloadCallback = callback; }

    /** Starts the offered app's download: the plain SDK downloads nothing and says so. */
    public void downApk() {
        if (downloadCallback == null) return;
        downloadCallback.onDownloadStart(apkUrl);
        downloadCallback.onDownloadFailed("no download", apkUrl);
    }

    public void registerView(ViewGroup container, AdLoader.InteractionListener listener) {
        registerView(container, null, listener);
    }

    public void registerView(ViewGroup container, List<View> clickViews, AdLoader.InteractionListener listener) {
        List<View> views = clickViews == null || clickViews.isEmpty() ? java.util.Collections.singletonList(container) : clickViews;
        for (View view : views) view.setOnClickListener(v -> listener.onClick());
        listener.onShow();
    }

    public void destroyAd(boolean all) { destroyed = true; }
}
