/*
 * Builds and shows a native banner ad view whose layout and height depend on a template number
 * read from the tracker. initLayout() sets templateType first. Templates 9, 10 and 11 get a
 * code-built frame holding the SDK media view and a close icon; every other template inflates a
 * layout with headline, description, call-to-action button, optional publisher details and a ratio
 * media area. setImageViewParams() or setMediaViewParams() then fill that media area over a
 * background image and mask. showAd() sizes the view through isAdReady() and either renders it or
 * registers the view binder and starts the button animation. cachedBitmap is shared between the
 * image setters, the async load callback and closeAd(), which recycles it.
 */
package ad.banner.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pineapple.weather.R;
import com.prisator.RatioFrameLayout;
import com.zc.dc.ORIM;

import ad.manager.AdHost;
import oooO0OO.oo00Oooo.O0000.nativead.AdData;
import oooO0OO.oo00Oooo.O0000.nativead.AdViewBinder;
import oooO0OO.oo00Oooo.O0000.nativead.NativeAdInfo;
import ads.ui.overlay.BaseAdView;
import app.imageloader.cache.BitmapCache;
import app.asset.loader.AppLog2;
import app.ui.toast.DensityUtil;
import sdk.res.ui.icons.AdResources;
import com.zc.dc.StringDecoder;

/**
 * 横幅广告视图实现类
 * 继承自BaseAdView，用于展示按比例动态调整尺寸的广告内容。
 */
public class NativeAdBanner extends BaseAdView {

    // 存储广告图片的Bitmap对象
    private Bitmap cachedBitmap;
    /**
     * View references filled by getMediaView() or bindImageLayout(); the text views and
     * logoContainer stay null in the image-only layout (templates 9 to 11).
     */
    private LinearLayout logoContainer;
    private TextView headlineView;
    private TextView descriptionView;
    private TextView ctaButton;
    private ImageView closeButton;
    private TextView feedbackButton;
    private ViewGroup container;


    // 广告模板类型
    public int templateType;

    // 横幅高度（像素）
    public int bannerHeight;
    /**
     * Ratio frame that holds the background, mask and ad image or media view; it exists only in
     * the inflated layout, so the two media setters depend on getMediaView() having run.
     */
    private RatioFrameLayout mediaView;
    private TextView subtitleView;
    private TextView detailsView;
    private TextView moreInfoButton;
    private TextView privacyView;
    private TextView titleView;
    /**
     * Event name decoded once when the view is built.
     */
    private final String eventKey = ORIM.decrypt(new byte[]{}, 25);

    /**
     * 构造函数
     *
     * @param context 上下文环境
     * @param data NativeAdInfo对象，包含广告数据
     */
    public NativeAdBanner(Context context, NativeAdInfo data) {
        // The parent keeps the ad info; adData, tracker, listener, views and animator used below
        // all come from BaseAdView.
        super(context, data);
    }

    /**
     * Forwards a click on the privacy text to the ad data with the description click type.
     */
    private void reportCloseClick(View view) {
        adData.onViewClick(AdData.ClickBinder.ClickType.descViewId,view);
    }

    /**
     * Forwards a click on the "more info" text with the whole-layout click type.
     */
    private void reportDetailClick(View view) {
        adData.onViewClick(AdData.ClickBinder.ClickType.layoutId,view);
    }

    /**
     * Forwards a click on the feedback text with the feedback click type.
     */
    private void reportFeedbackClick(View view) {
        adData.onViewClick(AdData.ClickBinder.ClickType.feedbackViewId, view);
    }

    /**
     * 初始化广告布局并填充内容
     */
    private void getMediaView() {
        // Relies on templateType already being set by initLayout(), because the button choice
        // further down reads it.
        int layout = R.layout.r5;

        // Inflated with no parent, so the XML root's layout params are dropped and the ones passed
        // to addView() below apply.
        View inflate = LayoutInflater.from(getContext()).inflate(layout, null);
        container = (ViewGroup) inflate;

        // The container must be attached before the findViewById() calls that follow, since they
        // search this view's own children.
        addView(container, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        headlineView = findViewById(R.id.m60);
        descriptionView = findViewById(R.id.ydd);
        closeButton  = findViewById(R.id.aha);
        // Raises the close button within its parent so later siblings in the layout do not cover
        // it.
        closeButton.bringToFront();
        logoContainer = findViewById(R.id.dp8);
        mediaView = findViewById(R.id.o0r);

        //事件绑定
        View viewById = findViewById(R.id.vp7);
        // Builder for the binder that registerView() receives in showAd(); only media, icon and,
        // below, title ids are set here.
        listener = new AdViewBinder
                .Builder(container)//整个广告
                .setMediaViewId(R.id.o0r) //图片的 view
                .setIconViewId(R.id.dp8);//图标的 view


        //按钮上文案
        String text = ORIM.decrypt(new byte[]{}, 160);
        // The button falls back to the built-in label when the ad gives no button text.
        if (!TextUtils.isEmpty(adData.getButtonText())){
            text=adData.getButtonText();
        }

        //文描
        if (!TextUtils.isEmpty(adData.getTitle())){
            // Headline and description each collapse with GONE when their text is empty.
            headlineView.setVisibility(VISIBLE);
            headlineView.setText(adData.getTitle());
        }else {
            headlineView.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(adData.getDesc())){
            descriptionView.setVisibility(VISIBLE);
            descriptionView.setText(adData.getDesc());
        }else {
            descriptionView.setVisibility(GONE);
        }

        // Runs after the GONE branch above: an empty title makes the headline visible again with
        // fallback text, so the headline is never left hidden.
        if (TextUtils.isEmpty(adData.getTitle())){
            headlineView.setVisibility(VISIBLE);
            headlineView.setText(ORIM.decrypt(new byte[]{}, 254));
        }

        ViewGroup.LayoutParams layoutParams = viewById.getLayoutParams();
        // Template 4 uses a separate button view and widens the row that holds it to MATCH_PARENT
        // (-1); other templates keep it WRAP_CONTENT (-2).
        if (templateType==4){//类型4 使用不同的button
            ctaButton  = findViewById(R.id.g5v);
            // The chosen button's id is registered as the title view, so the SDK binds the button
            // instead of the headline.
            listener.setTitleViewId(R.id.g5v);
            layoutParams.width=-1;
        }else {
            ctaButton  = findViewById(R.id.nqy);
            listener.setTitleViewId(R.id.nqy);
            layoutParams.width=-2;
        }
        ctaButton.setVisibility(VISIBLE);
        ctaButton.setText(text);
        // Layout params are set back on the row so the changed width takes effect.
        viewById.setLayoutParams(layoutParams);


        //是否移动关闭按钮位置
        String version = this.tracker.getClosePosition();
        // Only when the tracker's close position equals a fixed value does the close button get an
        // extra RelativeLayout rule; any other or empty value keeps its XML position.
        if (!TextUtils.isEmpty(version)&& ORIM.decrypt(new byte[]{}, 200).equals(version)){
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
            // The close button's id is passed as the value of the align-parent-right rule.
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT  , closeButton.getId());
        }
    }


    /**
     *  绑定点击事件
     */
    private void bindClickListeners() {
        // 关闭广告事件
        if (closeButton != null) {
            // Each close goes through closeAd(), which also recycles the cached bitmap.
            closeButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeAd();
                }
            });
        }

        // 消费点击事件，不做处理
        setOnClickListener(new OnClickListener() {
            // An empty listener on the root makes it clickable, so taps on blank areas stop here
            // and do not reach views behind the banner.
            @Override
            public void onClick(View v) {
            }
        });

        // 按钮下载监听
        if (ctaButton != null) {
            // ctaButton is null in the image-only layout, so no download listener is set there.
            setDownloadListener(ctaButton);
        }
    }

    /**
     * 绑定自定义细节信息
     *
     */
    private void bindAdDetails() {
        // Everything is wrapped in a catch of Throwable, so a missing view or bad ad data only
        // logs and leaves the bottom section hidden.
        try {
            final String packageName = adData.getPublisher();
            // The publisher section is shown only when a publisher name is present; without one
            // the section keeps its layout default.
            if (!TextUtils.isEmpty(packageName)) {
                RelativeLayout bottom = findViewById(R.id.pn9);
                titleView = findViewById(R.id.m8w);
                subtitleView = findViewById(R.id.vz9);
                detailsView = findViewById(R.id.xkm);
                moreInfoButton = findViewById(R.id.sv7);
                privacyView = findViewById(R.id.emh);
                feedbackButton = findViewById(R.id.j5l);

                bottom.setVisibility(VISIBLE);

                //获取发布方 版本号 隐私链接
                String version = adData.getVersion();
                String link = adData.getPrivacyLink();

                // Publisher, version and privacy link are written as plain text; the link is not
                // made clickable here.
                titleView.setText(packageName);
                subtitleView.setText(version);
                detailsView.setText(link);
                AppLog2.debugMessage(StringDecoder.decode(new byte[]{}, 71), ORIM.decrypt(new byte[]{}, 186)+
                        packageName + StringDecoder.decode(new byte[]{}, 13)+version + StringDecoder.decode(new byte[]{}, 146)+link);

                moreInfoButton.setText(StringDecoder.decode(new byte[]{}, 199));
                // Each of the three texts reports a different click type to the ad data rather
                // than opening anything itself.
                moreInfoButton.setOnClickListener(v1 -> reportDetailClick(v1));

                privacyView.setText(ORIM.decrypt(new byte[]{}, 175));
                privacyView.setOnClickListener(v12 -> reportCloseClick(v12));

                feedbackButton.setText(ORIM.decrypt(new byte[]{}, 20));
                feedbackButton.setOnClickListener(v13 -> reportFeedbackClick(v13));
            } else {
                AppLog2.debugMessage(ORIM.decrypt(new byte[]{}, 91), StringDecoder.decode(new byte[]{}, 103));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            AppLog2.debugText(StringDecoder.decode(new byte[]{}, 130), StringDecoder.decode(new byte[]{}, 66) + e);
        }
    }

    /**
     * 仅绑定图片类的信息
     */
    private void bindImageLayout() {
        // Image-only layout for templates 9 to 11: the container is built in code instead of
        // inflated, so none of the text views exist.
        container = new FrameLayout(getContext());
        addView(container, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        // Only the media id is bound; there is no title, icon or button.
        listener = new AdViewBinder.Builder(container)
                .setMediaViewId(R.id.o0r);

        // Base size for the close icon; half of it is used as the media frame's offset.
        int size20 = DensityUtil.dp2px(getContext(), 18);
        // The media frame is added only when the ad supplies a media view; otherwise the container
        // holds just the close icon.
        if (adData.getMediaView()!=null){
            View mediaView = adData.getMediaView();
            try {
                // A View can have one parent at a time and addView() throws if it already has one,
                // so the media view is detached first.
                ViewParent vp = mediaView.getParent();
                if(vp != null) {
                    // 如果其父视图不为null，则从父视图中移除当前视图
                    ViewGroup parent = (ViewGroup) vp;
                    parent.removeView(mediaView);
                }
            }catch (Throwable e){
                e.printStackTrace();
            }
            FrameLayout mediaViewFrame = new FrameLayout(getContext());
            // Takes the same id as the inflated media area so the binder's setMediaViewId() finds
            // this frame.
            mediaViewFrame.setId(R.id.o0r);

            int widthParams = DensityUtil.dp2px(getContext(), 2);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(widthParams, widthParams);
            params.gravity = Gravity.TOP | Gravity.LEFT;
            params.leftMargin=size20/2;
            params.topMargin=size20/2;
            // The media view keeps its own layout params inside the frame; only the frame's size
            // and offsets are set here.
            mediaViewFrame.addView(mediaView);

            container.addView(mediaViewFrame, params);
        }

        closeButton = new ImageView(getContext());
        closeButton.setImageResource(AdResources.Drawable.closeIcon);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size20, size20);
        params.gravity = Gravity.TOP | Gravity.LEFT;
        // Added after the media frame, so the close icon draws above it at the top-left corner.
        container.addView(closeButton, params);
    }

    /**
     * 添加背景图片到指定的RatioFrameLayout
     *
     * @param ratioFrameLayout 自定义布局框架
     * @param bitmap           背景Bitmap对象，可为null
     */
    private void addBackgroundImage(RatioFrameLayout ratioFrameLayout, Bitmap bitmap) {
        // Three outcomes: a given bitmap becomes a cropped background under a mask, else an image
        // URL is loaded into a placeholder under the mask, else a plain background color is set.
        if (bitmap != null) {
            AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 131), StringDecoder.decode(new byte[]{}, 71));

            int originalWidth = bitmap.getWidth();
            int originalHeight = bitmap.getHeight();

            // 创建用于显示背景图片的ImageView并设置其缩放方式
            final ImageView bgImageView = createImageView(getContext(), bitmap);
            bgImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ratioFrameLayout.addView(bgImageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));

            // 创建另一个用于显示背景蒙版的ImageView并将具体的drawable设置给它
            ImageView bgMaskImageView = new ImageView(getContext());
            bgMaskImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Mask added after the background so it tints the image below it.
            bgMaskImageView.setImageResource(R.drawable.fon);
            ratioFrameLayout.addView(bgMaskImageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        } else {
            // 当没有提供bitmap参数时，尝试查找图片地址
            String imgUrl = getImageUrl();
            if (!TextUtils.isEmpty(imgUrl)) {
                AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 243), ORIM.decrypt(new byte[]{}, 163));
                // 创建用于显示背景图片的ImageView并设置其缩放方式
                final ImageView bgImageView = createImageView(getContext(), null);

                FrameLayout.LayoutParams bgImageViewParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
                bgImageViewParam.gravity = Gravity.CENTER;

                ratioFrameLayout.addView(bgImageView, bgImageViewParam);

                // 创建另一个用于显示背景蒙版的ImageView并将具体的drawable设置给它
                ImageView bgMaskImageView = new ImageView(getContext());
                bgMaskImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                bgMaskImageView.setImageResource(R.drawable.fon);
                ratioFrameLayout.addView(bgMaskImageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));

                // 加载图片地址对应的图片
                BitmapCache.LoadCallback loadResult = new BitmapCache.LoadCallback() {
                    @Override
                    public void onLoadSuccess(String url, Bitmap newBitmap) {
                        // A null tracker makes the callback return before touching any view.
                        if (tracker == null) {
                            AppLog2.debugMessage(StringDecoder.decode(new byte[]{}, 51), ORIM.decrypt(new byte[]{}, 72));
                            return;
                        }

                        if (newBitmap == null) {
                            AppLog2.debugText(StringDecoder.decode(new byte[]{}, 251), StringDecoder.decode(new byte[]{}, 251));
                            // A success call carrying a null bitmap falls back to a background
                            // color.
                            ratioFrameLayout.setBackgroundColor(Color.parseColor(ORIM.decrypt(new byte[]{}, 187)));
                        } else {
                            AppLog2.debugText(StringDecoder.decode(new byte[]{}, 48), ORIM.decrypt(new byte[]{}, 17));

                            // Stored so closeAd() recycles the loaded bitmap too; it replaces
                            // whatever cachedBitmap held before.
                            cachedBitmap = newBitmap;


                            bgImageView.setImageBitmap(cachedBitmap);
                        }
                    }
                    @Override
                    public void onLoadFail(String url, String msg) {
                        if (tracker == null) {
                            AppLog2.debugMessage(StringDecoder.decode(new byte[]{}, 255), StringDecoder.decode(new byte[]{}, 35));
                            return;
                        }

                        AppLog2.debugText(StringDecoder.decode(new byte[]{}, 113),
                                ORIM.decrypt(new byte[]{},104) + msg);
                        // A failed load leaves the placeholder empty and sets a background color
                        // on the frame.
                        ratioFrameLayout.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 56)));
                    }
                };
                // The callback may run after this method returns, so the views it touches are
                // captured as finals.
                loadImage(imgUrl, loadResult);
            } else {
                AppLog2.debugTagged(ORIM.decrypt(new byte[]{}, 57), ORIM.decrypt(new byte[]{}, 37));
                // 如果图片地址为空，则直接设置背景色
                ratioFrameLayout.setBackgroundColor(Color.parseColor(ORIM.decrypt(new byte[]{},104)));
            }
        }

        AppLog2.debugText(ORIM.decrypt(new byte[]{}, 130),
                StringDecoder.decode(new byte[]{}, 214));

    }

    /**
     * 获取广告类型
     *
     * @return 广告类型字符串
     */
    @Override
    public String getAdType() {
        // Fixed ad type string, also passed to bindAd() from showAd().
        return ORIM.decrypt(new byte[]{}, 222);
    }

    /**
     * 关闭广告视图并释放相关资源
     */
    @Override
    public void closeAd() {
        // Parent cleanup runs before the bitmap is recycled.
        super.closeAd();
        // 释放Bitmap资源
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            cachedBitmap.recycle();
            // Nulled after recycling so a second closeAd() finds nothing to recycle.
            cachedBitmap = null;
        }
    }

    /**
     * 按模板类型设置高度，并检查广告是否准备好显示
     *
     * @return 广告准备状态布尔值
     */
    @Override
    public boolean isAdReady() {
        // Besides answering readiness, sets line counts and the view's own height; height in dp
        // defaults to 100.
        int adjustHeight=100;
        boolean ready=false;
        // Templates 1 to 4 and unknown ones return true; 9, 10 and 11 return false, which sends
        // showAd() down the register-and-animate path. Templates 9 to 11 touch no text view, since
        // that layout has none. Example: template 3 gives three description lines and 120 dp.
        switch (templateType) {
            case 1:
                descriptionView.setLines(2);
                adjustHeight=80;
                ready=true;
                break;
            case 2:
                descriptionView.setLines(2);
                ready=true;
                break;
            case 3:
                descriptionView.setLines(3);
                adjustHeight=120;
                ready=true;
                break;
            case 4:
                descriptionView.setLines(3);
                adjustHeight=150;
                ready=true;
                break;
            case 9:
                adjustHeight=50;
                break;
            case 10:
                adjustHeight=80;
                break;
            case 11:
                break;
            default:
                // Templates not listed fall here: one line each for headline and description and a
                // 50 dp height.
                headlineView.setLines(1);
                descriptionView.setLines(1);
                adjustHeight=50;
                ready=true;
        }

        // Stored for other code to read; the same value becomes this view's height.
        bannerHeight = DensityUtil.dp2px(getContext(), adjustHeight);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams
                (FrameLayout.LayoutParams.MATCH_PARENT, bannerHeight);
        // New params replace any set earlier, always with MATCH_PARENT width.
        setLayoutParams(params);
        return ready;
    }


    /**
     * 初始化广告布局
     */
    @Override
    public void initLayout() {
        // Must run first: getMediaView() and isAdReady() both read templateType.
        templateType =this.tracker.getTemplateType();
        if (templateType != 9 && templateType != 10 && templateType != 11) {
            getMediaView();
            // Publisher details need the inflated layout, so they run only for the template
            // branch.
            bindAdDetails();// 展示第三方发布方信息
        } else {
            bindImageLayout();
        }

        //添加到控件
        views.add(this);

        //点击事件
        bindClickListeners();
    }

    @Override
    public void bindAd(AdHost adHost, String adType) {
        // Parent binding runs before the early return, so it happens even without a button.
        super.bindAd(adHost, adType);
        // 按钮未初始化则不执行动画
        if (ctaButton == null) {
            // ctaButton stays null in the image-only layout, so that layout never gets the
            // animation.
            return;
        }

        // 创建按钮循环动画
        AnimatorSet animatorSet = new AnimatorSet();
        // Each animator goes from 1 to 0.8 and back to 1 on one property of the button, repeating
        // forever.
        ObjectAnimator firstAnimator = ObjectAnimator.ofFloat(ctaButton, ORIM.decrypt(new byte[]{}, 73), 1f, 0.8f, 1f);
        ObjectAnimator secondAnimator = ObjectAnimator.ofFloat(ctaButton, StringDecoder.decode(new byte[]{}, 98), 1f, 0.8f, 1f);
        firstAnimator.setRepeatCount(ValueAnimator.INFINITE);
        secondAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // The set's duration is applied to each child animator, so each cycle lasts 1000 ms.
        animatorSet.setDuration(1000);
        animatorSet.play(firstAnimator).with(secondAnimator);

        // Kept in the inherited field so code outside this method can reach the running animation.
        this.animator = animatorSet;
        // 启动动画
        animatorSet.start();
    }

    /**
     *  设置广告图片及宽高比
     */
    @Override
    public void setImageViewParams(final Bitmap bitmap) {
        // 创建显示广告图片的ImageView
        ImageView nativeAdImg = new ImageView(getContext());
        nativeAdImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        nativeAdImg.setImageBitmap(bitmap);
        nativeAdImg.setId(R.id.e52);

        // 获取并设置图片宽高比为mMediaView
        float ratio = (float) bitmap.getWidth() / (float) bitmap.getHeight();
        mediaView.setRatio(ratio);

        // 设置广告图片浮动布局参数
        FrameLayout.LayoutParams nativeAdImgParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        nativeAdImgParams.gravity = Gravity.CENTER;

        // 创建bitmap的副本以避免修改原始图片
        Bitmap blurredBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
        // The copy is stored so closeAd() recycles it; the original passed in is not recycled
        // here.
        this.cachedBitmap = blurredBitmap;
        // 添加背景图片
        addBackgroundImage(mediaView, blurredBitmap);

        // 添加广告图片到主布局
        mediaView.addView(nativeAdImg, nativeAdImgParams);


        // 获取并记录SDK mediaView 节点个数
        int elementCount = mediaView.getChildCount();
        AppLog2.debugTagged(StringDecoder.decode(new byte[]{}, 60), StringDecoder.decode(new byte[]{}, 244) + elementCount);

        // 添加广告标签
        setGGLogo(logoContainer);
    }

    @Override
    public void setMediaViewParams(View mediaView) {

        // A fixed 1.6 ratio is used because a media view gives no bitmap size.
        this.mediaView.setRatio(1.6f);


        // 设置广告MediaView浮动布局参数
        FrameLayout.LayoutParams mediaViewParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        mediaViewParams.rightMargin =DensityUtil.dp2px(getContext(), 4);
        mediaViewParams.gravity = Gravity.CENTER;

        //这里 bitmap 可能为 null
        Bitmap coverImage = adData.getCoverImage();
        // 添加背景图片
        addBackgroundImage(this.mediaView, coverImage);

        // Added after the background and mask, so the SDK media view draws above them.
        this.mediaView.addView(mediaView, mediaViewParams);

        AppLog2.debugTagged( ORIM.decrypt(new byte[]{}, 242), StringDecoder.decode(new byte[]{}, 138));
        // 添加广告标签
        setGGLogo(logoContainer);
    }

    /**
     * 显示广告视图
     *
     * @param adHost 广告方
     */
    @Override
    public void showAd(AdHost adHost) {
        // 如果已经关联了父视图，阻止继续操作
        if (getParent() != null) {
            AppLog2.debugMessage(StringDecoder.decode(new byte[]{}, 78), ORIM.decrypt(new byte[]{},184)+ this);
            tracker.reportEvent(ORIM.decrypt(new byte[]{}, 25), StringDecoder.decode(new byte[]{}, 63),"","");
            return;
        }

        // isAdReady() also sets this view's height, so sizing happens before either branch.
        boolean ready = isAdReady();
        if (ready) {
            renderAd(adHost);
        } else {
            // For templates 9 to 11 the view is marked closed before the binder is registered and
            // the animation is bound.
            closed = true;

            if (listener != null) {
                // The binder exists only after initLayout() has built a layout; a null listener
                // skips registration.
                registerView(listener.build());
            }

            // 启用动画
            bindAd(adHost,getAdType());
        }
    }



}
