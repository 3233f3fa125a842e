/*
 * Builds, fills and sizes a native ad banner. initLayout picks a layout from the request's style
 * type, inflates it, fills the title, description and call-to-action text from adData, and
 * registers the views that take clicks. It also adds those view ids to a ViewBinder builder and
 * wires the close and click listeners. bindAd then decides whether, and after what delay, the
 * close button appears. setImageViewParams or setMediaViewParams put the creative into the
 * RatioMediaLayout through setupMedia. isAdReady reads size, margin and position params from the
 * request, fits them to the display, resizes child views per style, applies layout params and
 * writes the final geometry back to the request; closeAd frees the bitmap this view holds.
 */
package ad.banner.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pineapple.weather.R;
import com.widget.RatioMediaLayout;
import com.zc.dc.ORIM;

import adsdk.ads.common.app.context.AppHolder;
import adsdk.ads.common.lib.display.DensityUtils;
import adsdk.ads.common.lib.display.OrientationUtils;
import adsdk.ads.common.lib.image.listener.ImageLoadListener;
import adsdk.ads.common.lib.util.AdLog;
import adsdk.ads.common.lib.util.ScreenSize;
import adsdk.ads.common.lib.util.ScreenUtils;
import ad.manager.AdHost;
import adsdk.ads.core.model.AdManager;
import adsdk.ads.core.view.AdTracking;
import adsdk.ads.core.view.AdViewConfig;
import adsdk.ads.core.view.ViewBinder;
import adsdk.ads.core.view.base.BaseNativeAdView;
import adsdk.ads.core.view.position.PositionParser;
import adsdk.image.loader.PictureLoader;
import adsdk.res.assets.images.defaults.DefaultImages;
import com.zc.dc.StringDecoder;

public class NativeAdView extends BaseNativeAdView {
    private static final String TAG = ORIM.decrypt(new byte[]{}, 166);
    /**
     * Container for the creative; setupMedia stacks image views into it, and style 1 changes its
     * aspect ratio.
     */
    private RatioMediaLayout mediaView;
    /**
     * screenWidth and screenHeight come from the default display metrics in initLayout. isAdReady
     * uses them to re-centre a clamped ad and for full-screen style 1, separately from the
     * ScreenUtils display size.
     */
    private int screenHeight;
    private int screenWidth;
    private ImageView closeButton;
    private AdHost adHost;
    private int layoutResId;
    private TextView actionButton;
    private TextView secondaryButton;
    private ViewGroup rootView;
    private TextView titleView;
    private TextView subtitleView;
    private TextView descriptionView;
    private TextView infoButton;
    private ImageView iconView;
    private int adHeight;
    private boolean ready;
    /**
     * Set by resolveLayoutId to 0 through 7, with unknown values reset to 0; isAdReady branches on
     * it to resize child views.
     */
    private int styleType;
    /**
     * Width in pixels parsed from a request param in isAdReady, possibly shrunk to fit the
     * display, and reported back to the request at the end.
     */
    private int adWidth;
    private LinearLayout bottomLayout;
    private int leftMargin;
    private int topMargin;
    private TextView headerView;
    private int adType;
    private TextView bodyView;
    private TextView ctaButton;
    /**
     * Bitmap owned by this view, either a copy made in setImageViewParams or one delivered by the
     * image loader; closeAd recycles it.
     */
    private Bitmap adBitmap;
    private boolean closed2;
    /**
     * Starts equal to adWidth, so the ad is square by default; style 3 sets it to three quarters
     * of the width and style 1 to the screen height.
     */
    private int contentHeight;

    /**
     * Only hands the context and config to the base class; views are built later in initLayout.
     */
    public NativeAdView(@NonNull Context context, @NonNull AdViewConfig param) {
        super(context, param);
    }

    @Override
    public String getAdType() {
        // Returns a fixed string produced by ORIM.decrypt, the same for every instance.
        return ORIM.decrypt(new byte[]{}, 143);
    }

    @Override
    public void initLayout() {
        // Must run first, because it reads adRequest's style type and sets layoutResId, which the
        // inflate call below needs.
        resolveLayoutId();
        // The result is cast to WindowManager, so the service name string must name that service
        // or this method fails here.
        WindowManager windowManager = (WindowManager) getContext().getSystemService(StringDecoder.decode(new byte[]{}, 76));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        // Inflated with no parent, so the root gets no layout params until addView at the end of
        // this method gives it centred MATCH_PARENT params.
        rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(layoutResId, null);
        // closeButton, mediaView and infoView are used below without null checks, so every layout
        // chosen by resolveLayoutId must contain these ids. Icon, header, description and CTA
        // views may be absent and are checked before use.
        closeButton = (ImageView) rootView.findViewById(R.id.sle);
        mediaView = (RatioMediaLayout) rootView.findViewById(R.id.o0r);
        descriptionView = (TextView) rootView.findViewById(R.id.r84);
        ctaButton = (TextView) rootView.findViewById(R.id.nqy);
        iconView = (ImageView) rootView.findViewById(R.id.jzt);
        headerView = rootView.findViewById(R.id.hoi);
        bottomLayout = rootView.findViewById(R.id.dp8);
        View infoView = rootView.findViewById(R.id.ftc);
        // Runs only after rootView exists, because it looks up the optional info panel views
        // inside it.
        getData();
        // The builder is bound to the inflated root with the media and logo containers; ids for
        // icon, title, description and CTA are added only when those views exist in the chosen
        // layout.
        simpleButton = new ViewBinder.Builder(rootView)
                .mediaLayoutId(R.id.o0r)
                .logoLayoutId(R.id.dp8);
        if (iconView != null) {
            simpleButton.iconImageId(iconView.getId());
        }
        mediaView.setScreenOrientation(1);
        // clickViews collects the info view, the media container and, further down, the CTA
        // button.
        clickViews.add(infoView);
        clickViews.add(mediaView);
        // The icon is loaded asynchronously only when the layout has an icon view and the ad
        // supplies a non-empty icon URL.
        if (iconView != null && !TextUtils.isEmpty(adData.getIconUrl())) {
            loadImage(adData.getIconUrl(), new ImageLoadListener() {
                @Override
                public void onLoadSuccess(String url, Bitmap bitmap) {
                    // The callback can arrive after the request is gone; in that case the bitmap
                    // is only logged and not shown.
                    if (adRequest == null) {
                        AdLog.debugMessage(StringDecoder.decode(new byte[]{}, 164), ORIM.decrypt(new byte[]{}, 39));
                    } else {
                        iconBitmap = bitmap;
                        iconView.setImageBitmap(iconBitmap);
                    }
                }

                @Override
                public void onLoadFail(String url, String message) {
                }
            });
        }

        // Title falls back to a fixed ORIM.decrypt string when empty, and the call-to-action text
        // falls back the same way; the description has no fallback.
        String line1 = "";
        String line2 = "";
        String line3 = "";
        if (!TextUtils.isEmpty(adData.getTitle())) {
            line1 = adData.getTitle();
        } else {
            line1 = ORIM.decrypt(new byte[]{}, 163);
        }
        if (!TextUtils.isEmpty(adData.getDescription())) {
            line2 = adData.getDescription();
        }
        if (!TextUtils.isEmpty(adData.getCallToAction())) {
            line3 = adData.getCallToAction();
        } else {
            line3 = ORIM.decrypt(new byte[]{}, 216);
        }

        if (headerView != null) {
            headerView.setText(line1);
            simpleButton.titleTextId(headerView.getId());
        }

        // The description view shows the ad's description, or the title when the description is
        // empty; for example, title "Sale" with no description shows "Sale" in both the header and
        // the description views.
        if (!TextUtils.isEmpty(line2) || !TextUtils.isEmpty(line1)) {
            String text = "";
            if (!TextUtils.isEmpty(line2)) {
                text = line2;
            } else {
                text = line1;
            }

            if (descriptionView != null) {
                descriptionView.setVisibility(VISIBLE);
                descriptionView.setText(text);
                simpleButton.descriptionTextId(descriptionView.getId());
            }
        }

        // The CTA is both a click view and the binder's call-to-action id, and it gets the
        // download listener in getDownloadListener.
        if (ctaButton != null) {
            clickViews.add(ctaButton);
            ctaButton.setText(line3);
            simpleButton.callToActionId(R.id.nqy);
        }
        // Kept hidden at first; bindAd decides later whether it becomes visible, stays hidden or
        // is removed from the layout.
        closeButton.setVisibility(INVISIBLE);
        // Needs closeButton and ctaButton to be looked up already, which is why it comes after the
        // view lookups.
        getDownloadListener();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        addView(rootView, layoutParams);
    }

    @Override
    public void bindAd(AdHost simpleAdRequest, String imageUrl) {
        // The base class runs first; the code below then reads this.adRequest for its extras and
        // close delay.
        super.bindAd(simpleAdRequest, imageUrl);

        try {
            boolean notClose = false;
            // When the request extras hold a given key whose value equals a fixed string, notClose
            // is true and the close button is set to GONE; with empty or null extras the button is
            // always shown.
            ArrayMap<String, String> extras = this.adRequest.getExtras();
            if (extras != null && extras.size() > 0) {
                String cKey = (String) extras.get(StringDecoder.decode(new byte[]{}, 37));
                notClose = TextUtils.equals(cKey, StringDecoder.decode(new byte[]{}, 88));
            }

            AdLog.debugTag(StringDecoder.decode(new byte[]{}, 177), ORIM.decrypt(new byte[]{}, 99) + notClose);
            if (!notClose) {
                // A positive delay shows the button after that many milliseconds, for example 3000
                // shows it three seconds after binding; zero or a negative value shows it at once.
                int delay = getCloseDelay(adRequest);
                if (delay > 0) {
                    (new Handler()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            closeButton.setVisibility(VISIBLE);
                        }
                    }, delay);
                } else {
                    closeButton.setVisibility(VISIBLE);
                }
            } else {
                closeButton.setVisibility(GONE);
            }

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        // Builds a FIT_CENTER image view for the creative; it is added to the media container
        // after setupMedia's layers, so it draws on top of them.
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        imageView.setId(R.id.e52);
        int imageWidth = bitmap.getWidth();
        int imageHeight = bitmap.getHeight();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;

        // small images keep their own size
        if ((float) imageWidth < 150.0F || (float) imageHeight < 150.0F) {
            layoutParams.width = imageWidth;
            layoutParams.height = imageHeight;
        }

        AdLog.debugText(ORIM.decrypt(new byte[]{}, 28), ORIM.decrypt(new byte[]{}, 219) + styleType + StringDecoder.decode(new byte[]{}, 92) + mediaView.getRatio());
        // A mutable RGB_565 copy is kept as adBitmap so closeAd can recycle it without touching
        // the caller's bitmap; setupMedia draws the cropped copy beneath the fitted original.
        adBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
        setupMedia(mediaView, adBitmap);
        mediaView.addView(imageView, layoutParams);
        // Passes bottomLayout, the same container registered as the binder's logo layout in
        // initLayout.
        setGGLogo(bottomLayout);
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        // The SDK-supplied media view is added after setupMedia's layers, with WRAP_CONTENT height
        // and centred. If adData has no bitmap, setupMedia falls back to loading the image URL.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        setupMedia(this.mediaView, adData.getImageBitmap());
        this.mediaView.addView(mediaView, layoutParams);
        setGGLogo(bottomLayout);
    }

    /**
     * The mediaView parameter shadows the field, and both callers pass the field. A non-null
     * bitmap is shown CENTER_CROP under a full-size fon overlay. Otherwise an empty image view and
     * the overlay are added first and filled by an async load of getImageUrl(). With no URL, only
     * a background color is set.
     */
    private void setupMedia(RatioMediaLayout mediaView, Bitmap bitmap) {
        if (bitmap != null) {
            bitmap.getWidth();
            bitmap.getHeight();
            ImageView imageView = createImageView(this.getContext(), bitmap);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // -1 is MATCH_PARENT for both sizes, so the cropped image and the overlay cover the
            // whole container.
            mediaView.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
            //背景
            ImageView fon = new ImageView(getContext());
            fon.setScaleType(ImageView.ScaleType.FIT_XY);
            fon.setImageResource(R.drawable.fon);
            mediaView.addView(fon, new FrameLayout.LayoutParams(-1, -1));
        } else {
            String image = this.getImageUrl();
            if (!TextUtils.isEmpty(image)) {
                // Created with no bitmap so the layer order (image under overlay) is fixed before
                // the async load finishes.
                ImageView imageView = this.createImageView(this.getContext(), null);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
                layoutParams.gravity = Gravity.CENTER;
                mediaView.addView(imageView, layoutParams);
                //背景
                ImageView fon = new ImageView(getContext());
                fon.setScaleType(ImageView.ScaleType.FIT_XY);
                fon.setImageResource(R.drawable.fon);
                mediaView.addView(fon, new FrameLayout.LayoutParams(-1, -1));

                this.loadImage(image, new ImageLoadListener() {
                    @Override
                    public void onLoadSuccess(String url, Bitmap bitmap2) {
                        if (adRequest == null) {
                            AdLog.debugMessage(ORIM.decrypt(new byte[]{}, 238), StringDecoder.decode(new byte[]{}, 93));
                        } else if (bitmap2 == null) {
                            AdLog.debugText(ORIM.decrypt(new byte[]{}, 15), StringDecoder.decode(new byte[]{}, 140));
                            mediaView.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 120)));
                        } else {
                            AdLog.debugText(StringDecoder.decode(new byte[]{}, 241), StringDecoder.decode(new byte[]{}, 36));
                            // The loaded bitmap replaces adBitmap, so closeAd later recycles this
                            // loader-supplied bitmap.
                            adBitmap = bitmap2;
                            imageView.setImageBitmap(adBitmap);
                        }
                    }

                    @Override
                    public void onLoadFail(String url, String message) {
                        // After a failed load, the view gets a background color only while the
                        // request still exists; otherwise the failure is only logged.
                        if (adRequest == null) {
                            AdLog.debugMessage(ORIM.decrypt(new byte[]{}, 180), StringDecoder.decode(new byte[]{}, 130));
                        } else {
                            AdLog.debugText(StringDecoder.decode(new byte[]{}, 155), ORIM.decrypt(new byte[]{}, 161) + message);
                            mediaView.setBackgroundColor(Color.parseColor(ORIM.decrypt(new byte[]{}, 84)));
                        }
                    }
                });
            } else {
                mediaView.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 171)));
            }
        }
        AdLog.debugText(ORIM.decrypt(new byte[]{}, 241), ORIM.decrypt(new byte[]{}, 68));
    }

    private void resolveLayoutId() {
        // styleType is assigned inside the switch expression, so it keeps the raw value for cases
        // 0 to 7. Styles 3 and 7 share the same layout but are sized differently in isAdReady. Any
        // other value, for example 9, resets styleType to 0 and uses the style 0 layout.
        switch (styleType = this.adRequest.getStyleType()) {
            case 0:
                layoutResId = R.layout.lse;
                break;
            case 1:
                layoutResId = R.layout.sdm;
                break;
            case 2:
                layoutResId = R.layout.rlk;
                break;
            case 3:
                layoutResId = R.layout.rl;
                break;
            case 4:
                layoutResId = R.layout.efq;
                break;
            case 5:
                layoutResId = R.layout.ze_;
                break;
            case 6:
                layoutResId = R.layout.rfv;
                break;
            case 7:
                layoutResId = R.layout.rl;
                break;
            default:
                styleType = 0;
                layoutResId = R.layout.lse;
        }

    }

    /**
     * The info panel is filled only when adData has a non-empty info title; then the panel and its
     * six views are expected in the layout, and any failure is caught and logged so initLayout
     * goes on.
     */
    private void getData() {
        try {
            String header = adData.getInfoTitle();
            if (TextUtils.isEmpty(header)) {
                AdLog.debugMessage(StringDecoder.decode(new byte[]{}, 213), StringDecoder.decode(new byte[]{}, 50));
            } else {
                RelativeLayout infoLayout = (RelativeLayout) rootView.findViewById(R.id.pn9);
                titleView = (TextView) rootView.findViewById(R.id.m8w);
                subtitleView = (TextView) rootView.findViewById(R.id.vz9);
                bodyView = (TextView) rootView.findViewById(R.id.xkm);
                infoButton = (TextView) rootView.findViewById(R.id.sv7);
                actionButton = (TextView) rootView.findViewById(R.id.emh);
                secondaryButton = (TextView) rootView.findViewById(R.id.j5l);
                infoLayout.setVisibility(View.VISIBLE);
                String subtitle = adData.getInfoSubtitle();
                String body = adData.getInfoBody();
                // Subtitle and body are set as returned, with no empty check, unlike the title.
                titleView.setText(header);
                subtitleView.setText(subtitle);
                bodyView.setText(body);
                AdLog.debugMessage(ORIM.decrypt(new byte[]{}, 35), StringDecoder.decode(new byte[]{}, 24) + header + StringDecoder.decode(new byte[]{}, 94) + subtitle + ORIM.decrypt(new byte[]{}, 18) + body);
                infoButton.setText(StringDecoder.decode(new byte[]{}, 196));
                // Clicks map as follows: infoButton reports the INFO area, actionButton reports
                // ACTION through onSecondaryClick, and secondaryButton reports DETAIL through
                // onCtaClick.
                infoButton.setOnClickListener(view -> NativeAdView.this.onInfoClick(view));
                actionButton.setText(ORIM.decrypt(new byte[]{}, 162));
                actionButton.setOnClickListener(view -> NativeAdView.this.onSecondaryClick(view));
                secondaryButton.setText(StringDecoder.decode(new byte[]{}, 121));
                secondaryButton.setOnClickListener(view -> NativeAdView.this.onCtaClick(view));
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            AdLog.debugText(ORIM.decrypt(new byte[]{}, 167), ORIM.decrypt(new byte[]{}, 29) + throwable);
        }

    }

    private void onInfoClick(View view) {
        // Each of these three handlers forwards its tracking area and the clicked view to
        // adData.handleClick.
        adData.handleClick(AdTracking.Click.Area.INFO, view);
    }

    private void onSecondaryClick(View view) {
        adData.handleClick(AdTracking.Click.Area.ACTION, view);
    }

    private void onCtaClick(View view) {
        adData.handleClick(AdTracking.Click.Area.DETAIL, view);
    }

    private void getDownloadListener() {
        // Setting a listener makes the whole ad view clickable, so taps outside the registered
        // click views are taken by this empty handler and do nothing.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                NativeAdView.this.closeAd();
            }
        });
        // The download listener from the base class is attached only when the layout has a CTA
        // button.
        if (ctaButton != null) {
            setDownloadListener(ctaButton);
        }
    }

    @Override
    public boolean isAdReady() {
        // Everything is inside one try. A missing or non-numeric param makes Integer.parseInt
        // throw, which is reported as a failure and returns false.
        try {
            String decrypt;
            decrypt = ORIM.decrypt(new byte[]{}, 204);
            AdLog.debugText(decrypt, ORIM.decrypt(new byte[]{}, 162) + adRequest.getSlotId());
            // This display size comes from ScreenUtils and drives clamping and percentages, while
            // screenWidth and screenHeight from initLayout are used only for re-centring and style
            // 1.
            ScreenSize screenSize = ScreenUtils.getScreenSize(AdManager.getInstance().getAppContext());
            int displayWidth = screenSize.getWidth();
            int displayHeight = screenSize.getHeight();
            int layoutWidth = Integer.parseInt(adRequest.getParam(ORIM.decrypt(new byte[]{}, 18)));
            int layoutHeight = Integer.parseInt(adRequest.getParam(ORIM.decrypt(new byte[]{}, 143)));
            boolean portrait;
            // If the width or height param is zero, orientation decides the values instead:
            // portrait on a 1080×2340 display gives layoutWidth 1080 and layoutHeight -2
            // (WRAP_CONTENT). When both are non-zero, portrait stays false, which later selects
            // the display-height square.
            if (layoutWidth != 0 && layoutHeight != 0) {
                portrait = false;
            } else {
                portrait = OrientationUtils.isPortrait(AppHolder.getInstance().getContext());
                if (portrait) {
                    layoutHeight = -2;
                    layoutWidth = displayWidth;
                } else {
                    layoutHeight = displayHeight;
                    layoutWidth = -2;
                }
            }

            // The pair holds percentage positions for x and y; -1 on an axis means unset, as the
            // layout listener below handles.
            Pair position = PositionParser.parse(adRequest.getParam(ORIM.decrypt(new byte[]{19, 102, 23, 110, 9, 90, 23, -52, -115, -109, -64, 52}, 142)));
            int positionX = (Integer) position.first;
            int positionY = (Integer) position.second;
            // One percent of each display side; a 1080-pixel-wide display gives a widthUnit of
            // 10.8.
            float widthUnit = displayWidth / 100.0F;
            float heightUnit = displayHeight / 100.0F;
            // Absolute fallback offsets, used only when both percentages are unset and the
            // position string matches no known value.
            int fallbackLeft = Integer.parseInt(adRequest.getParam(StringDecoder.decode(new byte[]{98, 103, 61, 61, 10}, 83)));
            int fallbackTop = Integer.parseInt(adRequest.getParam(StringDecoder.decode(new byte[]{78, 119, 61, 61, 10}, 119)));
            adWidth = Integer.parseInt(adRequest.getParam(StringDecoder.decode(new byte[]{115, 100, 105, 43, 120, 54, 99, 61, 10}, 27)));
            leftMargin = Integer.parseInt(adRequest.getParam(ORIM.decrypt(new byte[]{}, 4)));
            topMargin = Integer.parseInt(adRequest.getParam(ORIM.decrypt(new byte[]{}, 102)));
            decrypt = ORIM.decrypt(new byte[]{60, 89, 44, 111, 6, 76, 55, -22, -81, -114, -49, 49, 47, 12, 11, -21}, 41);
            AdLog.debugText(decrypt, StringDecoder.decode(new byte[]{47, 90, 88, 52, 103, 115, 117, 82, 111, 122, 108, 119, 101, 72, 99, 61, 10}, 215) + adRequest.getSlotId());
            AdLog.debugText(StringDecoder.decode(new byte[]{69, 72, 85, 65, 81, 121, 112, 103, 71, 56, 97, 68, 111, 117, 77, 100, 65, 121, 65, 110, 120, 119, 61, 61, 10}, 15), StringDecoder.decode(new byte[]{89, 119, 66, 119, 71, 72, 85, 108, 89, 75, 76, 109, 47, 113, 81, 61, 10}, 162) + displayWidth);
            AdLog.debugText(ORIM.decrypt(new byte[]{78, 43, 94, 29, 116, 62, 69, -104, -35, -4, -67, 67, 93, 126, 121, -103}, 120), ORIM.decrypt(new byte[]{-59, -90, -42, -66, -45, -125, -39, 23, 94, 85, 15, -30}, 195) + displayHeight);
            AdLog.debugText(ORIM.decrypt(new byte[]{-100, -7, -116, -49, -90, -20, -105, 74, 15, 46, 111, -111, -113, -84, -85, 75}, 185), ORIM.decrypt(new byte[]{65, 40, 78, 55, 87}, 3) + layoutWidth);
            AdLog.debugText(ORIM.decrypt(new byte[]{-50, -85, -34, -99, -12, -66, -59, 24, 93, 124, 61, -61, -35, -2, -7, 25}, 172), StringDecoder.decode(new byte[]{101, 66, 49, 50, 72, 72, 119, 50, 10}, 194) + layoutHeight);
            AdLog.debugText(ORIM.decrypt(new byte[]{-36, -71, -52, -113, -26, -84, -41, 10, 79, 110, 47, -47, -49, -20, -21, 11}, 89), ORIM.decrypt(new byte[]{81, 56, 84, 6, 118}, 171) + positionX);
            AdLog.debugText(StringDecoder.decode(new byte[]{121, 75, 51, 89, 109, 47, 75, 52, 119, 120, 53, 98, 101, 106, 118, 70, 50, 47, 106, 47, 72, 119, 61, 61, 10}, 59), StringDecoder.decode(new byte[]{120, 97, 122, 65, 107, 117, 77, 61, 10}, 9) + positionY);
            AdLog.debugText(StringDecoder.decode(new byte[]{67, 71, 48, 89, 87, 122, 74, 52, 65, 57, 54, 98, 117, 118, 115, 70, 71, 122, 103, 47, 51, 119, 61, 61, 10}, 91), StringDecoder.decode(new byte[]{117, 100, 113, 113, 119, 113, 47, 47, 117, 103, 61, 61, 10}, 125) + screenWidth);
            AdLog.debugText(ORIM.decrypt(new byte[]{-66, -37, -82, -19, -124, -50, -75, 104, 45, 12, 77, -77, -83, -114, -119, 105}, 94), ORIM.decrypt(new byte[]{-29, -128, -16, -104, -11, -91, -1}, 146) + screenHeight);
            // adWidth doubles as the height, so an ad that would run past the bottom is shrunk to
            // fit and re-centred horizontally. For example, displayHeight 2000, topMargin 1500 and
            // adWidth 800 give adWidth 500 and, with screenWidth 1080, leftMargin 290. A topMargin
            // above the display height fails the ad; a topMargin equal to it yields adWidth 0.
            if (adWidth + topMargin > displayHeight && topMargin <= displayHeight) {
                adWidth = displayHeight - topMargin;
                leftMargin = (screenWidth - adWidth) / 2;
            } else if (topMargin > displayHeight) {
                adRequest.reportFailure(StringDecoder.decode(new byte[]{118, 89, 121, 51, 10}, 114),
                        StringDecoder.decode(new byte[]{113, 48, 55, 77, 102, 90, 65, 75, 118, 47, 66, 113, 105, 70, 57, 51, 115, 66, 47, 69, 120, 113, 43, 99, 112, 103, 61, 61, 10}, 185),
                        "", "");
                this.loadSuccess = false;
                return false;
            }
            contentHeight = adWidth;
            decrypt = ORIM.decrypt(new byte[]{78, 43, 94, 29, 116, 62, 69, -104, -35, -4, -67, 67, 93, 126, 121, -103}, 128);
            AdLog.debugText(decrypt, ORIM.decrypt(new byte[]{-75, -35, -80, -54, -101}, 27) + topMargin);
            decrypt = ORIM.decrypt(new byte[]{78, 43, 94, 29, 116, 62, 69, -104, -35, -4, -67, 67, 93, 126, 121, -103}, 160);
            AdLog.debugText(decrypt, ORIM.decrypt(new byte[]{109, 5, 104, 18, 66}, 47) + leftMargin);
            decrypt = ORIM.decrypt(new byte[]{-34, -69, -50, -115, -28, -82, -43, 8, 77, 108, 45, -45, -51, -18, -23, 9}, 242);
            AdLog.debugText(decrypt, StringDecoder.decode(new byte[]{99, 120, 116, 50, 68, 70, 77, 61, 10}, 72) + adWidth);
            decrypt = StringDecoder.decode(new byte[]{110, 118, 117, 79, 122, 97, 84, 117, 108, 85, 103, 78, 76, 71, 50, 84, 106, 97, 54, 112, 83, 81, 61, 61, 10}, 202);
            AdLog.debugText(decrypt, ORIM.decrypt(new byte[]{}, 228) + contentHeight);
            FrameLayout.LayoutParams layoutParams1;
            // With a non-zero size the ad gets exactly adWidth by contentHeight. Otherwise it gets
            // a square of the display width (portrait) or display height, plus a layout listener
            // that places it by percentages.
            if (adWidth != 0 && contentHeight != 0) {
                layoutParams1 = new FrameLayout.LayoutParams(adWidth, contentHeight);
            } else {
                if (portrait) {
                    layoutParams1 = new FrameLayout.LayoutParams(displayWidth, displayWidth);
                } else {
                    layoutParams1 = new FrameLayout.LayoutParams(displayHeight, displayHeight);
                }

                ViewTreeObserver vto = this.getViewTreeObserver();
                // places the view by screen percentages once its own size is known
                ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    // finalTop and finalLeft hold the last computed offsets; lastHeight and
                    // lastWidth hold the size seen on the previous pass.
                    public int finalTop;
                    public int finalLeft;
                    public int lastHeight = 0;
                    public int lastWidth = 0;

                    @Override
                    public void onGlobalLayout() {
                        // The listener stays registered and runs on every global layout; this
                        // check repositions only on the first pass and whenever the view's size
                        // changes, which also stops the setLayoutParams call at the end from
                        // looping.
                        if (this.lastHeight == NativeAdView.this.getHeight() && this.lastWidth == NativeAdView.this.getWidth()) {
                            return;
                        }
                        int topPercent = positionY;
                        int leftPercent = positionX;
                        this.lastHeight = NativeAdView.this.getHeight();
                        this.lastWidth = NativeAdView.this.getWidth();
                        AdLog.debugTag(StringDecoder.decode(new byte[]{}, 100), StringDecoder.decode(new byte[]{}, 25) + adRequest.getPosition() + this);
                        AdLog.debugTag(StringDecoder.decode(new byte[]{}, 154), ORIM.decrypt(new byte[]{}, 207) + displayWidth);
                        AdLog.debugTag(ORIM.decrypt(new byte[]{}, 27), ORIM.decrypt(new byte[]{}, 134) + displayHeight);
                        AdLog.debugTag(StringDecoder.decode(new byte[]{}, 212), ORIM.decrypt(new byte[]{}, 40) + leftPercent);
                        AdLog.debugTag(StringDecoder.decode(new byte[]{}, 100), ORIM.decrypt(new byte[]{}, 254) + topPercent);
                        AdLog.debugTag(StringDecoder.decode(new byte[]{}, 144), StringDecoder.decode(new byte[]{}, 48) + this.lastWidth);
                        AdLog.debugTag(ORIM.decrypt(new byte[]{}, 239), StringDecoder.decode(new byte[]{}, 61) + this.lastHeight);
                        // With both axes unset, the request's position string picks a preset. For
                        // the first preset on a 1080×1920 display with a 600×600 view, top is
                        // 20×19.2−300 = 84 and left is 50×10.8−300 = 240; the second preset uses
                        // 80 percent the same way.
                        if (topPercent == -1 && leftPercent == -1) {
                            if (ORIM.decrypt(new byte[]{}, 2).equals(adRequest.getPosition())) {
                                if (displayHeight > displayWidth) {
                                    topPercent = 20;
                                    leftPercent = 50;
                                } else {
                                    leftPercent = 20;
                                    topPercent = 50;
                                }

                                this.finalTop = (int) (topPercent * heightUnit) - this.lastHeight / 2;
                                this.finalLeft = (int) (leftPercent * widthUnit) - this.lastWidth / 2;
                            } else if (StringDecoder.decode(new byte[]{}, 174).equals(adRequest.getPosition())) {
                                if (displayHeight > displayWidth) {
                                    topPercent = 80;
                                    leftPercent = 50;
                                } else {
                                    leftPercent = 80;
                                    topPercent = 50;
                                }

                                this.finalTop = (int) (topPercent * heightUnit) - this.lastHeight / 2;
                                this.finalLeft = (int) (leftPercent * widthUnit) - this.lastWidth / 2;
                            } else if (adRequest.getPosition().equals(StringDecoder.decode(new byte[]{}, 174))) {
                                float center = 50;
                                this.finalTop = (int) (heightUnit * center) - this.lastHeight / 2;
                                this.finalLeft = (int) (center * widthUnit) - this.lastWidth / 2;
                                topPercent = 50;
                                leftPercent = 50;
                            } else {
                                // Unmatched position strings use the absolute fallback offsets
                                // from the request params unchanged.
                                this.finalTop = fallbackTop;
                                this.finalLeft = fallbackLeft;
                            }
                        } else {
                            // A missing axis defaults to 50 percent, and the vertical value counts
                            // from the bottom. For example, y 30 becomes 70 percent down, so on a
                            // 2000-pixel display with a 400-pixel-high view the top is 70×20−200 =
                            // 1200.
                            if (topPercent == -1) {
                                topPercent = 50;
                            }

                            topPercent = 100 - topPercent;
                            this.finalTop = (int) (topPercent * heightUnit) - this.lastHeight / 2;
                            if (leftPercent == -1) {
                                leftPercent = 50;
                            }

                            this.finalLeft = (int) (leftPercent * widthUnit) - this.lastWidth / 2;
                        }

                        // Margins are written only when the current params are FrameLayout params;
                        // setLayoutParams below is called either way to request a new layout.
                        ViewGroup.LayoutParams currentParams = NativeAdView.this.getLayoutParams();
                        if (currentParams instanceof FrameLayout.LayoutParams) {
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) currentParams;
                            params.topMargin = this.finalTop;
                            params.leftMargin = this.finalLeft;
                        }

                        AdLog.debugTag(ORIM.decrypt(new byte[]{}, 44), StringDecoder.decode(new byte[]{}, 59) + leftPercent);
                        AdLog.debugTag(ORIM.decrypt(new byte[]{}, 17), ORIM.decrypt(new byte[]{}, 187) + topPercent);
                        AdLog.debugTag(ORIM.decrypt(new byte[]{}, 201), StringDecoder.decode(new byte[]{}, 132) + this.finalLeft);
                        AdLog.debugTag(ORIM.decrypt(new byte[]{}, 18), StringDecoder.decode(new byte[]{}, 8) + this.finalTop);
                        AdLog.debugTag(StringDecoder.decode(new byte[]{}, 21), StringDecoder.decode(new byte[]{}, 23) + currentParams.width);
                        AdLog.debugTag(StringDecoder.decode(new byte[]{}, 7), ORIM.decrypt(new byte[]{}, 223) + currentParams.height);
                        AdLog.debugTag(StringDecoder.decode(new byte[]{}, 105), StringDecoder.decode(new byte[]{}, 186) + this.lastWidth);
                        AdLog.debugTag(ORIM.decrypt(new byte[]{}, 131), ORIM.decrypt(new byte[]{}, 231) + this.lastHeight);
                        NativeAdView.this.setLayoutParams(currentParams);
                    }
                };
                vto.addOnGlobalLayoutListener(layoutListener);
            }
            // Margins are applied here and again after the style branches, because style 1 zeroes
            // the margin fields.
            layoutParams1.topMargin = topMargin;
            layoutParams1.leftMargin = leftMargin;
            // Styles 4 and 6 size the CTA to three sevenths of adWidth with height four ninths of
            // that width, so adWidth 700 gives 300×133. Style 5 keeps the width and uses a sixth
            // of contentHeight. The height only ever shrinks, and these layouts must contain
            // ctaButton and descriptionView.
            if (styleType > 3 && styleType < 7) {
                ViewGroup.LayoutParams nqy = ctaButton.getLayoutParams();
                int width = nqy.width;
                int height = nqy.height;
                if (styleType != 4) {
                    if (styleType == 5) {
                        height = contentHeight / 6;
                    } else if (styleType == 6) {
                        try {
                            // Style 6 pushes the media down by a twentieth of contentHeight; this
                            // needs RelativeLayout params on the media view, and a failed cast is
                            // printed while the CTA resizing still runs.
                            RelativeLayout.LayoutParams mediaParams = (RelativeLayout.LayoutParams) mediaView.getLayoutParams();
                            mediaParams.topMargin = contentHeight / 20;
                            mediaView.setLayoutParams(mediaParams);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        width = adWidth * 3 / 7;
                        height = width * 4 / 9;
                    }
                } else {
                    width = adWidth * 3 / 7;
                    height = width * 4 / 9;
                }

                if (nqy.height > height) {
                    nqy.height = height;
                }

                nqy.width = width;

                // Text size is two fifths of the CTA height converted to sp. The CTA is capped at
                // 18, the description gets the uncapped size, and the header gets 5 more.
                float textSize = DensityUtils.px2sp(this.getContext(), nqy.height * 2 / 5);
                ctaButton.setTextSize(textSize > 18.0F ? 18.0F : textSize);
                ctaButton.setLayoutParams(nqy);
                descriptionView.setTextSize(textSize);
                TextView tvheader = rootView.findViewById(R.id.hoi);
                if (tvheader != null) {
                    tvheader.setTextSize(textSize + 5.0F);
                }
            } else if (styleType == 1) {
                layoutParams1.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams1.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams1.topMargin = 0;
                layoutParams1.leftMargin = 0;
                adWidth = screenWidth;
                contentHeight = screenHeight;
                leftMargin = 0;
                topMargin = 0;
                mediaView.setRatio(1.7777778F);
            } else if (styleType != 2) {
                if (styleType == 3) {
                    // Height is three quarters of the params width, which is adWidth or, on the
                    // fallback path, a display dimension. For example, 720 gives 540.
                    layoutParams1.height = contentHeight = layoutParams1.width * 3 / 4;
                    if (headerView != null) {
                        // Unit 0 is pixels, so text scales with adWidth: 720 gives a 40-pixel
                        // header and 33-pixel description, and the CTA becomes 360×132.
                        headerView.setTextSize(0, (float) (adWidth * 40 / 720));
                    }

                    if (descriptionView != null) {
                        descriptionView.setTextSize(0, (float) (adWidth * 33 / 720));
                    }

                    if (ctaButton != null) {
                        ViewGroup.LayoutParams nqy1 = ctaButton.getLayoutParams();
                        nqy1.width = adWidth / 2;
                        nqy1.height = adWidth * 110 / 598;
                        ctaButton.setTextSize(DensityUtils.px2sp(this.getContext(), adWidth * 110.0F / 598.0F) * 4 / 10);
                        ctaButton.setLayoutParams(nqy1);
                    }

                    // Both style 3 and styles 0 and 7 load the default ad mark into the view with
                    // id mh_, which the layout must provide.
                    ImageView markView = rootView.findViewById(R.id.mh_);
                    PictureLoader.with(this.getContext())
                            .load(DefaultImages.AD_MARK).into(markView);
                } else {
                    if (headerView != null) {
                        headerView.setTextSize(0, (float) (adWidth * 30 / 720));
                    }

                    if (descriptionView != null) {
                        descriptionView.setTextSize(0, (float) (adWidth * 33 / 720));
                    }

                    if (iconView != null) {
                        ViewGroup.LayoutParams iconParams = iconView.getLayoutParams();
                        // The icon is a square of 54/720 of adWidth, so adWidth 720 gives a
                        // 54-pixel icon.
                        iconParams.height = iconParams.width = adWidth * 18 * 3 / 720;
                        iconView.setLayoutParams(iconParams);
                    }

                    if (ctaButton != null) {
                        ViewGroup.LayoutParams nqy2 = ctaButton.getLayoutParams();
                        nqy2.width = adWidth / 2;
                        nqy2.height = adWidth * 110 / 598;
                        // px2sp returns an int here, so times 4 then divided by 10 truncates; for
                        // example a value of 44 gives 176 and then 17.
                        int textSize = DensityUtils.px2sp(this.getContext(), adWidth * 110.0F / 598.0F) * 4;
                        ctaButton.setTextSize(textSize / 10);
                        ctaButton.setLayoutParams(nqy2);
                    }

                    ImageView markView = rootView.findViewById(R.id.mh_);
                    PictureLoader.with(this.getContext())
                            .load(DefaultImages.AD_MARK).into(markView);
                }
            }

            // Margins are applied again here because style 1 may have zeroed the margin fields
            // since they were first set.
            layoutParams1.topMargin = topMargin;
            layoutParams1.leftMargin = leftMargin;
            setLayoutParams(layoutParams1);
            // The final width, height and margins are written back as request params, so later
            // readers of the request see the adjusted geometry rather than the original values.
            adRequest.putParam(ORIM.decrypt(new byte[]{}, 229), "" + adWidth);
            adRequest.putParam(StringDecoder.decode(new byte[]{}, 231), "" + contentHeight);
            adRequest.putParam(StringDecoder.decode(new byte[]{}, 109), "" + leftMargin);
            adRequest.putParam(ORIM.decrypt(new byte[]{}, 223), "" + topMargin);
            AdLog.debugText(StringDecoder.decode(new byte[]{}, 197), ORIM.decrypt(new byte[]{}, 116) + leftMargin);
            AdLog.debugText(StringDecoder.decode(new byte[]{}, 50), ORIM.decrypt(new byte[]{}, 34) + topMargin);
            AdLog.debugText(StringDecoder.decode(new byte[]{}, 242), ORIM.decrypt(new byte[]{}, 209) + adWidth);
            AdLog.debugText(ORIM.decrypt(new byte[]{}, 214), ORIM.decrypt(new byte[]{}, 34) + contentHeight);
            AdLog.debugText(StringDecoder.decode(new byte[]{}, 229), ORIM.decrypt(new byte[]{}, 139) + layoutParams1.width);
            AdLog.debugText(ORIM.decrypt(new byte[]{}, 21), StringDecoder.decode(new byte[]{}, 190) + layoutParams1.height);
            return true;
        } catch (Exception exception) {
            adRequest.reportFailure(StringDecoder.decode(new byte[]{}, 195), ORIM.decrypt(new byte[]{}, 66), "", "");
            AdLog.errorWithThrowable(StringDecoder.decode(new byte[]{}, 143), ORIM.decrypt(new byte[]{}, 116) + adRequest.getSlotId() + StringDecoder.decode(new byte[]{}, 64), exception);
            return false;
        }
    }

    @Override
    public void closeAd() {
        // The base class closes first, then the held bitmap is recycled and cleared so a repeated
        // call does not recycle it twice.
        AdLog.debugMessage(StringDecoder.decode(new byte[]{}, 75), ORIM.decrypt(new byte[]{}, 204) + adRequest.getSlotId());
        super.closeAd();
        if (adBitmap != null && !adBitmap.isRecycled()) {
            adBitmap.recycle();
            adBitmap = null;
        }
    }
}
