/*
 * Holds a loaded native ad's content, which subclasses fill through protected fields, and routes
 * view registration and clicks to callbacks the serving adapter sets. registerBinder goes to an
 * AdRegisterCallback, and registerContainer goes to an AdRegisterListener that is also an
 * AdRegisterCallback2; each call is skipped while its callback is missing. reportClick,
 * onViewClick and the listener bindView installs all end in one private click method that forwards
 * to the RegisterClickCallback. The ClickArea, ClickBinder and Binder enums only label the calling
 * view; no path branches on them.
 */
package oooO0OO.oo00Oooo.O0000.nativead;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ad.manager.AdRequest;

/** A loaded native ad: its texts and images, and the hooks that register its views with the serving SDK. */
public abstract class AdData {
    protected final Context context;
    protected final AdRequest mADParam;
    /**
     * The list is final and getImageList hands it out as is, so callers share and can change the
     * list that getImageUrl reads.
     */
    protected final List<String> mImageList = new ArrayList<>();
    protected HashMap extInfo;
    protected View mediaView;
    protected String mPackageName;
    protected String renderType;
    protected String mTitle;
    protected String mDesc;
    protected String mButtonText;
    protected String mIconUrl;
    protected Bitmap mLogoBitmap;
    protected Bitmap mBitmap;
    protected Object data;
    protected AdRegisterCallback mRegisterViewListener;
    protected RegisterClickCallback mRegisterViewClickListener;
    protected AdRegisterListener mRegisterListener;
    protected DownloadProgressListener mDownloadListener;
    protected MediaListener mMediaListener;

    /**
     * Only the context and request are set here; the other fields stay null and the image list
     * empty until a subclass fills them.
     */
    protected AdData(Context context, AdRequest adRequest) {
        this.context = context;
        this.mADParam = adRequest;
    }

    public AdRequest getRequest() {
        return mADParam;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDesc() {
        return mDesc;
    }

    /**
     * Returns the same value as getDesc, under a second name.
     */
    public String getDescription() {
        return getDesc();
    }

    public String getButtonText() {
        return mButtonText;
    }

    /**
     * Returns the same value as getButtonText.
     */
    public String getCallToAction() {
        return getButtonText();
    }

    public View getMediaView() {
        return mediaView;
    }

    public List<String> getImageList() {
        return mImageList;
    }

    /**
     * Gives the first entry or null; for example, images [a, b] give a, and an empty list gives
     * null.
     */
    public String getImageUrl() {
        return mImageList.isEmpty() ? null : mImageList.get(0);
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public String getCreativeType() {
        return renderType;
    }

    /**
     * Reads from the request on every call, so the ad needs a non-null request.
     */
    public int slotId() {
        return mADParam.getSlotId();
    }

    public String placement() {
        return mADParam.getPlacementId();
    }

    public void setDownloadProgressListener(DownloadProgressListener listener) {
        mDownloadListener = listener;
    }

    /** Registers the ad's views, laid out by a binder, with the serving SDK. */
    public void registerBinder(AdViewBinder binder, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
        if (mRegisterViewListener != null) {
            mRegisterViewListener.registerAd(binder, clickViews, layoutParams);
        }
    }

    /** Registers the ad's container and clickable views with the serving SDK. */
    public void registerContainer(ViewGroup container, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
        // The instanceof test also rejects null, so an unset listener is skipped without a
        // separate check.
        if (mRegisterListener instanceof AdRegisterCallback2) {
            ((AdRegisterCallback2) mRegisterListener).registerAd(container, clickViews, layoutParams);
        }
    }

    public void reportClick(ClickArea.Type area, View view) {
        click(view);
    }

    public void onViewClick(ClickBinder.ClickType type, View view) {
        click(view);
    }

    /**
     * Replaces any click listener the view had with one that forwards to click; a null view is
     * skipped.
     */
    public void bindView(Binder.Target target, View view) {
        if (view != null) {
            view.setOnClickListener(this::click);
        }
    }

    private void click(View view) {
        if (mRegisterViewClickListener != null) {
            mRegisterViewClickListener.onClick(view);
        }
    }

    public interface AdRegisterCallback {
        void registerAd(AdViewBinder binder, List<View> clickViews, FrameLayout.LayoutParams layoutParams);
    }

    public interface AdRegisterCallback2 extends AdRegisterListener {
        void registerAd(ViewGroup container, List<View> clickViews, FrameLayout.LayoutParams layoutParams);
    }

    /** Download progress of an app ad; the SDK adapters report through the form they know. */
    public interface DownloadProgressListener {
        /**
         * Every callback is an empty default, so a listener overrides only the forms its adapter
         * calls.
         */
        default void onProgress(int progress, String message) {
        }

        default void onPaused(int progress) {
        }

        default void onComplete() {
        }

        default void onFailed() {
        }

        /**
         * This is a separate overload; it does not call the no-argument onFailed.
         */
        default void onFailed(int code, String message) {
        }

        default void onProgress(int progress) {
        }

        default void onFinished() {
        }

        default void onDownloadStart() {
        }

        default void onDownloadProgress(int progress) {
        }

        default void onDownloadComplete(int status, String message) {
        }

        default void onDownloadFailed() {
        }

        default void onInstalled() {
        }
    }

    /**
     * Non-instantiable holder for the Type enum, as ClickBinder and Binder are for theirs.
     */
    public static final class ClickArea {
        public enum Type { layoutId, titleViewId, descViewId, iconViewId, mediaViewId, callToActionId }

        private ClickArea() {
        }
    }

    public static final class ClickBinder {
        public enum ClickType { layoutId, titleViewId, descViewId, feedbackViewId }

        private ClickBinder() {
        }
    }

    public static final class Binder {
        public enum Target { layoutId, titleViewId, descViewId }

        private Binder() {
        }
    }
}
