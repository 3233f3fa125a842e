/*
 * Shows one feed-style ad over the current activity, built on a single inflated layout held in
 * renderAd. loadAd creates the views, checks the IDs, initialises the SDK and requests one feed
 * ad. It then downloads that ad's first image and renders it. show skips the request and renders
 * an ad and bitmap the caller already has. Both paths go through initViews, which refuses to run
 * while renderAd is non-null, so only one ad view exists until release clears it. Most endings
 * (countdown finish, countdown tap, request or image failure, empty IDs) go through finishLoad,
 * which reports to callback or logs its absence, then calls release.
 */
package app.splash;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.core.ads.CountDownView;
import com.quaneto.adapter.HeadlineAdapter;
import com.pineapple.weather.R;
import com.zc.dc.ORIM;

import ad.manager.AdHost;
import ad.manager.AdRequest;
import ad.manager.OverlayAdManager;
import app.ads.sdk.ActivityHolder;
import app.asset.loader.AppLog2;
import com.zc.dc.StringDecoder;
import app.imageloader.cache.BitmapCache;
import app.links.config.WeatherCardManager;
import app.ui.toast.ViewUtils;

import java.util.List;

/**
 * 信息流广告管理类
 * 核心功能：初始化广告视图、加载/显示原生广告、广告布局自适应（平板/手机）、广告交互管理、回调处理
 */
public class NativeAdController {

    // 单例实例：确保全局只有一个信息流广告管理对象
    public static NativeAdController instance;
    // 广告回调：用于通知外部广告状态（成功/失败/点击/展示/结束），由外部传入
    public AdRequest callback = null;
    // 原生广告根布局：容纳整个信息流广告视图（含广告内容、倒计时、关闭按钮等）
    public RelativeLayout renderAd;
    // 广告图展示控件：非平板布局时显示原生广告的图片素材
    public ImageView adImage;
    // 倒计时组件：显示广告展示倒计时，倒计时结束后触发关闭广告逻辑，点击可跳过广告
    public CountDownView countDownView = null;
    // 广告关闭按钮图标
    public ImageView closeButton;
    // 广告标签控件
    public ImageView adBadge;
    // 广告容器：承载天气内容视图
    public RelativeLayout adContainer;
    // 广告标记控件：平板布局中显示
    public ImageView adMarkView;
    // 平板布局中的广告图控件（宽度为屏幕宽度的90%）
    public ImageView portraitAdImage;
    // 应用图标控件：平板布局中显示当前应用图标
    public ImageView appIconView;
    // 应用名称控件：平板布局中显示当前应用名称
    public TextView appNameView;
    // 广告代码ID：由外部传入的广告唯一标识，用于广告请求和状态上报的关联
    public String codeId;
    // 设备类型标记：由 ViewUtils.isTablet 得出，影响广告请求尺寸与布局
    public boolean isPortrait;
    // 广告激活状态标记：标识当前广告是否处于激活状态（初始化后true，释放后false）
    public boolean isAdActive = false;

    // 构造函数：将当前实例记录为单例
    public NativeAdController() {
        // Every construction overwrites the static field, so getInstance returns whichever
        // instance was created most recently, not necessarily the first one.
        instance = this; // 将当前实例赋值给静态变量，完成单例初始化
    }

    /**
     * 获取单例实例的静态方法（懒加载模式）
     * 仅在第一次调用时创建实例
     * @return 信息流广告管理类单例对象
     */
    public static NativeAdController getInstance() {
        if (instance == null) {
            // 若实例为空，调用构造函数创建单例（构造函数中会将 instance 赋值）
            instance = new NativeAdController();
        }
        // Once the constructor has run, later calls skip creation and return that stored object.
        return instance;
    }

    // ======================== 核心辅助方法：获取应用信息 ========================

    /**
     * 获取当前应用的图标（用于广告素材展示）
     * 功能：兼容Android 8.0+ 自适应图标，返回可直接设置给ImageView的Bitmap
     * @param context 上下文（用于获取应用包信息和资源）
     * @return 应用图标Bitmap
     */
    public final Bitmap getAppIcon(Activity context) {
        // Both locals are declared outside the try so the icon lookup after the catch can use
        // them; a failed lookup leaves appInfo null.
        ApplicationInfo appInfo = null;
        PackageManager mPackageManager = null;
        try {
            // 步骤1：获取包管理器实例（用于查询应用包信息）
            mPackageManager = context.getPackageManager();
            // 步骤2：获取当前应用的ApplicationInfo（包含应用基础信息）
            appInfo = mPackageManager.getApplicationInfo(
                    context.getPackageName(), // 当前应用包名
                    0 // 标志位：0表示获取默认信息
            );
        } catch (PackageManager.NameNotFoundException e) {
            // 未找到应用包时忽略异常
        }
        // 步骤3：通过ApplicationInfo获取应用图标Drawable
        Drawable drawable = mPackageManager.getApplicationIcon(appInfo);
        // 步骤4：判断是否为Android 8.0+ 自适应图标（Drawable为AdaptiveIconDrawable）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && drawable instanceof AdaptiveIconDrawable) {
            // 自适应图标无法直接强转为BitmapDrawable，需要绘制到Bitmap上
            // 创建与图标尺寸一致的Bitmap（ARGB_8888配置保证透明背景）
            Bitmap bitmap = Bitmap.createBitmap(
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888 // 32位ARGB格式，支持透明
            );
            // 创建画布，将Drawable绘制到Bitmap上
            Canvas canvas = new Canvas(bitmap);
            // The bounds must cover the whole bitmap; a drawable with its default zero-size bounds
            // draws nothing, and the returned bitmap would stay transparent.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas); // 执行绘制
            // For example, an adaptive icon with intrinsic size 192x192 gives a 192x192 ARGB
            // bitmap holding the full rendered icon.
            return bitmap;
        } else {
            // 普通图标，强转为BitmapDrawable后获取Bitmap
            BitmapDrawable bd = (BitmapDrawable) drawable;
            // On this branch the icon is expected to be a BitmapDrawable; any other Drawable
            // subclass makes the cast throw ClassCastException.
            return bd.getBitmap();
        }
    }

    // ======================== 基础校验方法 ========================

    /**
     * 校验广告必要参数（广告位ID、应用ID）的合法性
     * 功能：防止因参数为空导致的广告加载失败，提前拦截非法请求
     * @param adPlaceId 广告位ID（外部传入的广告唯一标识）
     * @param appId 应用ID（广告SDK授权的应用标识）
     * @return true=参数合法，false=参数非法（已执行失败回调）
     */
    public final boolean checkParams(String adPlaceId, String appId) {
        // 校验条件：广告位ID或应用ID为null或长度为0
        if (adPlaceId == null || adPlaceId.length() == 0
                || appId == null || appId.length() == 0) {
            // 参数非法：执行广告加载失败回调并释放资源
            finishLoad(false);
            // A false result means finishLoad has already notified callback (onFail, then finish)
            // and release has removed the ad view.
            return false;
        }
        // Both IDs are non-null and non-empty here; their content is not checked further.
        return true;
    }

    /**
     * 获取当前应用的名称（与图标配合在广告中展示）
     * 功能：读取应用在 AndroidManifest.xml 中配置的 android:label 属性，返回应用显示名称
     * @param context 上下文（用于获取应用包信息）
     * @return 应用名称字符串
     */
    public final String getAppName(Activity context) {
        // Same package lookup as getAppIcon; the label comes from the application entry and is
        // converted to a plain String.
        ApplicationInfo appInfo = null;
        PackageManager mPackageManager = null;
        try {
            // 步骤1：获取包管理器实例
            mPackageManager = context.getPackageManager();
            // 步骤2：获取当前应用的ApplicationInfo
            appInfo = mPackageManager.getApplicationInfo(
                    context.getPackageName(), 0
            );
        } catch (PackageManager.NameNotFoundException e) {
            // 未找到应用包时忽略异常
        }
        // 步骤3：获取应用标签（应用名称），并转换为字符串返回
        return mPackageManager.getApplicationLabel(appInfo).toString();
    }

    // ======================== 广告加载核心流程 ========================

    /**
     * 外部调用入口：加载信息流广告
     * 核心流程：初始化视图 → 校验参数 → 初始化广告SDK → 触发信息流广告请求
     * @param adPlaceId 广告位ID（外部传入的广告唯一标识）
     * @param appId 应用ID（广告SDK授权的应用标识）
     * @param topOnPlacementID 未使用的参数
     */
    public void loadAd(String adPlaceId, String appId, String topOnPlacementID) {
        // 日志：标记广告加载流程开始
        AppLog2.debugText(StringDecoder.decode(new byte[]{}, 80), ORIM.decrypt(new byte[]{}, 80));
        // The activity current at call time is used to inflate and attach the ad view. requestFeed
        // later reads the current activity again.
        Activity currentActivity = ActivityHolder.getInstance().getCurrentActivity();
        // initViews returns false while an earlier ad view is still attached; loading then stops
        // without calling the SDK or the callback.
        if (!initViews(currentActivity, null)) {
            return;
        }
        // The flag is set before validation and the request. A tap on the countdown while the ad
        // is still loading therefore calls finishLoad(true).
        isAdActive = true;
        // 日志：打印加载广告标识（AppID和广告位ID）
        AppLog2.debugText(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 198) + appId + ORIM.decrypt(new byte[]{}, 251) + adPlaceId);
        // 步骤1：校验广告必要参数，参数非法则终止加载
        if (!checkParams(adPlaceId, appId)) {
            if (callback != null) {
                callback.onFail("", ORIM.decrypt(new byte[]{}, 10));
                callback.finish();
            }
            // For empty IDs no SDK initialisation or ad request takes place.
            return;
        }
        // 步骤2：初始化广告SDK（传入应用ID）
        AdManager.getInstance().initAds(appId);
        // 步骤3：触发信息流广告请求流程
        requestFeed(ActivityHolder.getInstance().getCurrentActivity(), adPlaceId);
    }

    /**
     * 信息流广告请求方法（核心：构建广告请求参数并发起请求）
     * 功能：按设备类型构建广告请求参数、设置广告回调、返回广告数据后加载图片
     * @param activity 上下文（用于创建广告请求）
     * @param adPlaceId 广告位ID
     */
    public final void requestFeed(Activity activity, String adPlaceId) {
        // The branch below reads isPortrait, which initViews sets. initViews must therefore run
        // before this method, or the flag keeps its previous value.
        AdSlot adSlot;

        // 步骤1：根据设备类型构建广告请求参数（请求1条广告）
        if (isPortrait) {
            // 平板：接受竖图尺寸 1080x1920（9:16）
            adSlot = new AdSlot.Builder()
                    .setCodeId(adPlaceId) // 广告位ID（标识具体广告位）
                    .setSupportDeepLink(true) // 支持深度链接
                    .setImageAcceptedSize(1080, 1920) // 接受的图片尺寸（宽x高，9:16）
                    .setAdCount(1) // 请求广告数量
                    .build();
        } else {
            // 非平板：接受横图尺寸 1920x1080（16:9）
            adSlot = new AdSlot.Builder()
                    .setCodeId(adPlaceId) // 广告位ID
                    .setSupportDeepLink(true) // 支持深度链接
                    .setImageAcceptedSize(1920, 1080) // 接受的图片尺寸（宽x高，16:9）
                    .setAdCount(1) // 请求广告数量
                    .build();
        }
        // 保存广告位ID，用于后续广告状态上报
        codeId = adPlaceId;

        // 步骤2：通过广告SDK创建原生广告请求器（负责发起广告请求）
        TTAdNative adNativeLoader = TTAdSdk.getAdManager().createAdNative(activity);

        // 步骤3：发起信息流广告请求，设置回调（处理广告加载结果）
        adNativeLoader.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            /**
             * 广告请求失败回调
             * @param code 错误码（SDK定义，标识失败原因）
             * @param message 错误信息（错误描述）
             */
            @Override
            public void onError(int code, String message) {
                // 日志：打印广告请求错误信息
                AppLog2.debugMessage(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 62) + message);
                // 触发广告加载失败回调并释放资源
                finishLoad(false);
            }

            /**
             * 广告请求成功回调
             * @param nativeADList 信息流广告数据列表
             */
            @Override
            public void onFeedAdLoad(List<TTFeedAd> nativeADList) {
                // 上报广告加载回调状态
                AdRequest.reportCallbackError(ORIM.decrypt(new byte[]{}, 127), AdRequest.AdCallbackType.CALLBACK_LOAD_FEED, adPlaceId);

                // 校验返回的广告数据是否有效
                if (nativeADList == null || nativeADList.isEmpty() || nativeADList.get(0) == null) {
                    // 日志：广告数据为空
                    AppLog2.debugMessage(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 82));
                    // 触发广告加载失败回调
                    finishLoad(false);
                    // Returning here keeps the code below from reading a null first entry;
                    // finishLoad has already removed the view.
                    return;
                }

                // 日志：广告数据加载成功
                AppLog2.debugText(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 173));

                // 获取第一条广告数据
                TTNativeAd ad = nativeADList.get(0);

                // 校验广告图片素材是否有效
                if (ad.getImageList() != null && ad.getImageList().size() > 0
                        && ad.getImageList().get(0).getImageUrl() != null) {
                    // 执行图片加载流程
                    loadImage(activity, ad);
                    // 若回调为空，上报展示回调标记
                    if (callback == null) {
                        // This is reached only when the first image URL is present. When no
                        // callback is bound, the missing show callback is reported under the
                        // requested placement ID.
                        AdRequest.reportCallbackError(ORIM.decrypt(new byte[]{}, 67), AdRequest.AdCallbackType.CALLBACK_SHOW, adPlaceId);
                    }
                }
            }
        });
    }

    /**
     * 广告渲染流程：负责图片设置、倒计时启动、布局适配、交互监听注册
     * 核心适配：根据设备类型和图片比例调整广告布局和显示位置
     * @param activity 上下文（用于获取设备屏幕信息、应用信息）
     * @param ad 原生广告对象
     * @param bitmap 广告图片Bitmap
     */
    public final void dispatchRenderAd(final Activity activity, final TTNativeAd ad, final Bitmap bitmap) {
        // Rendering can arrive after release, for example when the image finishes downloading
        // after the countdown ended or the user tapped it. renderAd is then null and nothing is
        // drawn or registered.
        if (renderAd == null) {
            return;
        }
        // 启动广告展示倒计时
        countDownView.start();
        // 将倒计时组件置于最前（避免被其他视图遮挡）
        countDownView.bringToFront();

        // 步骤1：图片设置与布局适配（根据设备类型和图片比例调整）
        // 条件判断：平板设备且图片不是竖图（高不大于宽）时，使用平板布局
        boolean isBitmapTall = bitmap.getHeight() > bitmap.getWidth(); // 图片是否为竖图（高>宽）
        // Only a tablet with an image that is not taller than wide gets the centred layout.
        // Examples: tablet with 1920x1080 goes to the centred branch; tablet with 1080x1920 uses
        // adImage; a phone always uses adImage. A square image counts as not tall.
        if (isPortrait && !isBitmapTall) {
            // 平板布局：设置固定背景图
            renderAd.setBackgroundResource(R.drawable.snq);

            // 获取屏幕尺寸（用于计算广告图显示尺寸）
            WindowManager windowManager = activity.getWindowManager();
            // Metrics come from the window's default display, so widthPixels reflects the current
            // orientation.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            Display display = windowManager.getDefaultDisplay();
            display.getMetrics(displayMetrics);
            // 广告图宽度 = 屏幕宽度的90%
            int width = displayMetrics.widthPixels * 9 / 10;

            // 动态设置广告图布局参数（宽度固定，高度按图片比例计算）
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    width, // 广告图宽度
                    bitmap.getHeight() * width / bitmap.getWidth() // 高度=宽度*图片高宽比
            );
            // Worked example: widthPixels 1200 gives width 1080. A 1920x1080 bitmap then gets
            // height 1080*1080/1920 = 607, since integer division drops the .5. Multiplying before
            // dividing keeps that precision.
            params.addRule(RelativeLayout.CENTER_IN_PARENT); // 布局居中显示
            // The size is applied before the bitmap is set, so the image is laid out at the
            // computed size instead of its intrinsic one.
            portraitAdImage.setLayoutParams(params); // 应用布局参数

            // 设置平板布局广告图Bitmap
            portraitAdImage.setImageBitmap(bitmap);
            // 显示广告标记
            adMarkView.setVisibility(View.VISIBLE);
            // 设置应用图标和名称
            appIconView.setImageBitmap(getAppIcon(activity));
            // Icon and name are read from the package manager on every render of this branch;
            // nothing is cached.
            appNameView.setText(getAppName(activity));
        } else {
            // 其他情况：直接设置广告图
            adImage.setImageBitmap(bitmap);
        }
        // 隐藏广告容器
        adContainer.setVisibility(View.INVISIBLE);

        // 设置广告标签、关闭按钮、倒计时组件可见
        adBadge.setVisibility(View.VISIBLE);
        // The badge, close icon and countdown were made invisible in initViews. They appear only
        // here, once an image is ready.
        closeButton.setVisibility(View.VISIBLE);
        // The countdown becomes visible, and so tappable for skipping, only from this point.
        countDownView.setVisibility(View.VISIBLE);

        // 步骤2：注册广告交互监听（监听广告点击、展示事件）
        ad.registerViewForInteraction(
                renderAd, // 交互区域（广告根布局）
                renderAd, // 可点击视图（同交互区域）
                new TTNativeAd.AdInteractionListener() {
                    /**
                     * 广告展示回调
                     */
                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        // 通知广告展示（更新广告状态并执行展示回调）
                        notifyAdShown(callback);
                        // 日志：广告展示成功
                        AppLog2.debugText(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 4));
                    }
                    /**
                     * 广告点击回调
                     */
                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {
                        // 处理广告点击逻辑
                        handleAdClick(callback);
                    }
                    /**
                     * 广告创意点击回调
                     */
                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                        // 处理广告点击逻辑
                        handleAdClick(callback);
                    }
                });
    }

    /**
     * 外部调用入口：展示信息流广告（需传入已加载的广告数据和图片）
     * 功能：绑定回调、启动广告渲染流程
     * @param host 广告视图宿主（为空时添加到浮层布局）
     * @param ad 原生广告对象（已加载的广告数据）
     * @param listener 广告回调（外部实现）
     * @param bitmap 广告图片Bitmap
     */
    public void show(AdHost host, final TTNativeAd ad, AdRequest listener, Bitmap bitmap) {
        // The activity is read again inside the call to dispatchRenderAd; both reads normally
        // return the same foreground activity.
        Activity currentActivity = ActivityHolder.getInstance().getCurrentActivity();

        // 步骤1：初始化广告视图
        if (!initViews(currentActivity, host)) {
            // 广告视图已存在：通知失败并结束
            listener.onFail("", ORIM.decrypt(new byte[]{}, 92));
            // When a view is already attached, only this listener is told. The ad on screen,
            // callback and isAdActive are left as they were.
            listener.finish();
            // show does not fall through to rendering, so the existing view keeps its content.
            return;
        }

        // callback is replaced only after the new view is created. A rejected show therefore does
        // not take over the callback of the ad on screen.
        isAdActive = true;

        // 步骤2：绑定外部回调
        callback = listener;

        // 步骤3：触发广告渲染流程（展示广告内容）
        dispatchRenderAd(ActivityHolder.getInstance().getCurrentActivity(), ad, bitmap);
    }

    // ======================== 广告视图管理方法 ========================

    /**
     * 初始化广告视图（加载布局、绑定控件、设置监听）
     * 功能：创建原生广告视图、初始化倒计时组件、绑定交互逻辑、设置控件初始状态
     * @param activity 上下文（用于加载布局、获取设备信息）
     * @param host 广告视图宿主（为空时添加到浮层布局）
     * @return true=初始化成功，false=广告视图已存在
     */
    public final boolean initViews(final Activity activity, AdHost host) {
        // 避免重复初始化：若广告视图已存在，直接返回false
        if (renderAd != null) {
            // release nulls renderAd, which lets the next call pass this guard.
            return false;
        }
        // 判断设备类型
        isPortrait = ViewUtils.isTablet(activity);

        // 步骤1：动态加载信息流广告根布局（核心展示视图）
        renderAd = (RelativeLayout) activity.getLayoutInflater()
                .inflate(app.splash.R.layout.feed_ad_view, null);

        // With a host, the host decides where the view goes. Otherwise it fills the overlay
        // layout, matching the parent in both directions.
        if (host != null) {
            host.attachView(renderAd, ORIM.decrypt(new byte[]{}, 104));
        } else {
            OverlayAdManager.getManager().getLayout(ORIM.decrypt(new byte[]{}, 81))
                    .addView(renderAd,
                            new ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                            )
                    );
        }
        // ad_container receives the weather view. dispatchRenderAd hides the container once an ad
        // image is shown, so the weather content is visible only until then.
        adContainer = (RelativeLayout) renderAd.findViewById(app.splash.R.id.ad_container);
        View weatherContentView = WeatherCardManager.getInstance().createWeatherView(ActivityHolder.getInstance().getCurrentActivity(), false);
        // Logs whether the root view and the weather view are null, to help trace a failed addView
        // below.
        AppLog2.debugText(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 61) + (renderAd == null) + StringDecoder.decode(new byte[]{}, 175) +
                (weatherContentView == null));
        // createWeatherView has to return a non-null view here; ViewGroup.addView throws on null.
        adContainer.addView(weatherContentView);
        // 步骤2：绑定布局中的所有控件（获取控件引用，方便后续操作）
        closeButton = (ImageView) renderAd.findViewById(R.id.e6h); // 关闭按钮
        // Each lookup must find its view in feed_ad_view. dispatchRenderAd and the listeners
        // dereference these fields without null checks.
        adBadge = (ImageView) renderAd.findViewById(R.id.eqs); // 广告标签
        countDownView = (CountDownView) renderAd.findViewById(R.id.q1f); // 倒计时组件
        adImage = (ImageView) renderAd.findViewById(R.id.jlc); // 广告图
        portraitAdImage = (ImageView) renderAd.findViewById(R.id.fn4); // 平板布局广告图
        adMarkView = (ImageView) renderAd.findViewById(R.id.hvp); // 广告标记
        appIconView = (ImageView) renderAd.findViewById(R.id.aeq); // 应用图标
        appNameView = (TextView) renderAd.findViewById(R.id.pas); // 应用名称


        // 步骤3：设置倒计时监听（倒计时结束后触发广告关闭逻辑）
        countDownView.setCountDownTimerListener(new CountDownView.CountDownListener() {
            // 倒计时结束回调
            @Override
            public void onFinish() {
                // 日志：倒计时结束
                AppLog2.debugTagged(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 226));
                // 触发广告成功回调并释放资源
                finishLoad(true);
            }

            // 倒计时进度回调
            @Override
            public void onTick() {
                // 日志：倒计时进度更新
                AppLog2.debugTagged(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 215));
            }
        });

        // 步骤4：绑定倒计时组件点击监听（允许用户提前跳过广告）
        bindCloseListener();

        // 步骤5：初始化倒计时和控件状态（启动倒计时，设置控件初始可见性）
        countDownView.start(); // 启动倒计时
        // The countdown starts when the view is created, not when the ad renders. Time spent on
        // the request and image download counts against it, and onFinish calls finishLoad(true)
        // whether or not an image was shown.
        countDownView.bringToFront(); // 倒计时置于最前
        // INVISIBLE keeps the view's layout space, so showing it later does not shift the other
        // children.
        countDownView.setVisibility(View.INVISIBLE); // 初始隐藏（后续渲染时显示）
        adBadge.setVisibility(View.INVISIBLE); // 初始隐藏（后续渲染时显示）
        closeButton.setVisibility(View.INVISIBLE); // 初始隐藏
        // True means a fresh view is attached, every child field is bound and the countdown is
        // running.
        return true;
    }

    // ======================== 广告关闭与释放 ========================
    public void release() {
        // Clearing the flag first means any later finishLoad(isAdActive) from a countdown tap
        // reports failure.
        isAdActive = false;
        // 步骤1：从容器移除广告视图
        ViewUtils.removeView(renderAd);
        // 步骤2：取消倒计时
        if (countDownView != null) {
            countDownView.cancel();
        }
        // Nulling renderAd reopens initViews and turns dispatchRenderAd into a no-op. callback,
        // codeId and the child view fields keep their values.
        renderAd = null;
    }

    // ======================== 交互处理 ========================

    /**
     * 处理广告点击逻辑
     * 功能：有回调时执行点击回调，否则上报回调缺失
     */
    public final void handleAdClick(AdRequest mImlisterListener) {
        // 日志：广告点击事件
        AppLog2.debugTagged(HeadlineAdapter.TAG, ORIM.decrypt(new byte[]{}, 184));
        // Both onAdClicked and onAdCreativeClick route here with the callback current at click
        // time.
        if (mImlisterListener != null) {
            mImlisterListener.onClick();
        } else {
            // codeId is assigned only in requestFeed, so an ad rendered through show reports
            // whatever ID the last request stored, or null if none ran.
            AdRequest.reportCallbackError(ORIM.decrypt(new byte[]{}, 179), AdRequest.AdCallbackType.CALLBACK_SHOW_FAIL, codeId);
        }
    }

    /**
     * 广告流程结束（触发回调、释放资源）
     * 功能：根据结果执行对应回调（成功/失败），并释放广告资源
     * @param result 结果（true=成功，false=失败）
     */
    public final void finishLoad(boolean result) {
        // Reached from countdown end, countdown tap, request error, empty ad list, image failure
        // and empty IDs. Each of these ends with release.
        if (callback != null) {
            // 根据结果执行对应回调
            if (result) {
                callback.onSuccess(); // 成功
            } else {
                // Failures reach the callback with empty code and message; details appear only in
                // the logs written before this call.
                callback.onFail("", ""); // 失败
            }
            // 通知流程结束
            callback.finish();
        } else {
            // 若回调为空，上报回调缺失
            AdRequest.reportCallbackError(ORIM.decrypt(new byte[]{}, 166), AdRequest.AdCallbackType.CALLBACK_LOAD, codeId);
        }
        // 释放广告资源（清理UI、取消倒计时）
        release();
    }

    /**
     * 通知广告展示（更新广告状态并执行展示回调）
     * 功能：标记广告为激活状态，有回调时通知外部广告已展示，否则上报回调缺失
     */
    public final void notifyAdShown(AdRequest mImlisterListener) {
        // 日志：广告展示状态更新
        AppLog2.debugTagged(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 190));
        // 标记广告为激活状态
        isAdActive = true;
        // Set again on each show event, so a skip tap after the impression counts as success.
        if (mImlisterListener != null) {
            // The callback receives onShow once the SDK reports the impression on the registered
            // renderAd view.
            mImlisterListener.onShow();
        } else {
            AdRequest.reportCallbackError(ORIM.decrypt(new byte[]{}, 58), AdRequest.AdCallbackType.CALLBACK_CLICK, codeId);
        }
    }

    /**
     * 下载广告图片，图片加载完成后触发广告渲染流程
     * 功能：调用图片加载器下载图片，处理加载结果（成功/失败），加载成功后触发渲染
     * @param activity 上下文
     * @param ad 原生广告对象（包含图片URL）
     */
    public final void loadImage(final Activity activity, final TTNativeAd ad) {
        // 日志：开始图片加载
        AppLog2.debugText(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 86));
        // 使用图片加载器（ImageLoader）加载广告图片
        BitmapCache.instance().load(
                activity, // 上下文
                ad.getImageList().get(0).getImageUrl(), // 广告图片URL（取第一张）
                new BitmapCache.LoadCallback() {
                    /**
                     * 图片加载成功回调
                     * @param url 图片URL
                     * @param bitmap 加载完成的图片Bitmap
                     */
                    @Override
                    public void onLoadSuccess(String url, Bitmap bitmap) {
                        // 图片加载成功：触发广告渲染流程
                        dispatchRenderAd(activity, ad, bitmap);
                        // Logged after rendering; if release has already run, dispatchRenderAd
                        // drew nothing, but this line still logs.
                        AppLog2.debugText(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 26));
                    }

                    // Any download failure ends the whole flow; no retry or fallback image is
                    // attempted.
                    @Override
                    public void onLoadFail(String url, String errorMsg) {
                        // 日志：图片加载失败，触发失败回调并释放资源
                        AppLog2.debugMessage(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 197));
                        // Goes through finishLoad so the callback hears onFail and finish, and the
                        // attached view is removed.
                        finishLoad(false);
                    }
                }
        );
    }

    /**
     * 绑定倒计时组件点击监听
     * 功能：允许用户点击倒计时组件提前结束广告，按当前激活状态触发回调并释放资源
     */
    public final void bindCloseListener() {
        // Skipping is bound to the countdown view itself; closeButton has no click listener here.
        countDownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current flag as the result. Tapping while the ad is shown gives
                // onSuccess, finish and release; tapping after release has cleared the flag gives
                // onFail instead.
                finishLoad(isAdActive);
            }
        });
    }
}
