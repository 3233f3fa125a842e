/*
 * Builds and shows a native ad inside an overlay view, taking its assets from the adData and
 * retryCount state held by the parent class. Construction calls setAdResources when the ad is
 * ready, which picks a media view, a ready image view or a remote image, in that order, and sets
 * closed once one is in place. For a remote image the load callback itself registers the views and
 * calls bindAd; for the other two, renderAd later does the same once closed is true. bindAd does
 * the request bookkeeping on retryCount, then hands the view to the given host or to the shared
 * OverlayAdManager.
 */
package ads.ui.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pineapple.weather.R;
import com.zc.dc.ORIM;

import java.util.List;

import ad.manager.AdHost;
import ad.manager.AdRequest;
import ad.manager.AdRequest.AdCallbackType;
import ad.manager.OverlayAdManager;
import oooO0OO.oo00Oooo.O0000.nativead.AdData;
import oooO0OO.oo00Oooo.O0000.nativead.AdData.DownloadProgressListener;
import oooO0OO.oo00Oooo.O0000.nativead.AdViewBinder;
import oooO0OO.oo00Oooo.O0000.nativead.NativeAdInfo;
import app.ui.toast.DensityUtil;
import app.imageloader.cache.BitmapCache;
import app.imageloader.cache.BitmapCache.LoadCallback;
import app.asset.loader.AppLog2;
import com.zc.dc.StringDecoder;

public abstract class BaseAdView extends BaseAdView2 {
    public BaseAdView(@NonNull Context context, NativeAdInfo info) {
        this(context, null, info);
    }

    public BaseAdView(@NonNull Context context, @Nullable AttributeSet attrs, NativeAdInfo info) {
        this(context, attrs, 0, info);
    }

    public BaseAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, NativeAdInfo info) {
        super(context, attrs, defStyleAttr, info);
        // A null host here means any bindAd reached from this call attaches through
        // OverlayAdManager instead of a caller's host.
        if (this.isAdReady()) {
            this.setAdResources(null);
        }

    }

    /**
     * Returns the first non-empty URL in the ad's image list, for example "b" from ["", "b"], and
     * falls back to the default image URL when the list is null, empty or holds only empty
     * strings.
     */
    public String getImageUrl() {
        List<String> urlList;
        if (this.adData != null) {
            urlList = this.adData.getImageUrls();
            if (urlList != null && urlList.size() > 0) {
                for (String url : urlList) {
                    if (!TextUtils.isEmpty(url)) {
                        return url;
                    }
                }
            }

            return this.adData.getDefaultImageUrl();
        } else {
            return null;
        }
    }

    @Override
    public void renderAd(AdHost host) {
        // Nothing happens until closed is true, that is until setAdResources has placed a media
        // view, an image view or a loaded bitmap. Views are registered before binding so the ad is
        // wired to its binder by the time it is attached.
        if (this.closed) {
            if (this.listener != null) {
                this.registerView(this.listener.build());
            }

            this.bindAd(host, this.getAdType());
        }

    }

    /**
     * Without a bitmap the view shows a solid background colour instead of staying blank.
     */
    public ImageView createImageView(Context context, Bitmap src) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setTag(ORIM.decrypt(new byte[]{}, 70));
        if (src != null) {
            imageView.setImageBitmap(src);
        } else {
            imageView.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 63)));
        }

        return imageView;
    }

    public int getShowDuration(AdRequest retryCount) {
        int ret = retryCount.getIntConfig(ORIM.decrypt(new byte[]{}, 234));
        // Negative means not configured; fall back to 1000
        return ret < 0 ? 1000 : ret;
    }

    public void loadImage(String imageUrl, LoadCallback callback) {
        BitmapCache.instance().load(this.getContext(), imageUrl, callback);
    }

    @Override
    public void bindAd(AdHost host, String adType) {
        // With a null retryCount the request bookkeeping is skipped and only the attach step runs.
        if (this.retryCount != null) {
            this.retryCount.resetState();
            this.retryCount.markRequested();
            // An index of -1 takes the other branch and reports a show-callback error for this
            // request instead.
            if (this.retryCount.getAdIndex() != -1) {
                // Advance only when none of the configured values match
                if (!StringDecoder.decode(new byte[]{}, 141).equalsIgnoreCase(this.retryCount.getConfigValue(StringDecoder.decode(new byte[]{}, 159))) && !ORIM.decrypt(new byte[]{}, 42).equalsIgnoreCase(this.retryCount.getConfigValue(StringDecoder.decode(new byte[]{}, 189))) && !StringDecoder.decode(new byte[]{}, 42).equalsIgnoreCase(this.retryCount.getConfigValue(StringDecoder.decode(new byte[]{}, 84))) && !ORIM.decrypt(new byte[]{}, 174).equalsIgnoreCase(this.retryCount.getConfigValue(ORIM.decrypt(new byte[]{}, 130))) && !StringDecoder.decode(new byte[]{}, 146).equalsIgnoreCase(this.retryCount.getConfigValue(ORIM.decrypt(new byte[]{}, 106)))) {
                    this.retryCount.advanceRetry();
                }
            } else {
                AdRequest.reportCallbackError(this.retryCount.getConfigValue(StringDecoder.decode(new byte[]{}, 8)), AdCallbackType.CALLBACK_SHOW, this.retryCount.getRequestId());
            }
        }

        // Any exception from attaching is logged and swallowed, so the caller never sees an attach
        // failure.
        try {
            if (host != null) {
                host.attachAd(this, adType);
            } else {
                OverlayAdManager.getManager().attachView(this, adType);
            }
        } catch (Exception e) {
            AppLog2.debugWithThrowable(StringDecoder.decode(new byte[]{}, 110), StringDecoder.decode(new byte[]{}, 60), e);
        }

    }

    @Override
    public void registerView(AdViewBinder binder) {
        // The two steps sit in separate try blocks so a failure in registration, including a
        // failed cast of the root's layout params to FrameLayout.LayoutParams, still lets the
        // layout step run.
        try {
            this.adData.registerBinder(binder, this.views, (FrameLayout.LayoutParams)binder.getRootView().getLayoutParams());
        } catch (Exception e) {
            AppLog2.debugWithThrowable(StringDecoder.decode(new byte[]{}, 242), StringDecoder.decode(new byte[]{}, 226), e);
        }

        try {
            this.adData.attachToLayout((ViewGroup)binder.getRootView(), this.views, binder.getRootView().getLayoutParams());
        } catch (Exception e) {
            AppLog2.debugWithThrowable(StringDecoder.decode(new byte[]{}, 42), ORIM.decrypt(new byte[]{}, 111), e);
        }

    }

    @Override
    public void setAdResources(final AdHost host) {
        View mediaView = this.adData.getMediaView();
        if (mediaView != null) {
            // A View can have only one parent, so it is detached from any earlier container before
            // setMediaViewParams places it again.
            if (mediaView.getParent() != null) {
                ((ViewGroup)mediaView.getParent()).removeView(mediaView);
            }

            // On this path and the image-view path nothing is bound here; renderAd performs the
            // registration and binding later because closed is now true.
            this.closed = true;
            this.setMediaViewParams(mediaView);
        } else {
            String imageUrl = this.getImageUrl();
            if (this.adData.getImageView() != null) {
                this.closed = true;
                this.setImageViewParams(this.adData.getImageView());
            } else if (TextUtils.isEmpty(imageUrl)) {
                if (this.retryCount.getAdIndex() != -1) {
                    this.retryCount.reportError(StringDecoder.decode(new byte[]{}, 83), StringDecoder.decode(new byte[]{}, 175), "", "");
                } else {
                    AdRequest.reportCallbackError(this.retryCount.getConfigValue(StringDecoder.decode(new byte[]{}, 255)), AdCallbackType.CALLBACK_LOAD, this.retryCount.getRequestId());
                }

            } else {
                // The load is asynchronous; the host is captured so the callback can bind to the
                // same target once the bitmap arrives.
                this.loadImage(imageUrl, new LoadCallback() {
                    @Override
                    public void onLoadSuccess(String url, Bitmap source) {
                        if (BaseAdView.this.retryCount == null) {
                            AppLog2.debugMessage(StringDecoder.decode(new byte[]{}, 41), StringDecoder.decode(new byte[]{}, 152));
                        } else if (source == null) {
                            BaseAdView.this.retryCount.reportError(ORIM.decrypt(new byte[]{}, 213), ORIM.decrypt(new byte[]{}, 43), "", "");
                        } else if (source.isRecycled()) {
                            BaseAdView.this.retryCount.reportError(ORIM.decrypt(new byte[]{}, 237), ORIM.decrypt(new byte[]{}, 142), "", "");
                        } else {
                            // The loaded bitmap is also kept as the logo bitmap, which setGGLogo
                            // later scales for the logo image.
                            BaseAdView.this.adData.setLogoBitmap(source);
                            BaseAdView.this.closed = true;
                            BaseAdView.this.setImageViewParams(source);
                            if (BaseAdView.this.listener != null) {
                                BaseAdView.this.registerView(BaseAdView.this.listener.build());
                            }

                            // Unlike the media-view path, this path binds straight away, since the
                            // bitmap arrives after construction and no later render call is
                            // guaranteed.
                            BaseAdView.this.bindAd(host, BaseAdView.this.getAdType());
                        }
                    }

                    @Override
                    public void onLoadFail(String url, String msg) {
                        if (BaseAdView.this.retryCount == null) {
                            AppLog2.debugMessage(ORIM.decrypt(new byte[]{}, 154), StringDecoder.decode(new byte[]{}, 167));
                        } else if (BaseAdView.this.retryCount.getAdIndex() != -1) {
                            BaseAdView.this.retryCount.reportError(ORIM.decrypt(new byte[]{}, 160), msg, "", "");
                        } else {
                            AdRequest.reportCallbackError(BaseAdView.this.retryCount.getConfigValue(StringDecoder.decode(new byte[]{}, 181)), AdCallbackType.CALLBACK_LOAD, BaseAdView.this.retryCount.getRequestId());
                        }
                    }
                });
            }
        }
    }

    /**
     * A null button is accepted; every callback then does nothing.
     */
    public void setDownloadListener(TextView button) {
        this.adData.setDownloadProgressListener(new DownloadProgressListener() {
            @Override
            public void onDownloadProgress(int progress) {
                if (button != null) {
                    // The progress value is placed between a fixed prefix and a fixed suffix on
                    // each update.
                    button.setText(ORIM.decrypt(new byte[]{}, 97) + progress + StringDecoder.decode(new byte[]{}, 102));
                }

            }

            @Override
            public void onDownloadStart() {
                if (button != null) {
                    button.setText(StringDecoder.decode(new byte[]{}, 185));
                }

            }

            @Override
            public void onDownloadComplete(int status, String variant) {
                // On completion the button goes back to the ad's own text, but keeps the last
                // download text when the ad has none.
                if (button != null && !TextUtils.isEmpty(BaseAdView.this.adData.getButtonText())) {
                    button.setText(BaseAdView.this.adData.getButtonText());
                }

            }

            @Override
            public void onDownloadFailed() {
                if (button != null) {
                    button.setText(StringDecoder.decode(new byte[]{}, 12));
                }

            }
        });
    }

    public void setGGLogo(LinearLayout container) {
        // The whole logo row is skipped when the adapter name, lower-cased, contains a certain
        // fragment; a null retryCount does not skip it.
        if (this.retryCount == null || !this.retryCount.getAdapterName().toLowerCase().contains(ORIM.decrypt(new byte[]{}, 82))) {
            if (this.adData != null) {
                if (!TextUtils.isEmpty(this.adData.getLogoText())) {
                    // The text label is optional and comes before the image, so the row reads
                    // label then logo.
                    TextView ggView = new TextView(this.getContext());
                    ggView.setId(R.id.n44);
                    ggView.setBackgroundColor(Color.parseColor(ORIM.decrypt(new byte[]{}, 31)));
                    ggView.setText(this.adData.getLogoText());
                    ggView.setPadding(DensityUtil.dpToPx(this.getContext(), 5.0F), 0, DensityUtil.dpToPx(this.getContext(), 5.0F), 0);
                    // Gravity 17 is Gravity.CENTER, and text colour -1 is opaque white.
                    ggView.setGravity(17);
                    ggView.setTextColor(-1);
                    ggView.setTextSize(10.0F);
                    ggView.setText(this.adData.getLogoText());
                    // -2 is WRAP_CONTENT in both directions.
                    container.addView(ggView, new LinearLayout.LayoutParams(-2, -2));
                }

                int height = DensityUtil.dpToPx(this.getContext(), 15.0F);
                int width;
                ImageView imageView = new ImageView(this.getContext());
                // The logo image always uses a fixed 15dp height; only its width changes.
                if (this.adData.getLogoBitmap() != null) {
                    // Keep the logo's aspect ratio at the fixed height
                    width = this.adData.getLogoBitmap().getWidth() * height / this.adData.getLogoBitmap().getHeight();
                    imageView.setImageBitmap(this.adData.getLogoBitmap());
                } else {
                    // Without a logo bitmap a bundled drawable is shown at a fixed 30dp width.
                    width = DensityUtil.dpToPx(this.getContext(), 30.0F);
                    imageView.setImageResource(R.drawable.frl);
                }

                imageView.setId(R.id.ssv);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, DensityUtil.dpToPx(this.getContext(), 15.0F));
                // The 10dp left margin separates the image from the text label when one was added.
                params.leftMargin = DensityUtil.dpToPx(this.getContext(), 10.0F);
                container.addView(imageView, params);
            }
        }
    }
}
