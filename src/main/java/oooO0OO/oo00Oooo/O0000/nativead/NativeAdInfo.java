/*
 * Holds one native ad's content on top of AdData, which owns the underlying fields and
 * registerContainer: title, description, button text, icon and image URLs, bitmaps, media view and
 * package name. The serving side fills it through setters. Ad views read it through getters,
 * several of them aliases over one field, and through a string extras map. A laid-out container
 * and its clickable views are registered through registerView or attachToLayout, both ending in
 * registerContainer.
 */
package oooO0OO.oo00Oooo.O0000.nativead;

import android.widget.FrameLayout;
import android.view.ViewGroup;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import java.util.HashMap;
import java.util.List;

import ad.manager.AdRequest;

public class NativeAdInfo extends AdData {
    public NativeAdInfo(Context context, AdRequest adRequest) {
        super(context, adRequest);
    }

    public AdRequest getAdParam() {
        return mADParam;
    }

    public void setExtInfo(HashMap extInfo) {
        this.extInfo = extInfo;
    }

    @Override
    public View getMediaView() {
        return mediaView;
    }

    public void setPackageName(String packageName) {
        mPackageName = packageName;
    }

    public void setRenderType(String renderType) {
        this.renderType = renderType;
    }

    public HashMap getExtInfo() {
        return extInfo;
    }

    /**
     * Writes the same field as setRegisterCallback(AdRegisterCallback); whichever is called last
     * wins.
     */
    public void setRegisterViewListener(AdRegisterCallback registerViewListener) {
        mRegisterViewListener = registerViewListener;
    }

    public void setLogoBitmap(Bitmap logoBitmap) {
        mLogoBitmap = logoBitmap;
    }

    public void setRegisterViewClickListener(RegisterClickCallback registerViewClickListener) {
        mRegisterViewClickListener = registerViewClickListener;
    }

    /**
     * Appends, so repeated calls keep earlier URLs, duplicates included; addImages appends the
     * same way.
     */
    public void addImage(String imageUrl) {
        mImageList.add(imageUrl);
    }

    public void addImages(List<String> list) {
        mImageList.addAll(list);
    }

    public void setButtonText(String buttonText) {
        mButtonText = buttonText;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public DownloadProgressListener getDownloadListener() {
        return mDownloadListener;
    }

    public void setIconUrl(String iconUrl) {
        mIconUrl = iconUrl;
    }

    public void setRegisterListener(AdRegisterListener registerListener) {
        mRegisterListener = registerListener;
    }

    public void setMediaView(View meidaView) {
        mediaView = meidaView;
    }

    public void setDesc(String desc) {
        mDesc = desc;
    }

    @Override
    public String getButtonText() {
        return mButtonText;
    }

    @Override
    public String getDesc() {
        return mDesc;
    }

    public Object getData() {
        return data;
    }

    public MediaListener getMediaListener() {
        return mMediaListener;
    }

    /**
     * Returns the same listener as getMediaListener; there is no separate video listener field.
     */
    public MediaListener getVideoListener() {
        return mMediaListener;
    }

    /** Follows a click to where it leads (the serving SDK's click tracking); none is set here. */
    public interface Tracker {
        boolean isDeepLink();

        void track(String event, String target);

        void flush();
    }

    public Tracker getTracker() {
        return null;
    }

    /** Which SDK served the ad. */
    public void setSource(String source) {
        // extras is keyed by "source", so each call overwrites the previous source.
        extras.put("source", source);
    }

    public void setRegisterCallback(AdRegisterCallback callback) {
        mRegisterViewListener = callback;
    }

    public void registerView(ViewGroup container, List<View> clickViews, FrameLayout.LayoutParams params) {
        registerContainer(container, clickViews, params);
    }

    public void setData(Object data) {
        this.data = data;
    }

    // ---- what the ad views read; values the serving SDK did not give are empty ----
    private final HashMap<String, String> extras = new HashMap<>();
    /**
     * Set only by setAdView; null until then.
     */
    private View adView;

    /** The ad's own data record (this ad), with its extras. */
    public NativeAdInfo getAdData() {
        return this;
    }

    /**
     * Returns the map itself, not a copy, so entries a caller puts in change this ad's extras.
     */
    public HashMap<String, String> getExtras() {
        return extras;
    }

    public View getAdView() {
        return adView;
    }

    public void setAdView(View adView) {
        this.adView = adView;
    }

    /**
     * Overload of setRegisterCallback that fills mRegisterListener, the field setRegisterListener
     * also writes.
     */
    public void setRegisterCallback(AdRegisterCallback2 callback) {
        mRegisterListener = callback;
    }

    /** Registers a laid-out container and its clickable views with the serving SDK. */
    public void attachToLayout(ViewGroup container, List<View> clickViews, ViewGroup.LayoutParams params) {
        // Only FrameLayout.LayoutParams pass through; any other kind, e.g. a
        // LinearLayout.LayoutParams, arrives as null, as does null itself.
        registerContainer(container, clickViews,
                params instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) params : null);
    }

    /**
     * Returns the backing list itself, holding every URL added by addImage and addImages.
     */
    public List<String> getImageUrls() {
        return mImageList;
    }

    public String getDefaultImageUrl() {
        return getImageUrl();
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    /**
     * getImageView, getMediaBitmap and getCoverImage all return the same mBitmap.
     */
    public Bitmap getImageView() {
        return mBitmap;
    }

    public Bitmap getMediaBitmap() {
        return mBitmap;
    }

    public Bitmap getCoverImage() {
        return mBitmap;
    }

    public Bitmap getLogoBitmap() {
        return mLogoBitmap;
    }

    public Bitmap getIconBitmap() {
        // Always null; the icon is reached only through getIconUrl.
        return null;
    }

    public String getLogoText() {
        return "";
    }

    /**
     * getHeadline, getSubtitle and getPublisher read the title, description and package name
     * fields.
     */
    public String getHeadline() {
        return mTitle;
    }

    public String getSubtitle() {
        return mDesc;
    }

    public String getRating() {
        return "";
    }

    public String getPublisher() {
        return mPackageName;
    }

    public String getVersion() {
        return "";
    }

    public String getPrivacyLink() {
        return "";
    }
}
