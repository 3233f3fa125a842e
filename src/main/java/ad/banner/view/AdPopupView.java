/*
 * Builds a centred popup ad view and places it over the current screen using layout parameters
 * carried by retryCount. initLayout uses style to choose the view tree. It either creates a plain
 * white FrameLayout holding only a ratio container, or inflates a layout with content, close,
 * dismiss, touch-blocking and close-icon views, and then wires their clicks. setImageViewParams
 * and setMediaViewParams put the creative into ratioLayout. applyLayout turns size, margin, type
 * and position parameters into this view's FrameLayout params and writes the resolved values back
 * into retryCount. For the default style it also installs a global layout listener that moves the
 * view to a screen-percentage point taken from selectWeighted or from per-layout defaults.
 * applyLayout and the creative setters rely on style and the views that initLayout has set.
 */
package ad.banner.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.pineapple.weather.R;
import com.prisator.RatioFrameLayout;
import com.zc.dc.ORIM;

import java.util.Random;

import com.zc.dc.StringDecoder;
import ad.manager.AdHost;
import ad.manager.OverlayAdManager;
import ads.util.AdWidthHelper;
import oooO0OO.oo00Oooo.O0000.nativead.AdViewBinder;
import oooO0OO.oo00Oooo.O0000.nativead.NativeAdInfo;
import ads.ui.overlay.BaseAdView;
import app.links.config.WeatherCardManager;
import app.ads.sdk.ActivityHolder;
import adsdk.core.common.lib.policy.AdPolicyHolder;
import adsdk.core.common.lib.policy.rule.AdPolicy;
import app.asset.loader.AdSizeHelper;
import app.asset.loader.AppLog2;
import app.asset.loader.IntPair;
import app.ui.toast.DensityUtil;
import app.ui.toast.ViewUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdPopupView extends BaseAdView {

    private static final String tag = StringDecoder.decode(new byte[]{}, 143);
    private AdHost adHost;

    /**
     * Either the FrameLayout built in code or the inflated layout; both are added to this view
     * centred, with wrap-content size.
     */
    private ViewGroup rootView;
    private RelativeLayout contentLayout;
    private RatioFrameLayout ratioLayout;
    private ImageView closeButton;
    private ImageView dismissButton;
    /**
     * Blocks touches once made visible in applyLayout; its listener consumes every touch event.
     */
    private ImageView touchView;
    private ImageView extraView;

    private ImageView closeIcon;
    /**
     * Set to true in applyLayout when the close-time parameter is positive.
     */
    private boolean closeEnabled = false;


    /**
     * Read from retryCount in initLayout. The default branch of applyLayout overwrites it with
     * another value, so later reads of this field see that value, while getAdType still reads
     * retryCount.
     */
    private String style;

    public AdPopupView(@NonNull Context context, NativeAdInfo adInfo) {
        super(context, adInfo);
    }

    @Override
    public void initLayout() {
        FrameLayout.LayoutParams layoutParams;

        // Read before any view is built, because the branch below depends on it.
        style = retryCount.getAdStyle();

        // Plain path: only ratioLayout exists, so contentLayout, the buttons, touchView, extraView
        // and closeIcon all stay null. setupClickListeners skips them, and contentLayout is null
        // when it is added to views further down.
        if (TextUtils.equals(style, StringDecoder.decode(new byte[]{}, 213))) {
            rootView = new FrameLayout(getContext());
            rootView.setBackgroundColor(Color.WHITE);
            ratioLayout = new RatioFrameLayout(getContext());
            rootView.addView(ratioLayout);
            layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        } else {
            // Inflating with a null parent ignores the root's XML layout params; the FrameLayout
            // params passed to addView at the end take their place.
            rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.trf, null);

            contentLayout = rootView.findViewById(R.id.ftc);
            ratioLayout = rootView.findViewById(R.id.o0r);
            dismissButton = rootView.findViewById(R.id.sle);
            closeButton = rootView.findViewById(R.id.s6a);
            touchView = rootView.findViewById(R.id.jfz);
            extraView = rootView.findViewById(R.id.y9z);
            closeIcon = (rootView.findViewById(R.id.gdy));

            layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }

        // The media view id given to the binder is the same id used to look up ratioLayout in the
        // inflated layout.
        listener = new AdViewBinder.Builder(rootView).setMediaViewId(R.id.o0r);


        // Runs only after every lookup, since each listener is attached only when its view is
        // non-null.
        setupClickListeners();

        views.add(contentLayout);
        views.add(ratioLayout);

        layoutParams.gravity = Gravity.CENTER;

        addView(rootView, layoutParams);
    }


    /**
     * The dismiss button, close button and close icon each end in closeAd. The touch view eats
     * touches. The container gets an empty click listener so that taps on it are taken by this
     * view.
     */
    private void setupClickListeners() {
        if (dismissButton != null) {
            dismissButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeAd();
                }
            });
        }

        if (closeButton != null) {
            closeButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeAd();
                }
            });
        }

        if (touchView != null) {
            // Swallows touches on this view
            touchView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning true consumes the event, so views underneath never receive the
                    // touch.
                    AppLog2.debugTagged(StringDecoder.decode(new byte[]{}, 122), ORIM.decrypt(new byte[]{}, 62));
                    return true;
                }
            });
        }


        if (closeIcon != null) {
            closeIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppLog2.debugTagged(StringDecoder.decode(new byte[]{}, 243), ORIM.decrypt(new byte[]{}, 80));

                    closeAd();

                }
            });
        }

        // Consumes clicks on the container itself
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }

        });
    }

    /**
     * Resizes the close icon to a square of miCloseTime dp. At 10 dp or less, it first swaps in
     * new RelativeLayout params built from the current ones, with 22 px (not dp) left and top
     * margins. For example, 10 takes the margin path and then becomes 10 dp square, while 20 keeps
     * the existing margins. closeIcon exists only on the inflated path.
     */
    private void setMiColseClick(float miCloseTime) {
        if (miCloseTime <= 10) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(closeIcon.getLayoutParams());
            layoutParams.setMargins(22, 22, 0, 0);
            closeIcon.setLayoutParams(layoutParams);
        }
        closeIcon.getLayoutParams().width = DensityUtil.dpToPx(ActivityHolder.getInstance().getApplication(), miCloseTime);
        closeIcon.getLayoutParams().height = DensityUtil.dpToPx(ActivityHolder.getInstance().getApplication(), miCloseTime);
        closeIcon.requestLayout();
    }

    /**
     * Wraps a bitmap creative in a new fit-centre ImageView, full width and wrap height, centred
     * in ratioLayout; ratioLayout exists on both initLayout paths.
     */
    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        ratioLayout.addView(imageView, layoutParams);
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        // The template is lowercased before the contains check, so the match ignores case. The
        // null check covers retryCount but not the template.
        if (retryCount != null && retryCount.getTemplate().toLowerCase().contains(ORIM.decrypt(new byte[]{}, 158))) {
            FrameLayout.LayoutParams layoutParams;

            // For this style the width is 80% of the shorter screen side, truncated. For a 1080 by
            // 2340 screen that gives (int)(1080 * 0.8) = 864 px, with wrap height; other styles
            // fill the container.
            if (ORIM.decrypt(new byte[]{}, 40).equals(style)) {
                IntPair size = AdSizeHelper.getSize(mediaView.getContext());
                int minSize = Math.min(size.getFirst(), size.getSecond());
                layoutParams = new FrameLayout.LayoutParams((int) (minSize * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT);
            } else {
                layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            }

            layoutParams.gravity = Gravity.CENTER;
            ratioLayout.addView(mediaView, layoutParams);
            AdWidthHelper.applyWidthOnLayout(mediaView);
        } else {
            // Creatives whose template lacks the marker keep their own size, centred.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            ratioLayout.addView(mediaView, layoutParams);
            AdWidthHelper.applyWidthOnLayout(mediaView);
        }
    }

    @Override
    public void onClick() {
        // Base click handling runs first; afterwards, for one type and style pair, the close icon
        // grows to 20 dp.
        super.onClick();
        // An empty string stands in for a missing type, so the equals checks below never see null.
        String type = !TextUtils.isEmpty(retryCount.getType()) ? retryCount.getType().toLowerCase() : "";
        if (TextUtils.equals(type, StringDecoder.decode(new byte[]{}, 36))) {
            if (StringDecoder.decode(new byte[]{}, 182).equals(style)) {
                AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 226), ORIM.decrypt(new byte[]{}, 247));
                // 20 is above 10, so only the icon size changes and its margins stay as they are.
                setMiColseClick(20);
            }

        }
    }

    @Override
    public String getAdType() {
        // Reads retryCount directly rather than the style field, so the overwrite in applyLayout
        // does not change the reported type.
        return retryCount.getAdStyle();
    }

    @Override
    public void closeAd() {
        super.closeAd();
    }

    /**
     * Picks one position entry from the JSON at random, weighted by the entry at the
     * same index of the weights array. Returns (-1, -1) when nothing is picked.
     */
    public Pair<Integer, Integer> selectWeighted(String json) {
        try {
            AppLog2.debugTagged(ORIM.decrypt(new byte[]{62, 95, 41, 77, 51, 104, 35, -3, -68, -66, -1, 48, 17, 62, 43}, 78), StringDecoder.decode(new byte[]{}, 97) + json);

            JSONObject json_obj_in = new JSONObject(json);

            AppLog2.debugTagged(ORIM.decrypt(new byte[]{94, 63, 73, 45, 83, 8, 67, -99, -36, -34, -97, 80, 113, 94, 75}, 34), ORIM.decrypt(new byte[]{}, 89) + json_obj_in);
            // optJSONArray yields null for an absent key; the length call below then throws, and
            // the catch returns (-1, -1).
            JSONArray sizes = json_obj_in.optJSONArray(ORIM.decrypt(new byte[]{}, 115));
            JSONArray weights = json_obj_in.optJSONArray(ORIM.decrypt(new byte[]{}, 171));
            // Arrays of different lengths also end up in the catch, giving (-1, -1).
            if (weights.length() != sizes.length()) {
                throw new Exception(StringDecoder.decode(new byte[]{110, 119, 75, 81, 101, 57, 78, 113, 110, 73, 56, 104, 113, 122, 56, 107, 105, 48, 43, 113, 49, 77, 72, 109, 111, 88, 52, 81, 52, 113, 106, 109, 73, 121, 118, 65, 87, 70, 86, 54, 10}, 197));
            }

            if (sizes.length() == 0) {
                return new Pair<>(-1, -1);
            }


            // A single entry is returned without reading weights, so its weight, even 0, does not
            // matter. Each coordinate falls back to -1 when its key is absent.
            if (sizes.length() == 1) {
                JSONObject json_obj = sizes.getJSONObject(0);
                return new Pair<>(json_obj.optInt(ORIM.decrypt(new byte[]{}, 214), -1),
                        json_obj.optInt(ORIM.decrypt(new byte[]{}, 123), -1));
            }

            // The sum bounds the random draw. nextInt throws when the sum is 0 or negative, and
            // the catch then returns (-1, -1).
            int totalWeight = 0;
            for (int i = 0; i < weights.length(); i++) {
                totalWeight += weights.getInt(i);
            }

            int randomValue = new Random().nextInt(totalWeight);
            AppLog2.debugTagged(ORIM.decrypt(new byte[]{48, 81, 39, 67, 61, 102, 45, -13, -78, -80, -15, 62, 31, 48, 37}, 191), ORIM.decrypt(new byte[]{}, 119) + totalWeight);
            AppLog2.debugTagged(StringDecoder.decode(new byte[]{72, 110, 56, 74, 98, 82, 78, 73, 65, 57, 50, 99, 110, 116, 56, 81, 77, 82, 52, 76, 10}, 186), StringDecoder.decode(new byte[]{119, 51, 55, 118, 66, 52, 89, 49, 122, 118, 57, 81, 50, 110, 82, 88, 43, 83, 98, 48, 81, 47, 108, 66, 10}, 171) + randomValue);

            // Walks the running total until it passes the draw. For weights [1, 3] the total is 4:
            // a draw of 0 picks index 0, and draws of 1 to 3 pick index 1, so index 1 wins three
            // times in four.
            int cumulativeWeight = 0;
            for (int i = 0; i < weights.length(); i++) {
                cumulativeWeight += weights.getInt(i);
                if (randomValue < cumulativeWeight) {
                    JSONObject json_obj = sizes.getJSONObject(i);
                    int sizeID = json_obj.optInt(StringDecoder.decode(new byte[]{}, 62), -1);
                    int bannerID = json_obj.optInt(ORIM.decrypt(new byte[]{}, 203), -1);
                    AppLog2.debugTagged(StringDecoder.decode(new byte[]{57, 74, 88, 106, 104, 47, 109, 105, 54, 84, 100, 50, 100, 68, 88, 54, 50, 47, 84, 104, 10}, 37), StringDecoder.decode(new byte[]{}, 37) + sizeID);
                    AppLog2.debugTagged(StringDecoder.decode(new byte[]{56, 74, 72, 110, 103, 47, 50, 109, 55, 84, 78, 121, 99, 68, 72, 43, 51, 47, 68, 108, 10}, 31), ORIM.decrypt(new byte[]{}, 77) + bannerID);
                    AppLog2.debugTagged(ORIM.decrypt(new byte[]{40, 73, 63, 91, 37, 126, 53, -21, -86, -88, -23, 38, 7, 40, 61}, 11), ORIM.decrypt(new byte[]{-77, 34, -99, 116, -60, 87, -93, -99, 13, -122, 15, 18, -66, 73, -90, -42, -21, -35, 95, 0, -24}, 51) + i);
                    AppLog2.debugTagged(StringDecoder.decode(new byte[]{84, 105, 57, 90, 80, 85, 77, 89, 85, 52, 51, 77, 122, 111, 57, 65, 89, 85, 53, 98, 10}, 96), ORIM.decrypt(new byte[]{21, -124, 59, -46, 98, -15, 5, 8, -86, 33, -99, -125, -21, -101, -39}, 254) + weights.getInt(i));
                    // The first element is the value read into sizeID and the second the one read
                    // into bannerID; applyLayout names them in the other order.
                    return new Pair<>(sizeID, bannerID);
                }
            }

        } catch (Exception e) {
            AppLog2.debugWithThrowable(ORIM.decrypt(new byte[]{}, 107), ORIM.decrypt(new byte[]{}, 247) + e.getMessage(), e);
        }
        // Reached after any caught failure: bad JSON, absent arrays, mismatched lengths or a
        // non-positive total.
        return new Pair<>(-1, -1);
    }

    @Override
    public boolean applyLayout() {
        // Disables and unclicks the container, overriding the clickable flag set by
        // setupClickListeners.
        setEnabled(false);
        setClickable(false);
        final IntPair screenSize = AdSizeHelper
                .getSize(OverlayAdManager.getManager().getCurrentActivity());
        int flowLayWidth = Integer.parseInt(retryCount.getParam(ORIM.decrypt(new byte[]{}, 184)));
        int flowLayHeight = Integer.parseInt(retryCount.getParam(ORIM.decrypt(new byte[]{}, 61)));
        // Width comes from the second component of the screen size and height from the first; the
        // percentage maths and the default positions below use these two values.
        int width = screenSize.getSecond();
        int height = screenSize.getFirst();
        // If either configured size is 0, both are replaced: tablets take the full width with wrap
        // height, and phones take the full height with wrap width (-2 is WRAP_CONTENT).
        if (flowLayWidth == 0 || flowLayHeight == 0) {
            if (ViewUtils.isTablet(ActivityHolder.getInstance().getContext())) {
                flowLayWidth = width;
                flowLayHeight = -2;
            } else {
                flowLayHeight = height;
                flowLayWidth = -2;
            }
        }
        String sizeParam = StringDecoder.decode(new byte[]{}, 84);
        // result.first becomes bannerID, later the horizontal percentage x, and result.second
        // becomes sizeID, the vertical percentage y; (-1, -1) means no pick.
        Pair<Integer, Integer> result = selectWeighted(retryCount.getParam(sizeParam));
        int bannerID = result.first;
        int sizeID = result.second;

        // One percent of each screen side in pixels, so a width of 1000 gives 10.0 and x = 50 maps
        // to 500 px.
        float ration_x = width / 100f;
        float ration_y = height / 100f;
        int marginLeft = Integer.parseInt(retryCount.getParam(StringDecoder.decode(new byte[]{}, 76)));

        int marginTop = Integer.parseInt(retryCount.getParam(StringDecoder.decode(new byte[]{}, 145)));

        boolean isBigSize = retryCount.getLayoutName().equalsIgnoreCase(ORIM.decrypt(new byte[]{}, 132)) || retryCount.getLayoutName().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 214));
        // The two big layout names keep wrap-content width; any other layout spans the parent
        // width.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(isBigSize ? FrameLayout.LayoutParams.WRAP_CONTENT : FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        AppLog2.debugText(ORIM.decrypt(new byte[]{}, 65), StringDecoder.decode(new byte[]{}, 194) + retryCount.getAdId());
        AppLog2.debugText(StringDecoder.decode(new byte[]{}, 84), ORIM.decrypt(new byte[]{}, 91) + width);
        AppLog2.debugText(ORIM.decrypt(new byte[]{}, 67), StringDecoder.decode(new byte[]{}, 131) + height);
        AppLog2.debugText(StringDecoder.decode(new byte[]{}, 228), ORIM.decrypt(new byte[]{}, 129) + flowLayWidth);
        AppLog2.debugText(StringDecoder.decode(new byte[]{}, 254), ORIM.decrypt(new byte[]{}, 132) + flowLayHeight);
        AppLog2.debugText(StringDecoder.decode(new byte[]{}, 245), ORIM.decrypt(new byte[]{}, 143) + bannerID);
        AppLog2.debugText(StringDecoder.decode(new byte[]{}, 119), StringDecoder.decode(new byte[]{}, 114) + sizeID);


        try {

            String type = "";
            if (!TextUtils.isEmpty(retryCount.getType())) {
                type = retryCount.getType().toLowerCase();
            }

            // First style: a 10 dp padding, and the layout name decides whether the popup fills
            // the height over a background colour or wraps and sits centred.
            if (style.equals(ORIM.decrypt(new byte[]{}, 150))) {
                int padding = DensityUtil.dpToPx(getContext(), 10);
                AppLog2.debugText(StringDecoder.decode(new byte[]{48, 53, 118, 86, 116, 57, 103, 61, 10}, 36), ORIM.decrypt(new byte[]{}, 225) + retryCount.getLayoutName());

                if (!retryCount.getLayoutName().equalsIgnoreCase(ORIM.decrypt(new byte[]{}, 188)) && !retryCount.getLayoutName().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 229))) {
                    setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 230)));
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                } else {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

                    layoutParams.gravity = Gravity.CENTER;
                }

                // For this type, the content becomes a square whose side is the screen width.
                if (TextUtils.equals(type, ORIM.decrypt(new byte[]{}, 121))) {
                    ViewGroup.LayoutParams cLayoutParam = contentLayout.getLayoutParams();

                    cLayoutParam.height = cLayoutParam.width = screenSize.getSecond();

                    contentLayout.setLayoutParams(cLayoutParam);
                }

                String layoutName = retryCount.getPlacement();
                int mConfiguration = ActivityHolder.getInstance().getActivity().getResources().getConfiguration().orientation;

                // In landscape, when the placement contains the marker, the content is 3/4 of the
                // screen width and 3/4 of that in height. A width of 2340 gives 1755 by 1316, from
                // integer division of 5265 by 4.
                if (TextUtils.equals(type, StringDecoder.decode(new byte[]{}, 106)) && layoutName.contains(ORIM.decrypt(new byte[]{}, 209)) && mConfiguration == Configuration.ORIENTATION_LANDSCAPE) {
                    ViewGroup.LayoutParams cLayoutParam = contentLayout.getLayoutParams();
                    cLayoutParam.width = screenSize.getSecond() * 3 / 4;
                    cLayoutParam.height = cLayoutParam.width * 3 / 4;
                    contentLayout.setLayoutParams(cLayoutParam);
                }

                if (TextUtils.equals(type, ORIM.decrypt(new byte[]{}, 31)) || TextUtils.equals(type, StringDecoder.decode(new byte[]{}, 197)) || TextUtils.equals(type, StringDecoder.decode(new byte[]{}, 18))) {
                    contentLayout.setPadding(padding, padding, padding, padding);
                    contentLayout.setBackgroundResource(R.drawable.fct);

                    // With no weather pages the close button shows; otherwise the pkf view and the
                    // dismiss button show instead.
                    if (WeatherCardManager.getInstance().getPageCount() == 0) {
                        closeButton.setVisibility(View.VISIBLE);
                    } else {
                        rootView.findViewById(R.id.pkf).setVisibility(View.VISIBLE);
                        dismissButton.setVisibility(View.VISIBLE);
                    }
                }

                if (TextUtils.equals(type, ORIM.decrypt(new byte[]{}, 163))) {
                    contentLayout.setPadding(padding, padding, padding, padding);
                    contentLayout.setBackgroundResource(R.drawable.fct);
                    rootView.findViewById(R.id.pkf).setVisibility(View.VISIBLE);
                    closeButton.setVisibility(View.VISIBLE);
                }


                // A positive close-time parameter reveals the touch blocker, the extra view and
                // the close icon, and sets the icon's size in dp from that value; 0 or less leaves
                // them all hidden.
                if (TextUtils.equals(type, StringDecoder.decode(new byte[]{}, 180))) {
                    int ad_close_second = retryCount.getIntParam(ORIM.decrypt(new byte[]{}, 144));
                    AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 193), StringDecoder.decode(new byte[]{}, 204) + ad_close_second);
                    if (ad_close_second > 0) {
                        closeEnabled = true;
                        touchView.setVisibility(View.VISIBLE);
                        extraView.setVisibility(View.VISIBLE);
                        closeIcon.setVisibility(View.VISIBLE);
                        // Close icon size is kept between 10 and 20
                        if (ad_close_second >= 20) {
                            // For example, 25 becomes 20, and 5 becomes 10, which also makes
                            // setMiColseClick apply its 22 px margins.
                            ad_close_second = 20;
                        } else if (ad_close_second < 10) {
                            ad_close_second = 10;
                        }

                        setMiColseClick(ad_close_second);
                    }
                }
            } else if (style.equals(StringDecoder.decode(new byte[]{89, 103, 78, 118, 68, 71, 69, 116, 10}, 88))) {
                // Second style: replaces the params outright with full width and a fixed 200 px
                // height, centred, so the isBigSize width choice and the size and margin
                // parameters are not used.
                layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 200);
                layoutParams.gravity = Gravity.CENTER;
            } else {
                // Default path: style is overwritten here, so the style field no longer matches
                // retryCount's ad style.
                style = StringDecoder.decode(new byte[]{110, 101, 54, 76, 10}, 222);

                if (!retryCount.getLayoutName().contains(ORIM.decrypt(new byte[]{-110, -25, -111, -24, -113, -33, -110, 84, 7, 12}, 158))) {
                    // For layouts without the marker and this type, the size is raised to at least
                    // a 240 dp square. A WRAP_CONTENT width of -2 counts as smaller than that, so
                    // the phone fallback also becomes 240 dp square.
                    if (TextUtils.equals(type, ORIM.decrypt(new byte[]{118, 31, 107, 9}, 0)) && flowLayWidth < DensityUtil.dpToPx(ActivityHolder.getInstance().getContext(), 240)) {
                        flowLayWidth = DensityUtil.dpToPx(ActivityHolder.getInstance().getContext(), 240);
                        flowLayHeight = flowLayWidth;
                    }
                }

                if (retryCount.getLayoutName().contains(ORIM.decrypt(new byte[]{-84, -39, -81, -42, -79, -31, -84, 106, 57, 50}, 183))) {
                    AdPolicy policy = AdPolicyHolder.policy;
                    // When a policy exists and rejects this layout and style, the popup shrinks to
                    // a square one third of the screen width, for example 360 px on a 1080 px
                    // screen.
                    if (policy != null && !policy.isAllowed(retryCount.getLayoutName(), retryCount.getAdStyle(), true, true, false)) {
                        AppLog2.debugTagged(StringDecoder.decode(new byte[]{48, 76, 72, 72, 111, 57, 50, 71, 122, 82, 78, 83, 85, 66, 72, 101, 47, 57, 68, 70, 10}, 239), ORIM.decrypt(new byte[]{-44, -95, -41, -82, -55, -103, -44, 18, 65, 74, 88, 39, -13, 19, -108, -110, -81, -45, -55, 1, 46, -70, -15, -41, 112, 79, -5, 44, 38, 99, 47, -121}, 195));
                        flowLayHeight = screenSize.getSecond() / 3;
                        flowLayWidth = flowLayHeight;
                    }
                }

                // Any remaining zero dimension becomes wrap content.
                if (flowLayHeight == 0) {
                    flowLayHeight = -2;
                }
                if (flowLayWidth == 0) {
                    flowLayWidth = -2;
                }

                layoutParams.width = flowLayWidth;
                layoutParams.height = flowLayHeight;

                // Margins are applied only when nonzero; the layout listener below replaces both
                // margins at the first layout pass.
                if (marginLeft != 0) {
                    layoutParams.leftMargin = marginLeft;
                }

                if (marginTop != 0) {
                    layoutParams.topMargin = marginTop;
                }

                if (TextUtils.equals(type, ORIM.decrypt(new byte[]{-101, -18, -115, -23, -110, -60, -71, 103}, 62))) {
                    // rootView was added with FrameLayout params, so the cast holds. Both the root
                    // and this view get a height of 90% of the width: 800 gives 720, and a width
                    // of -2 gives (int)(-1.8) = -1, which is MATCH_PARENT.
                    FrameLayout.LayoutParams layoutParam = (FrameLayout.LayoutParams) rootView.getLayoutParams();
                    layoutParams.height = layoutParam.height = (int) (flowLayWidth * 0.9);
                    rootView.setLayoutParams(layoutParam);
                }

                // Stores the resolved width, height and margins back into retryCount so later
                // readers of those parameters see these values, not the raw ones.
                retryCount.setParam(ORIM.decrypt(new byte[]{103, 14, 104, 17, 113}, 194), flowLayWidth + "");
                retryCount.setParam(ORIM.decrypt(new byte[]{56, 93, 54, 92, 60, 118}, 122), flowLayHeight + "");
                retryCount.setParam(StringDecoder.decode(new byte[]{103, 103, 61, 61, 10}, 5), marginLeft + "");
                retryCount.setParam(ORIM.decrypt(new byte[]{}, 50), marginTop + "");

                // These three types get a 5 dp padded background and a visible close button.
                if (TextUtils.equals(type, ORIM.decrypt(new byte[]{-58, -93, -64, -87, -51, -102, -26, 40}, 135))
                        || TextUtils.equals(type, ORIM.decrypt(new byte[]{-43, -79, -57}, 137))
                        || TextUtils.equals(type, ORIM.decrypt(new byte[]{-119, -24, -124, -19, -128, -58}, 62))) {
                    int padding = DensityUtil.dpToPx(getContext(), 5);
                    contentLayout.setPadding(padding, padding, padding, padding);
                    contentLayout.setBackgroundResource(R.drawable.fct);
                    closeButton.setVisibility(View.VISIBLE);
                }

                ViewGroup.LayoutParams ratioLayoutParams = ratioLayout.getLayoutParams();
                // Both branches make ratioLayout full width; only phones also set ratio 1.0 and
                // orientation value 0.
                if (!ViewUtils.isTablet(ActivityHolder.getInstance().getActivity())) {
                    ratioLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    ratioLayout.setRatio(1.0f);
                    ratioLayout.setScreenOrientation(0);
                } else {
                    ratioLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

                }
                ratioLayout.setLayoutParams(ratioLayoutParams);

                // Places the view by screen percentage once its measured size is known
                ViewTreeObserver observer = getViewTreeObserver();
                // The listener is never removed, so it runs again on every later size change of
                // this view. top and left persist between calls.
                observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    public int top;
                    public int left;
                    public int lastHeight = 0;
                    public int lastWidth = 0;

                    @Override
                    public void onGlobalLayout() {
                        // setLayoutParams at the end triggers another layout pass; skipping calls
                        // where the size has not changed stops that from repeating without end.
                        if (lastHeight == getHeight() && lastWidth == getWidth()) {
                            return;
                        }
                        // y holds sizeID and x holds bannerID, both captured from the enclosing
                        // method.
                        int y = sizeID;
                        int x = bannerID;

                        lastHeight = getHeight();
                        lastWidth = getWidth();

                        AppLog2.debugTagged(StringDecoder.decode(new byte[]{}, 198), StringDecoder.decode(new byte[]{}, 86) + retryCount.getLayoutName() + this);
                        AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 68), ORIM.decrypt(new byte[]{}, 56) + width);
                        AppLog2.debugTagged(StringDecoder.decode(new byte[]{}, 196), StringDecoder.decode(new byte[]{}, 127) + height);
                        AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 237), ORIM.decrypt(new byte[]{}, 65) + x);
                        AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 123), ORIM.decrypt(new byte[]{}, 3) + y);
                        AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 206), StringDecoder.decode(new byte[]{}, 24) + lastWidth);
                        AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 37), StringDecoder.decode(new byte[]{}, 174) + lastHeight);
                        // With no pick, the layout name chooses a default point. For the first
                        // name in portrait, the point is 50% across and 20% down. On a 1000 by
                        // 2000 screen with a 600 by 400 view, that gives top = 400 - 200 = 200 and
                        // left = 500 - 300 = 200, centring the view on the point.
                        if (y == -1 && x == -1) {
                            if (StringDecoder.decode(new byte[]{}, 120).equals(retryCount.getLayoutName())) {
                                if (height > width) {
                                    y = 20;
                                    x = 50;
                                } else {
                                    x = 20;
                                    y = 50;
                                }
                                top = (int) (y * ration_y) - lastHeight / 2;
                                left = (int) (x * ration_x) - lastWidth / 2;
                            } else if (ORIM.decrypt(new byte[]{}, 146).equals(retryCount.getLayoutName())) {
                                if (height > width) {
                                    y = 80;
                                    x = 50;
                                } else {
                                    x = 80;
                                    y = 50;
                                }
                                top = (int) (y * ration_y) - lastHeight / 2;
                                left = (int) (x * ration_x) - lastWidth / 2;
                            } else if (retryCount.getLayoutName().equals(ORIM.decrypt(new byte[]{}, 244))) {
                                float center = 50;
                                top = (int) (ration_y * center) - lastHeight / 2;
                                left = (int) (center * ration_x) - lastWidth / 2;
                                y = 50;
                                x = 50;
                            } else {
                                top = marginTop;
                                left = marginLeft;
                            }
                        } else {
                            // A pick with only one coordinate equal to -1 lands here, and that
                            // coordinate defaults to 50.
                            if (y == -1) {
                                y = 50;
                            }
                            // Vertical position is counted from the bottom
                            y = 100 - y;
                            // For example, y = 30 becomes 70; on a 2000 px screen with a 400 px
                            // tall view, top = 1400 - 200 = 1200.
                            top = (int) (y * ration_y) - lastHeight / 2;

                            if (x == -1) {
                                x = 50;
                            }
                            left = (int) (x * ration_x) - lastWidth / 2;
                        }

                        ViewGroup.LayoutParams params = getLayoutParams();
                        // Margins are written only when the params are FrameLayout params; other
                        // params are passed on unchanged.
                        if (params instanceof FrameLayout.LayoutParams) {
                            ((FrameLayout.LayoutParams) params).topMargin = top;
                            ((FrameLayout.LayoutParams) params).leftMargin = left;
                        }

                        AppLog2.debugTagged(StringDecoder.decode(new byte[]{}, 198), ORIM.decrypt(new byte[]{}, 210) + x);
                        AppLog2.debugTagged(StringDecoder.decode(new byte[]{}, 20), ORIM.decrypt(new byte[]{}, 125) + y);
                        AppLog2.debugTagged(StringDecoder.decode(new byte[]{}, 29), StringDecoder.decode(new byte[]{}, 175) + left);
                        AppLog2.debugTagged(StringDecoder.decode(new byte[]{}, 123), ORIM.decrypt(new byte[]{}, 53) + top);
                        AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 61), StringDecoder.decode(new byte[]{}, 96) + params.width);
                        AppLog2.debugTagged(StringDecoder.decode(new byte[]{}, 0), StringDecoder.decode(new byte[]{}, 129) + params.height);
                        AppLog2.debugTagged(StringDecoder.decode(new byte[]{}, 138), StringDecoder.decode(new byte[]{}, 25) + lastWidth);
                        AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 247), ORIM.decrypt(new byte[]{}, 19) + lastHeight);

                        setLayoutParams(params);
                    }
                });
            }

            // Applies the params chosen in whichever branch ran; for the default style, the
            // listener later adjusts their margins.
            setLayoutParams(layoutParams);
            return true;
        } catch (Exception e) {
            // Failures inside the try report an event through retryCount, are logged with the ad
            // id, and make this method return false.
            retryCount.reportEvent(ORIM.decrypt(new byte[]{}, 176), StringDecoder.decode(new byte[]{}, 235), "", "");
            AppLog2.debugWithThrowable(ORIM.decrypt(new byte[]{}, 14), StringDecoder.decode(new byte[]{}, 15) + retryCount.getAdId() + ORIM.decrypt(new byte[]{}, 66), e);
        }
        return false;
    }


}
