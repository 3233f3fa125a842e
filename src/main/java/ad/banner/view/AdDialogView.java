package ad.banner.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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

import com.app.bridge.DeviceInfo;
import com.app.ui.RippleLoadingView;
import com.prisator.RatioFrameLayout;
import com.pineapple.weather.R;
import com.zc.dc.ORIM;

import java.util.List;
import java.util.Random;

import app.ui.toast.DensityUtil;
import app.asset.loader.AppLog2;
import app.asset.loader.KvStore;
import app.asset.loader.NotchHelper;
import app.imageloader.cache.BitmapCache;
import ad.manager.AdHost;
import ad.manager.AdRequest;
import oooO0OO.oo00Oooo.O0000.nativead.AdData;
import oooO0OO.oo00Oooo.O0000.nativead.AdViewBinder;
import oooO0OO.oo00Oooo.O0000.nativead.NativeAdInfo;
import ads.ui.overlay.BaseAdView;
import app.sampling.RemoteConfig;
import com.zc.dc.StringDecoder;

/**
 * 弹窗广告视图，按样式类型加载不同布局并展示广告内容。
 */
public class AdDialogView extends BaseAdView {
    
    private static final String TAG = StringDecoder.decrypt(new byte[]{}, 173);
    
    /** 关闭事件监听器 */
    private ChildViewCloseListener closeListener2;
    
    /** 屏幕方向 */
    private int orientation;
    
    /** 屏幕宽度 */
    private int screenWidth;
    
    /** 屏幕高度 */
    private int screenHeight;
    
    /** 广告布局资源ID */
    private int layoutResId;
    
    /** 广告类型 */
    private int adType;
    
    /** 顶部边距 */
    private int topMargin;
    
    /** PreDraw回调计数 */
    private int preDrawCount;
    
    // UI组件
    private View contentView;
    private TextView titleView;
    private View iconView;
    private LinearLayout logoLayout;
    private RatioFrameLayout mediaLayout;
    private TextView bodyTextView;
    private View bodyContainer;
    private FrameLayout closeContainer;
    private TextView buttonView;

    /**
     * 关闭事件监听接口。
     */
    public interface ChildViewCloseListener {
        /**
         * 获取关闭类型。
         * 
         * @param adManager 广告管理器
         * @return 关闭类型
         */
        int getCloseType(AdRequest adManager);
    }

    /**
     * 构造函数。
     * 
     * @param context 上下文
     * @param adData 广告数据
     */
    public AdDialogView(@NonNull Context context, @NonNull NativeAdInfo adData) {
        super(context, adData);
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        imageView.setId(R.id.e52);
        
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        layoutParams.gravity = 17;
        
        if (width == height && (width < 150.0F || height < 150.0F)) {
            layoutParams.width = width;
            layoutParams.height = height;
        }

        if (adType >= 9 && adType <= 17) {
            if (adType == 15) {
                int padding = DensityUtil.dpToPx(getContext(), 4.0F);
                int horizontalPadding = DensityUtil.dpToPx(getContext(), 2.0F);
                imageView.setPadding(horizontalPadding, padding, horizontalPadding, padding);
                imageView.setBackgroundResource(R.drawable.f41);
            }
        } else {
            float aspectRatio = (float) width / height;
            if (aspectRatio == 0.0) {
                mediaLayout.setRatio(1.6F);
            } else {
                mediaLayout.setRatio(aspectRatio);
            }
        }

        AppLog2.error(ORIM.decrypt(new byte[]{}, 38), 
                     ORIM.decrypt(new byte[]{}, 220) + adType + 
                     ORIM.decrypt(new byte[]{}, 170) + mediaLayout.getRatio());

        if (adType != 15) {
            Bitmap logoBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
            adData.setLogoBitmap(logoBitmap);
            fillMediaLayout(mediaLayout, logoBitmap);
        }
        
        mediaLayout.addView(imageView, layoutParams);
        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(-2, -2);
        logoParams.gravity = 85;
        mediaLayout.addView(logoLayout, logoParams);
        setGGLogo(logoLayout);
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        FrameLayout.LayoutParams mediaParams = new FrameLayout.LayoutParams(-1, -1);
        mediaParams.gravity = 17;
        mediaLayout.setRatio(1.6F);
        
        AppLog2.error(StringDecoder.decrypt(new byte[]{}, 178), 
                     ORIM.decrypt(new byte[]{}, 23) + 1.6F);
        
        fillMediaLayout(mediaLayout, adData.getMediaBitmap());
        mediaLayout.addView(mediaView, mediaParams);
        
        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(-2, -2);
        logoParams.gravity = 85;
        mediaLayout.addView(logoLayout, logoParams);
        setGGLogo(logoLayout);
        
        if (adType == 15) {
            setDialog15TopLayoutParams(mediaLayout);
        }
    }

    @Override
    public void initLayout() {
        selectLayout();
        
        builder = new AdViewBinder.Builder(contentView)
                .setMediaViewId(R.id.o0r)
                .setIconViewId(R.id.dp8)
                .setTitleViewId(R.id.nqy)
                .setDescViewId(R.id.hoi)
                .setPrivacyId(R.id.r84);

        titleView = contentView.findViewById(R.id.hoi);
        iconView = contentView.findViewById(R.id.sle);
        closeContainer = contentView.findViewById(R.id.z2v);
        mediaLayout = contentView.findViewById(R.id.o0r);
        bodyTextView = contentView.findViewById(R.id.r84);
        buttonView = contentView.findViewById(R.id.nqy);
        
        bindViews();
        
        if (buttonView == null) {
            RippleLoadingView rippleLoadingView = contentView.findViewById(R.id.fuf);
            buttonView = rippleLoadingView.getButtonView();
            buttonView.setId(R.id.nqy);
            rippleLoadingView.setButtonColor(Color.parseColor(ORIM.decrypt(new byte[]{}, 158)));
            rippleLoadingView.setRipplesColor(Color.parseColor(ORIM.decrypt(new byte[]{}, 116)));
        }
        
        logoLayout = new LinearLayout(getContext());
        logoLayout.setOrientation(LinearLayout.HORIZONTAL);
        logoLayout.setId(R.id.dp8);
        
        View rippleView = contentView.findViewById(R.id.rhm);
        bodyContainer = contentView.findViewById(R.id.ftc);
        views.add(bodyContainer);
        views.add(mediaLayout);
        
        if (rippleView != null) {
            if (!(adType == 10 || adType == 12 || adType == 14 || adType == 36)) {
                views.add(rippleView);
            } else {
                rippleView.setVisibility(8);
                RelativeLayout.LayoutParams layoutParams = 
                    (RelativeLayout.LayoutParams) bodyContainer.getLayoutParams();
                layoutParams.topMargin = 0;
                bodyContainer.setLayoutParams(layoutParams);
            }
        }

        if (adType == 15) {
            String iconUrl = adData.getIconUrl();
            if (!TextUtils.isEmpty(iconUrl)) {
                ImageView iconImageView = contentView.findViewById(R.id.jzt);
                iconImageView.setVisibility(VISIBLE);
                builder.setTextViewId(R.id.jzt);
                
                BitmapCache.instance().load(getContext(), iconUrl,
                        new BitmapCache.LoadCallback() {
                            @Override
                            public void onLoadFail(String s, String s1) {
                            }

                            @Override
                            public void onLoadSuccess(String s, Bitmap bitmap) {
                                if (iconImageView != null) {
                                    setCachedBitmap(AdDialogView.this, bitmap);
                                    iconImageView.setImageBitmap(getCachedBitmap(AdDialogView.this));
                                }
                            }
                        });
            }
        }

        String description = "";
        if (!TextUtils.isEmpty(adData.getDesc())) {
            description = adData.getDesc();
        }
        
        String title;
        if (!TextUtils.isEmpty(adData.getTitle())) {
            title = adData.getTitle();
        } else {
            title = ORIM.decrypt(new byte[]{}, 230);
        }
        
        String buttonText;
        if (!TextUtils.isEmpty(adData.getButtonText())) {
            buttonText = adData.getButtonText();
        } else {
            buttonText = ORIM.decrypt(new byte[]{}, 177);
        }

        if (titleView != null) {
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }
            builder.setDescViewId(R.id.hoi);
        }
        
        if (!TextUtils.isEmpty(description) || !TextUtils.isEmpty(title)) {
            String bodyText;
            if (adType == 3 || adType == 6) {
                bodyText = title + ORIM.decrypt(new byte[]{}, 237) + description;
            } else if (TextUtils.isEmpty(description)) {
                bodyText = title;
            } else {
                bodyText = description;
            }

            if (bodyTextView != null) {
                bodyTextView.setVisibility(VISIBLE);
                bodyTextView.setText(bodyText);
                builder.setPrivacyId(R.id.r84);
            }
        }
        
        if (buttonView != null) {
            views.add(buttonView);
            buttonView.setText(buttonText);
            builder.setPrivacyId(buttonView.getId());
        }
        
        setupCloseButton();
        getPackageName2();

        FrameLayout.LayoutParams layoutParams = 
            new FrameLayout.LayoutParams(-1, -2);
        applyOrientation(mediaLayout, layoutParams);
        
        if (adType == 15) {
            layoutParams.height = -1;
            layoutParams.topMargin = NotchHelper.getStatusBarHeight(getContext());
        } else {
            layoutParams.gravity = 17;
            if (orientation == 1) {
                try {
                    String region = tracker.getRegion().toLowerCase();
                    if (TextUtils.equals(region, ORIM.decrypt(new byte[]{}, 149)) || 
                        TextUtils.equals(region, ORIM.decrypt(new byte[]{}, 144)) || 
                        TextUtils.equals(region, ORIM.decrypt(new byte[]{}, 53)) || 
                        TextUtils.equals(region, StringDecoder.decrypt(new byte[]{}, 233))) {
                        layoutParams.rightMargin = layoutParams.leftMargin = 
                            DensityUtil.dpToPx(getContext(), 10.0F);
                    }
                } catch (Exception ignored) {}
            }
        }
        
        addView(contentView, layoutParams);
        
        try {
            ArrayMap<String, String> extras = tracker.getExtras();
            boolean hideCloseContainer = false;
            
            if (extras != null && extras.size() > 0) {
                String closeStyle = extras.get(ORIM.decrypt(new byte[]{}, 29));
                if (TextUtils.equals(closeStyle, ORIM.decrypt(new byte[]{}, 166))) {
                    hideCloseContainer = true;
                }
            }
            
            if (adType == 33 || adType == 34 || adType == 35) {
                hideCloseContainer = true;
            }
            
            AppLog2.debugTagged(StringDecoder.decrypt(new byte[]{}, 4), 
                               StringDecoder.decrypt(new byte[]{}, 92) + hideCloseContainer);

            if (!hideCloseContainer) {
                int showDelay = getShowDuration(tracker);
                if (showDelay > 0) {
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            try {
                                if (getTitleAdManager(AdDialogView.this) != null) {
                                    ArrayMap<String, String> adExtras = 
                                        getOrientationAdManager(AdDialogView.this).getExtras();
                                    if (adExtras != null && adExtras.size() > 0) {
                                        String closeStyle = adExtras.get(ORIM.decrypt(new byte[]{}, 115));
                                        AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 65), 
                                                           ORIM.decrypt(new byte[]{}, 169) + closeStyle);
                                        if (TextUtils.equals(closeStyle, StringDecoder.decrypt(new byte[]{}, 133))) {
                                            return;
                                        }
                                    }
                                }
                                if (getCloseContainer(AdDialogView.this) != null) {
                                    getCloseContainer(AdDialogView.this).setVisibility(VISIBLE);
                                }
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        }

                    }, showDelay);
                } else if (closeContainer != null) {
                    closeContainer.setVisibility(VISIBLE);
                }
            } else {
                closeContainer.setVisibility(INVISIBLE);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        
        configureByType();
        
        if (adType == 15) {
            View bodyContainer = contentView.findViewById(R.id.ftc);
            ObjectAnimator translationY = ObjectAnimator.ofFloat(
                bodyContainer,
                StringDecoder.decrypt(new byte[]{}, 18), 
                (float) this.screenHeight, 
                0.0F);
            translationY.setDuration(500);
            animator = translationY;
            translationY.start();
            return;
        }
        
        if (adType != 37) {
            AnimatorSet buttonAnimation = new AnimatorSet();
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(
                buttonView,
                StringDecoder.decrypt(new byte[]{}, 55), 
                1.0F, 
                0.8F, 
                1.0F);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(
                buttonView,
                StringDecoder.decrypt(new byte[]{}, 148), 
                1.0F, 
                0.8F, 
                1.0F);
            scaleX.setRepeatCount(-1);
            scaleY.setRepeatCount(-1);
            buttonAnimation.setDuration(1000);
            buttonAnimation.play(scaleX).with(scaleY);
            animator = buttonAnimation;
            buttonAnimation.start();
            return;
        }
    }

    @Override
    public String getAdType() {
        return ORIM.decrypt(new byte[]{}, 67);
    }

    @Override
    public void onClick() {
        super.onClick();
        
        try {
            int clickCount = KvStore.getInt4(
                ORIM.decrypt(new byte[]{}, 108), 0) + 1;
            KvStore.putInt3(ORIM.decrypt(new byte[]{}, 13), clickCount);
            AppLog2.debugTagged(StringDecoder.decrypt(new byte[]{}, 49), 
                               StringDecoder.decrypt(new byte[]{}, 29) + clickCount);
            
            if (adType == 19 || adType == 20 || adType == 21) {
                int iconSize = DensityUtil.dpToPx(getContext(), 25.0F);
                ViewGroup.LayoutParams params = iconView.getLayoutParams();
                params.width = iconSize;
                params.height = iconSize;
                iconView.setLayoutParams(params);
                AppLog2.error(StringDecoder.decrypt(new byte[]{}, 43), 
                             StringDecoder.decrypt(new byte[]{}, 16));
            }
        } catch (Exception ignored) {}
    }

    @Override
    public void closeAd() {
        super.closeAd();
    }

    @Override
    public void closeAd(int delay) {
        super.closeAd(delay);
    }

    @Override
    public boolean isAdReady() {
        if (!TextUtils.isEmpty(tracker.getConfig(StringDecoder.decrypt(new byte[]{}, 54)))) {
            topMargin = Integer.parseInt(
                tracker.getConfig(StringDecoder.decrypt(new byte[]{}, 120)));
        }
        
        FrameLayout.LayoutParams layoutParams;
        if (tracker.getPlatformName().equalsIgnoreCase(ORIM.decrypt(new byte[]{}, 174)) || 
            tracker.getPlatformName().equalsIgnoreCase(ORIM.decrypt(new byte[]{}, 21))) {
            layoutParams = new FrameLayout.LayoutParams(-2, -2);
        } else {
            layoutParams = new FrameLayout.LayoutParams(-1, -1);
        }
        layoutParams.gravity = 17;
        
        if (getChildCount() == 1 && topMargin > 0) {
            FrameLayout.LayoutParams childParams = (FrameLayout.LayoutParams) getChildAt(0).getLayoutParams();
            childParams.gravity = 1;
            childParams.topMargin = topMargin;
        }
        
        setLayoutParams(layoutParams);
        return true;
    }

    @Override
    public void bindAd(AdHost activity, String adsType) {
        super.bindAd(activity, adsType);
        
        try {
            ArrayMap<String, String> extras = tracker.getExtras();
            boolean hideClose = false;
            
            if (extras != null && extras.size() > 0) {
                String closeStyle = extras.get(StringDecoder.decrypt(new byte[]{}, 200));
                if (TextUtils.equals(closeStyle, StringDecoder.decrypt(new byte[]{}, 186))) {
                    hideClose = true;
                }
            }
            
            if (adType == 33 || adType == 34 || adType == 35) {
                hideClose = true;
            }
            
            AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 79), 
                               ORIM.decrypt(new byte[]{}, 24) + hideClose);
            
            if (!hideClose) {
                int showDelay = getShowDuration(tracker);
                if (showDelay > 0) {
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            try {
                                if (getBodyAdManager(AdDialogView.this) != null) {
                                    ArrayMap<String, String> adExtras = 
                                        getAdManagerByAd(AdDialogView.this).getExtras();
                                    if (adExtras != null && adExtras.size() > 0) {
                                        String closeStyle = adExtras.get(StringDecoder.decrypt(new byte[]{}, 151));
                                        if (TextUtils.equals(closeStyle, StringDecoder.decrypt(new byte[]{}, 60))) {
                                            return;
                                        }
                                    }
                                }
                                if (getCloseContainer(AdDialogView.this) != null) {
                                    getCloseContainer(AdDialogView.this).setVisibility(VISIBLE);
                                }
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        }

                    }, showDelay);
                } else if (closeContainer != null) {
                    closeContainer.setVisibility(VISIBLE);
                }
            } else {
                closeContainer.setVisibility(INVISIBLE);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        
        if (adType == 15) {
            View bodyContainer = contentView.findViewById(R.id.ftc);
            ObjectAnimator translationY = ObjectAnimator.ofFloat(
                bodyContainer,
                StringDecoder.decrypt(new byte[]{}, 19), 
                (float) this.screenHeight, 
                0.0F);
            translationY.setDuration(500);
            animator = translationY;
            translationY.start();
        } else {
            AnimatorSet buttonAnimation = new AnimatorSet();
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(
                buttonView,
                ORIM.decrypt(new byte[]{}, 116), 
                1.0F, 
                0.8F, 
                1.0F);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(
                buttonView,
                ORIM.decrypt(new byte[]{}, 43), 
                1.0F, 
                0.8F, 
                1.0F);
            scaleX.setRepeatCount(-1);
            scaleY.setRepeatCount(-1);
            buttonAnimation.setDuration(1000);
            buttonAnimation.play(scaleX).with(scaleY);
            animator = buttonAnimation;
            buttonAnimation.start();
        }
    }

    /**
     * 按样式类型选择并加载布局。
     */
    private void selectLayout() {
        int style = tracker.getAdStyle();
        adType = style;
        switch (style) {
            case 1:
                layoutResId = R.layout.r_j;
                break;
            case 2:
                layoutResId = R.layout.fqk;
                break;
            case 3:
                layoutResId = R.layout.yyx;
                break;
            case 4:
                layoutResId = R.layout.m0;
                break;
            case 5:
                layoutResId = R.layout.v16;
                break;
            case 6:
                layoutResId = R.layout.r_h;
                break;
            case 7:
                layoutResId = R.layout.yjx;
                break;
            case 8:
                layoutResId = R.layout.ywa;
                break;
            case 9:
            case 10:
                layoutResId = R.layout.msh;
                break;
            case 11:
            case 12:
                layoutResId = R.layout.m25;
                break;
            case 13:
            case 14:
                layoutResId = R.layout.mcx;
                break;
            case 15:
                layoutResId = R.layout.z4_;
                break;
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
                layoutResId = R.layout.yyx;
                break;
            case 24:
            case 25:
            case 26:
                layoutResId = R.layout.m25;
                break;
            case 32:
                layoutResId = R.layout.yyx;
                break;
            case 33:
                layoutResId = R.layout.v16;
                break;
            case 34:
                layoutResId = R.layout.yjx;
                break;
            case 35:
                layoutResId = R.layout.ywa;
                break;
            case 36:
                layoutResId = R.layout.cpq;
                break;
            case 37:
                layoutResId = R.layout.smp;
                break;
            default:
                tracker.trackError(StringDecoder.decrypt(new byte[]{}, 65),
                        StringDecoder.decrypt(new byte[]{}, 47));
                adType = 3;
                layoutResId = R.layout.yyx;
                break;
        }
        contentView = LayoutInflater.from(getContext()).inflate(layoutResId, null);
        if (!tracker.getPlatformName().equalsIgnoreCase(ORIM.decrypt(new byte[]{}, 112))
                || !tracker.getPlatformName().equalsIgnoreCase(ORIM.decrypt(new byte[]{}, 6))) {
            setBackgroundColor(Color.parseColor(ORIM.decrypt(new byte[]{}, 161)));
        }
    }

    /**
     * 配置关闭按钮。
     */
    private void setupCloseButton() {
        int adCount = KvStore.getInt4(StringDecoder.decrypt(new byte[]{}, 95), 0);
        int threshold = KvStore.getInt4(StringDecoder.decrypt(new byte[]{}, 145), 0);
        
        int probability = 0;
        if (adCount <= threshold) {
            adCount++;
            KvStore.putInt3(ORIM.decrypt(new byte[]{}, 19), 0);
        } else {
            probability = RemoteConfig.readConfigInt() * (adCount + 1) - threshold * 100;
            adCount++;
        }
        
        KvStore.putInt3(ORIM.decrypt(new byte[]{}, 34), adCount);
        
        int random = new Random().nextInt(100);
        boolean showCloseButton = random >= probability;
        
        AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 215), 
                           StringDecoder.decrypt(new byte[]{}, 123) + adCount + 
                           StringDecoder.decrypt(new byte[]{}, 217) + threshold + 
                           ORIM.decrypt(new byte[]{}, 126) + probability + 
                           ORIM.decrypt(new byte[]{}, 148) + random + 
                           StringDecoder.decrypt(new byte[]{}, 243));
        
        AppLog2.debugTagged(StringDecoder.decrypt(new byte[]{}, 206), 
                     ORIM.decrypt(new byte[]{}, 18) + RemoteConfig.readConfigInt() + 
                     ORIM.decrypt(new byte[]{}, 135) + showCloseButton + 
                     ORIM.decrypt(new byte[]{}, 102));
        
        if (showCloseButton) {
            iconView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (getChildViewCloseListener(AdDialogView.this) != null) {
                        if (getChildViewCloseListener(AdDialogView.this)
                                .getCloseType(getBodyContainerAdManager(AdDialogView.this)) == 1) {
                            AdDialogView.this.closeAd(0);
                        } else {
                            AdDialogView.this.closeAd();
                        }
                    } else {
                        AdDialogView.this.closeAd();
                    }
                }
            });
        } else {
            views.add(iconView);
        }
        
        setDownloadListener(buttonView);
        setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * 配置屏幕方向和媒体布局。
     */
    private void applyOrientation(RatioFrameLayout mediaLayout, FrameLayout.LayoutParams params) {
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(ORIM.decrypt(new byte[]{}, 43));
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        
        if (screenWidth > screenHeight) {
            AppLog2.error(ORIM.decrypt(new byte[]{}, 38), 
                         ORIM.decrypt(new byte[]{}, 13));
            orientation = 0;
            ViewGroup.LayoutParams mediaParams = mediaLayout.getLayoutParams();
            mediaParams.height = -1;
            mediaLayout.setLayoutParams(mediaParams);
        } else {
            AppLog2.error(StringDecoder.decrypt(new byte[]{}, 83), 
                         StringDecoder.decrypt(new byte[]{}, 193));
            orientation = 1;
        }
        
        mediaLayout.setScreenOrientation(orientation);
        
        if (orientation == 0) {
            params.width = -2;
            params.height = -1;
            AppLog2.error(StringDecoder.decrypt(new byte[]{}, 227), 
                         StringDecoder.decrypt(new byte[]{}, 58));
            preDrawCount = 0;
            
            if (adType == 2 || adType == 5 || adType == 33) {
                View videoLayout = contentView.findViewById(R.id.umy);
                if (videoLayout != null) {
                    ViewGroup.LayoutParams videoParams = videoLayout.getLayoutParams();
                    videoParams.width = -2;
                    videoLayout.setLayoutParams(videoParams);
                }
            }
            
            mediaLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                @Override
                public boolean onPreDraw() {
                    if (getPreDrawCount(AdDialogView.this) > 1) {
                        mediaLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                    }
                    
                    ViewGroup.LayoutParams bodyParams = getBodyContainer(AdDialogView.this).getLayoutParams();
                    if (bodyParams != null) {
                        int leftPadding = getBodyContainer(AdDialogView.this).getPaddingLeft();
                        int rightPadding = getBodyContainer(AdDialogView.this).getPaddingRight();
                        int containerWidth;
                        
                        if (getAdTypeValue(AdDialogView.this) >= 9 && getAdTypeValue(AdDialogView.this) <= 17) {
                            containerWidth = mediaLayout.getWidth() + leftPadding + rightPadding + 
                                           DensityUtil.dpToPx(getContext(), 10.0F) * 2;
                        } else {
                            containerWidth = mediaLayout.getWidth() + leftPadding + rightPadding;
                        }
                        
                        int maxWidth = getContentView(AdDialogView.this).getHeight() * 9 / 10;
                        ViewGroup.LayoutParams mediaParams = mediaLayout.getLayoutParams();
                        
                        AppLog2.error(ORIM.decrypt(new byte[]{}, 30), 
                                     StringDecoder.decrypt(new byte[]{}, 202) + containerWidth + 
                                     StringDecoder.decrypt(new byte[]{}, 149) + mediaLayout.getHeight() + 
                                     StringDecoder.decrypt(new byte[]{}, 219) + mediaLayout.getRatio());
                        
                        AppLog2.error(ORIM.decrypt(new byte[]{}, 39), 
                                         ORIM.decrypt(new byte[]{}, 110) + containerWidth + 
                                         StringDecoder.decrypt(new byte[]{}, 26) + maxWidth);
                        
                        if (containerWidth < maxWidth) {
                            if (getAdTypeValue(AdDialogView.this) >= 9 && getAdTypeValue(AdDialogView.this) <= 17) {
                                mediaParams.width = maxWidth - leftPadding - rightPadding - 
                                                  DensityUtil.dpToPx(getContext(), 10.0F) * 2;
                            } else {
                                mediaParams.width = maxWidth - leftPadding - rightPadding;
                            }
                            
                            AppLog2.error(StringDecoder.decrypt(new byte[]{}, 80), 
                                         StringDecoder.decrypt(new byte[]{}, 177) + mediaParams.width);
                            mediaLayout.setRatio(mediaParams.width / (float) mediaLayout.getHeight());
                            mediaLayout.setLayoutParams(mediaParams);
                            containerWidth = maxWidth;
                        } else {
                            float aspectRatio = (float) mediaLayout.getWidth() / mediaLayout.getHeight();
                            
                            if (mediaLayout.getRatio() != 0.0F
                                    && (aspectRatio > mediaLayout.getRatio() + 1.0F
                                    || aspectRatio < mediaLayout.getRatio() - 1.0F)) {
                                Log.d(ORIM.decrypt(new byte[]{}, 231), 
                                     ORIM.decrypt(new byte[]{}, 27) + mediaLayout.getRatio());
                                mediaParams.width = (int) (mediaLayout.getHeight() * mediaLayout.getRatio());
                                mediaLayout.setRatio(0.0F);
                                mediaLayout.setLayoutParams(mediaParams);
                                
                                if (getAdTypeValue(AdDialogView.this) >= 9 && getAdTypeValue(AdDialogView.this) <= 17) {
                                    containerWidth = mediaParams.width + leftPadding + rightPadding + 
                                                   DensityUtil.dpToPx(getContext(), 10.0F) * 2;
                                } else {
                                    containerWidth = mediaParams.width + leftPadding + rightPadding;
                                }
                            } else {
                                if (mediaLayout.getRatio() == 0.0) {
                                    Log.d(ORIM.decrypt(new byte[]{}, 37), 
                                         ORIM.decrypt(new byte[]{}, 40) + mediaLayout.getRatio());
                                    mediaParams.width = (int) (mediaLayout.getHeight() * 1.6);
                                    mediaLayout.setRatio(1.6F);
                                    mediaLayout.setLayoutParams(mediaParams);
                                    
                                    Log.d(StringDecoder.decrypt(new byte[]{}, 146), 
                                         ORIM.decrypt(new byte[]{}, 116) + mediaParams.width + 
                                         StringDecoder.decrypt(new byte[]{}, 157) + mediaParams.height);
                                    
                                    if (getAdTypeValue(AdDialogView.this) >= 9 && getAdTypeValue(AdDialogView.this) <= 17) {
                                        containerWidth = mediaParams.width + leftPadding + rightPadding + 
                                                       DensityUtil.dpToPx(getContext(), 10.0F) * 2;
                                    } else {
                                        containerWidth = mediaParams.width + leftPadding + rightPadding;
                                    }
                                } else if (mediaLayout.getRatio() == 0.0) {
                                    AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 211), 
                                                        ORIM.decrypt(new byte[]{}, 165) + mediaLayout.getRatio());
                                    mediaParams.width = (int) (mediaLayout.getHeight() * 1.6);
                                    mediaLayout.setRatio(1.6F);
                                    mediaLayout.setLayoutParams(mediaParams);
                                    
                                    AppLog2.debugTagged(StringDecoder.decrypt(new byte[]{}, 151), 
                                                       ORIM.decrypt(new byte[]{}, 142) + mediaParams.width + 
                                                       StringDecoder.decrypt(new byte[]{}, 34) + mediaParams.height);
                                    
                                    if (getAdTypeValue(AdDialogView.this) >= 9 && getAdTypeValue(AdDialogView.this) <= 17) {
                                        containerWidth = mediaParams.width + leftPadding + rightPadding + 
                                                       DensityUtil.dpToPx(getContext(), 10.0F) * 2;
                                    } else {
                                        containerWidth = mediaParams.width + leftPadding + rightPadding;
                                    }
                                } else if (mediaLayout.getRatio() == 0.0) {
                                    AppLog2.debugTagged(StringDecoder.decrypt(new byte[]{}, 4), 
                                                        ORIM.decrypt(new byte[]{}, 31) + mediaLayout.getRatio());
                                    mediaParams.width = (int) (mediaLayout.getHeight() * 1.6);
                                    mediaLayout.setRatio(1.6F);
                                    mediaLayout.setLayoutParams(mediaParams);
                                    
                                    AppLog2.debugTagged(StringDecoder.decrypt(new byte[]{}, 91), 
                                                       ORIM.decrypt(new byte[]{}, 104) + mediaParams.width + 
                                                       StringDecoder.decrypt(new byte[]{}, 244) + mediaParams.height);
                                    
                                    if (getAdTypeValue(AdDialogView.this) >= 9 && getAdTypeValue(AdDialogView.this) <= 17) {
                                        containerWidth = mediaParams.width + leftPadding + rightPadding + 
                                                       DensityUtil.dpToPx(getContext(), 10.0F) * 2;
                                    } else {
                                        containerWidth = mediaParams.width + leftPadding + rightPadding;
                                    }
                                }
                            }
                        }
                        
                        bodyParams.width = containerWidth;
                        bodyParams.height = -1;
                        getBodyContainer(AdDialogView.this).setLayoutParams(bodyParams);
                    }
                    
                    incrementPreDrawCount(AdDialogView.this);
                    return false;
                }
            });
        }
    }

    /**
     * 填充媒体布局。
     */
    private void fillMediaLayout(RatioFrameLayout mediaLayout, Bitmap logoBitmap) {
        if (logoBitmap != null) {
            float width = logoBitmap.getWidth();
            float height = logoBitmap.getHeight();
            
            if (orientation == 1) {
                if (adType >= 9 && adType <= 17) {
                    mediaLayout.addView(createImageView(getContext(), logoBitmap), 
                        new FrameLayout.LayoutParams(-1, -1));
                    
                    ImageView infoImageView = new ImageView(getContext());
                    infoImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    infoImageView.setImageResource(R.drawable.fon);
                    mediaLayout.addView(infoImageView, 
                        new FrameLayout.LayoutParams(-1, -1));
                } else if (width / height < 1.6666666F || width < 150.0F || height < 150.0F) {
                    AppLog2.error(ORIM.decrypt(new byte[]{}, 122), 
                                 ORIM.decrypt(new byte[]{}, 222) + 1.6666666F);
                    mediaLayout.setRatio(1.6666666F);
                    
                    ImageView imageView = createImageView(getContext(), logoBitmap);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    mediaLayout.addView(imageView, 
                        new FrameLayout.LayoutParams(-1, -1));
                    
                    ImageView infoImageView = new ImageView(getContext());
                    infoImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    infoImageView.setImageResource(R.drawable.fon);
                    mediaLayout.addView(infoImageView, 
                        new FrameLayout.LayoutParams(-1, -1));
                }
            } else {
                mediaLayout.addView(createImageView(getContext(), logoBitmap), 
                    new FrameLayout.LayoutParams(-1, -1));
                
                ImageView infoImageView = new ImageView(getContext());
                infoImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                infoImageView.setImageResource(R.drawable.fon);
                mediaLayout.addView(infoImageView, 
                    new FrameLayout.LayoutParams(-1, -1));
            }
        } else {
            String imageUrl = getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                final ImageView imageView = createImageView(getContext(), null);
                mediaLayout.addView(imageView, 
                    new FrameLayout.LayoutParams(-1, -1));
                
                ImageView infoImageView = new ImageView(getContext());
                infoImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                infoImageView.setImageResource(R.drawable.fon);
                mediaLayout.addView(infoImageView, 
                    new FrameLayout.LayoutParams(-1, -1));
                
                loadImage(imageUrl, 
                    new BitmapCache.LoadCallback() {
                        @Override
                        public void onLoadFail(String s, String s1) {
                            if (getButtonAdManager(AdDialogView.this) == null) {
                                AppLog2.debugMessage(ORIM.decrypt(new byte[]{}, 60), 
                                                    StringDecoder.decrypt(new byte[]{}, 241));
                                return;
                            }
                            AppLog2.error(ORIM.decrypt(new byte[]{}, 118), 
                                             StringDecoder.decrypt(new byte[]{}, 158) + s1);
                            mediaLayout.setBackgroundColor(Color.parseColor(ORIM.decrypt(new byte[]{}, 222)));
                        }

                        @Override
                        public void onLoadSuccess(String s, Bitmap bitmap) {
                            if (getContentAdManager(AdDialogView.this) == null) {
                                AppLog2.debugMessage(StringDecoder.decrypt(new byte[]{}, 81), 
                                                    StringDecoder.decrypt(new byte[]{}, 81));
                                return;
                            }
                            if (bitmap == null) {
                                AppLog2.error(ORIM.decrypt(new byte[]{}, 164), 
                                                 ORIM.decrypt(new byte[]{}, 52));
                                mediaLayout.setBackgroundColor(
                                    Color.parseColor(StringDecoder.decrypt(new byte[]{}, 225)));
                                return;
                            }
                            AppLog2.error(ORIM.decrypt(new byte[]{}, 67), 
                                             StringDecoder.decrypt(new byte[]{}, 51));
                            getAdData(AdDialogView.this).setLogoBitmap(bitmap);
                            imageView.setImageBitmap(bitmap);
                        }
                    });
            } else {
                mediaLayout.setBackgroundColor(Color.parseColor(ORIM.decrypt(new byte[]{}, 81)));
            }
        }
        AppLog2.error(ORIM.decrypt(new byte[]{}, 2), StringDecoder.decrypt(new byte[]{}, 7));
    }

    /**
     * 根据广告类型设置相应的样式。
     */
    private void configureByType() {
        if (adType == 33 || adType == 34 || adType == 35) {
            if (iconView != null) {
                iconView.setVisibility(INVISIBLE);
            }
            
            String packageKey = DeviceInfo.getCachedPackageKey();
            AppLog2.debugTagged(StringDecoder.decrypt(new byte[]{}, 78), 
                               ORIM.decrypt(new byte[]{}, 224) + packageKey);
            
            String buttonText = StringDecoder.decrypt(new byte[]{}, 73);
            if (!TextUtils.isEmpty(packageKey) && packageKey.contains(ORIM.decrypt(new byte[]{}, 17))) {
                buttonText = ORIM.decrypt(new byte[]{}, 158);
            }
            
            if (buttonView != null) {
                buttonView.setText(buttonText);
            }
            tracker.trackEvent(ORIM.decrypt(new byte[]{}, 87), 
                              StringDecoder.decrypt(new byte[]{}, 14));
        }
        
        if (adType == 36) {
            if (closeContainer != null) {
                closeContainer.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        AppLog2.debugTagged(StringDecoder.decrypt(new byte[]{}, 69), 
                                           ORIM.decrypt(new byte[]{}, 2));
                    }
                });
            }

            final RelativeLayout touchLayout = contentView.findViewById(R.id.phn);
            if (touchLayout != null) {
                touchLayout.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 91), 
                                           ORIM.decrypt(new byte[]{}, 57));
                        return true;
                    }
                });
                
                touchLayout.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        touchLayout.setOnTouchListener(null);
                        AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 24), 
                                           ORIM.decrypt(new byte[]{}, 182));
                    }
                }, 2000L);
            }
        }
    }

    /**
     * 处理下载点击。
     */
    private void onDownloadClick(@NonNull View view) {
        adData.bindView(AdData.Binder.Target.layoutId, view);
    }
    
    /**
     * 处理反馈点击。
     */
    private void onFeedbackClick(@NonNull View view) {
        adData.bindView(AdData.Binder.Target.titleViewId, view);
    }

    /**
     * 处理隐私政策点击。
     */
    private void onPrivacyClick(@NonNull View view) {
        adData.bindView(AdData.Binder.Target.descViewId, view);
    }
    
    /**
     * 获取关闭事件监听器。
     */
    public static ChildViewCloseListener getChildViewCloseListener(AdDialogView adDialogView) {
        return adDialogView.closeListener2;
    }

    /**
     * 获取广告数据。
     */
    public static NativeAdInfo getAdData(AdDialogView adDialogView) {
        return adDialogView.adData;
    }

    /**
     * 获取按钮广告管理器。
     */
    public static AdRequest getButtonAdManager(AdDialogView adDialogView) {
        return adDialogView.tracker;
    }

    /**
     * 获取广告类型。
     */
    public static int getAdTypeValue(AdDialogView adDialogView) {
        return adDialogView.adType;
    }

    /**
     * 获取标题广告管理器。
     */
    public static AdRequest getTitleAdManager(AdDialogView adDialogView) {
        return adDialogView.tracker;
    }

    /**
     * 获取方向广告管理器。
     */
    public static AdRequest getOrientationAdManager(AdDialogView adDialogView) {
        return adDialogView.tracker;
    }

    /**
     * 获取内容视图。
     */
    public static View getContentView(AdDialogView adDialogView) {
        return adDialogView.contentView;
    }

    /**
     * 获取内容广告管理器。
     */
    public static AdRequest getContentAdManager(AdDialogView adDialogView) {
        return adDialogView.tracker;
    }

    /**
     * 获取主体容器。
     */
    public static View getBodyContainer(AdDialogView adDialogView) {
        return adDialogView.bodyContainer;
    }

    /**
     * 获取广告管理器。
     */
    public static AdRequest getAdManagerByAd(AdDialogView adDialogView) {
        return adDialogView.tracker;
    }

    /**
     * 获取缓存的图片。
     */
    public static Bitmap getCachedBitmap(AdDialogView adDialogView) {
        return adDialogView.bitmap;
    }

    /**
     * 设置缓存的图片。
     */
    public static Bitmap setCachedBitmap(AdDialogView adDialogView, Bitmap bitmap) {
        adDialogView.bitmap = bitmap;
        return bitmap;
    }

    /**
     * 获取预绘制计数。
     */
    public static int getPreDrawCount(AdDialogView adDialogView) {
        return adDialogView.preDrawCount;
    }

    /**
     * 增加预绘制计数。
     */
    public static int incrementPreDrawCount(AdDialogView adDialogView) {
        return adDialogView.preDrawCount++;
    }

    /**
     * 获取主体广告管理器。
     */
    public static AdRequest getBodyAdManager(AdDialogView adDialogView) {
        return adDialogView.tracker;
    }

    /**
     * 获取关闭容器。
     */
    public static FrameLayout getCloseContainer(AdDialogView adDialogView) {
        return adDialogView.closeContainer;
    }

    /**
     * 获取关闭按钮使用的广告管理器。
     */
    public static AdRequest getBodyContainerAdManager(AdDialogView adDialogView) {
        return adDialogView.tracker;
    }

    public AdViewBinder.Builder getBuilder() {
        if (builder != null) {
            return builder;
        } else {
            builder = new AdViewBinder.Builder(contentView)
                    .setMediaViewId(R.id.o0r)
                    .setIconViewId(R.id.dp8)
                    .setTitleViewId(R.id.nqy)
                    .setDescViewId(R.id.hoi)
                    .setPrivacyId(R.id.r84);
        }

        return builder;
    }

    public List<View> getClickViewList() {
        return views;
    }

    public TextView getButtonView() {
        return buttonView;
    }

    public void setChildViewCloseListener(ChildViewCloseListener childViewCloseListener) {
        closeListener2 = childViewCloseListener;
    }

    public RatioFrameLayout getMediaLayout() {
        return mediaLayout;
    }
    
    private TextView subtitleView;
    private TextView ratingView;
    private TextView downloadView;
    
    private TextView headlineView;
    private TextView privacyView;
    private TextView feedbackView;
    
    /**
     * 绑定推广信息区域的视图。
     */
    private void bindViews() {
        try {
            String headline = adData.getHeadline();
            if (!TextUtils.isEmpty(headline)) {
                RelativeLayout basePromotionLayout = contentView.findViewById(R.id.pn9);
                headlineView = contentView.findViewById(R.id.m8w);
                subtitleView = contentView.findViewById(R.id.vz9);
                ratingView = contentView.findViewById(R.id.xkm);
                downloadView = contentView.findViewById(R.id.sv7);
                privacyView = contentView.findViewById(R.id.emh);
                feedbackView = contentView.findViewById(R.id.j5l);

                basePromotionLayout.setVisibility(VISIBLE);

                String subtitle = adData.getSubtitle();
                String stars = adData.getRating();

                headlineView.setText(headline);
                subtitleView.setText(subtitle);
                ratingView.setText(stars);

                AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 232),
                        ORIM.decrypt(new byte[]{}, 127) + headline +
                                ORIM.decrypt(new byte[]{}, 103) + subtitle + ORIM.decrypt(new byte[]{}, 174) + stars);

                downloadView.setText(ORIM.decrypt(new byte[]{}, 161));
                downloadView.setOnClickListener(v -> onDownloadClick(v));

                privacyView.setText(ORIM.decrypt(new byte[]{}, 250));
                privacyView.setOnClickListener(v -> onPrivacyClick(v));

                feedbackView.setText(StringDecoder.decrypt(new byte[]{}, 247));
                feedbackView.setOnClickListener(v -> onFeedbackClick(v));
            } else {
                AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 199),
                        StringDecoder.decrypt(new byte[]{}, 230));
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            AppLog2.error(StringDecoder.decrypt(new byte[]{}, 98),
                    ORIM.decrypt(new byte[]{}, 220) + throwable);
        }
    }

    /**
     * 按样式类型调整关闭按钮大小，并先隐藏关闭容器。
     */
    private void getPackageName2() {
        int logoWidth = 0;

        if (adType == 19) {
            logoWidth = DensityUtil.dpToPx(getContext(), 11.0F);
            AppLog2.error(StringDecoder.decrypt(new byte[]{}, 48), ORIM.decrypt(new byte[]{}, 100));
        } else if (adType == 20 || adType == 23) {
            logoWidth = DensityUtil.dpToPx(getContext(), 15.0F);
            AppLog2.error(StringDecoder.decrypt(new byte[]{}, 244), ORIM.decrypt(new byte[]{}, 80));
        } else if (adType == 21) {
            logoWidth = DensityUtil.dpToPx(getContext(), 20.0F);
            AppLog2.error(ORIM.decrypt(new byte[]{}, 102), ORIM.decrypt(new byte[]{}, 140));
        } else if (adType == 22) {
            logoWidth = DensityUtil.dpToPx(getContext(), 10.0F);
            AppLog2.error(ORIM.decrypt(new byte[]{}, 73), StringDecoder.decrypt(new byte[]{}, 43));
        } else if (adType == 32) {
            logoWidth = DensityUtil.dpToPx(getContext(), 32.0F);
            AppLog2.error(StringDecoder.decrypt(new byte[]{}, 52), StringDecoder.decrypt(new byte[]{}, 249));
        } else if (adType == 37) {
            logoWidth = DensityUtil.dpToPx(getContext(), 40.0F);
            AppLog2.error(ORIM.decrypt(new byte[]{}, 109), ORIM.decrypt(new byte[]{}, 151));
        } else {
            AppLog2.error(StringDecoder.decrypt(new byte[]{}, 204), ORIM.decrypt(new byte[]{}, 190));
        }

        if (logoWidth > 0) {
            try {
                ViewGroup.LayoutParams logoParams = iconView.getLayoutParams();
                logoParams.width = logoWidth;
                logoParams.height = logoWidth;
                iconView.setLayoutParams(logoParams);
                String region = tracker.getRegion().toLowerCase();

                if (!TextUtils.isEmpty(region) && StringDecoder.decrypt(new byte[]{}, 2).equals(region)) {
                    if (closeContainer != null) {
                        LinearLayout.LayoutParams closeParams = (LinearLayout.LayoutParams) closeContainer.getLayoutParams();
                        closeParams.gravity = 5;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (closeContainer != null) {
            closeContainer.setVisibility(INVISIBLE);
        }
    }

    /**
     * 样式 15 下调整媒体布局的上边距及上下区域的高度。
     */
    private void setDialog15TopLayoutParams(RatioFrameLayout mediaLayout) {
        RelativeLayout.LayoutParams imageLayoutParams = (RelativeLayout.LayoutParams) mediaLayout.getLayoutParams();
        imageLayoutParams.topMargin += DensityUtil.dpToPx(getContext(), 44.0F);
        mediaLayout.setLayoutParams(imageLayoutParams);

        RelativeLayout closeLayout = contentView.findViewById(R.id.dg1);
        LinearLayout.LayoutParams closeLayoutParams = (LinearLayout.LayoutParams) closeLayout.getLayoutParams();
        closeLayoutParams.height = -2;
        closeLayoutParams.weight = 0.0F;
        closeLayout.setLayoutParams(closeLayoutParams);

        RelativeLayout contentLayout = contentView.findViewById(R.id.ern);
        LinearLayout.LayoutParams contentLayoutParams = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
        contentLayoutParams.height = -1;
        contentLayout.setLayoutParams(contentLayoutParams);
    }

}
