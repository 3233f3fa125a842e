/*
 * Inserts a solid-color TextView strip below the first matching container in an Activity's content
 * view, then asks GameManager to open an ad if the strip was added. initWithMarginDp stores a
 * bottom margin in dp and uses Class.forName to check which of three decoded class names exist,
 * then posts showBanner to the main thread. showBanner posts a depth-first walk of
 * android.R.id.content, and the first match sets the shared static adShown, which ends the walk.
 * The visitor gives the matched view a bottom margin and adds a banner of that height and the
 * view's width to the view's parent. All state is held in static fields, so it is shared by every
 * caller in the process.
 */
package ad.banner;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zc.dc.ORIM;

import ad.bridge.GameManager;
import app.asset.loader.AppLog2;
import app.ads.sdk.ActivityHolder;
import app.links.config.WeatherCardManager;
import com.zc.dc.StringDecoder;

/**
 * Has only static members and is never instantiated; every entry point works on the same static
 * flags.
 */
public class AdBannerHelper {
    /**
     * Fallback ARGB color with alpha 0xFF (opaque), used when the remote color extra is empty or
     * cannot be parsed.
     */
    private static final int defaultColor = 0xFFE6E4E4;
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread whatever thread
     * calls initWithMarginDp.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    // 目标类检测标志
    private static boolean hasListClass = false;
    /**
     * Set by initWithMarginDp from a Class.forName check, and read only by traverseViews to decide
     * which class-name comparisons are made.
     */
    private static boolean hasRecyclerClass = false;
    private static boolean hasScrollClass = false;
    /**
     * Set to true on the first match and checked at every node, so it stops the rest of the
     * current walk; nothing here sets it back to false.
     */
    private static boolean adShown = false;
    /**
     * Set only after initWithMarginDp gets a usable activity, so a failed attempt leaves
     * initFromCurrentActivity free to try again.
     */
    private static boolean initialized = false;

    private static final String encodedConstantA = ORIM.decrypt(new byte[]{}, 0x9E);

    private static final String encodedConstantB = ORIM.decrypt(new byte[]{}, 0x58);

    private static final String encodedConstantC = StringDecoder.decode(new byte[]{}, 0x1F);

    private static final String encodedConstantD = ORIM.decrypt(new byte[]{}, 0x2C);

    private static final String encodedConstantE = ORIM.decrypt(new byte[]{}, 0x1D);

    /**
     * Defaults to 0, so a walk run before initWithMarginDp produces a zero margin and a
     * zero-height banner.
     */
    private static int bottomMarginDp = 0;

    // 展示广告
    public static void showBanner(Activity activity) {
        // The walk itself is deferred with rootView.post inside addBannerToContent, so this call
        // returns before any banner is added.
        addBannerToContent(activity);
    }

    /**
     * 递归遍历视图树
     *
     * @param view    当前视图
     * @param visitor 遍历回调接口
     */
    private static void traverseViews(View view, GroupVisitor visitor) {
        // A null child ends only this branch; sibling loops in the callers continue.
        if (view == null) {
            AppLog2.debugTagged(
                    ORIM.decrypt(new byte[]{}, 0x87),
                    StringDecoder.decode(new byte[]{}, 0x2D)
            );
            return;
        } else {
            // Checked before any work at each node, so once a match is found the remaining
            // siblings at every level return immediately.
            if (adShown) {
                return;
            }
            AppLog2.debugTagged(
                    StringDecoder.decode(new byte[]{}, 0x1C),
                    ORIM.decrypt(new byte[]{}, 0xF5) + adShown
            );

            // A ViewGroup is first compared against the list class name, and its children are
            // walked only if it does not match, so a matched group's subtree is never visited.
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                int childCount = group.getChildCount();
                String className = group.getClass().getName();
                AppLog2.debugTagged(
                        ORIM.decrypt(new byte[]{}, 0xFE),
                        StringDecoder.decode(new byte[]{}, 0x21) + className
                                + StringDecoder.decode(new byte[]{}, 0x8B) + childCount
                );

                // 目标类匹配
                if (hasListClass && StringDecoder.decode(new byte[]{}, 0xB6).equals(className)) {
                    AppLog2.debugTagged(
                            ORIM.decrypt(new byte[]{}, 0xBD),
                            StringDecoder.decode(new byte[]{}, 0x57)
                    );
                    // The flag is set before the callback, so the walk is already closed while the
                    // visitor changes the layout.
                    adShown = true;
                    // The group itself is passed here, whereas the leaf cases below pass the
                    // parent of the matched view.
                    visitor.onGroupFound(group, true);
                } else {
                    // 遍历所有子View
                    for (int i = 0; i < childCount; i++) {
                        traverseViews(group.getChildAt(i), visitor);
                    }
                }
            } else {
                // Only non-ViewGroup views are compared against the other two class names.
                String className = view.getClass().getName();
                AppLog2.debugTagged(
                        ORIM.decrypt(new byte[]{}, 0x55),
                        ORIM.decrypt(new byte[]{}, 0x72) + className
                );

                // When hasRecyclerClass is true, the scroll-class comparison is skipped for every
                // leaf, even leaves that do not match the recycler name.
                if (hasRecyclerClass) {
                    if (StringDecoder.decode(new byte[]{}, 0x9B).equals(className)) {
                        AppLog2.debugTagged(
                                StringDecoder.decode(new byte[]{}, 0x23),
                                StringDecoder.decode(new byte[]{}, 0xB3)
                        );
                        adShown = true;
                        // The matched view's parent becomes the target, so the margin and banner
                        // are applied around that parent container.
                        visitor.onGroupFound((ViewGroup) view.getParent(), false);
                    }
                } else {
                    if (hasScrollClass && ORIM.decrypt(new byte[]{}, 0xB1).equals(className)) {
                        AppLog2.debugTagged(
                                StringDecoder.decode(new byte[]{}, 0xD7),
                                ORIM.decrypt(new byte[]{}, 0x67)
                        );
                        adShown = true;
                        visitor.onGroupFound((ViewGroup) view.getParent(), false);
                    }
                }
            }
        }
    }

    // 找到目标容器时的回调
    public interface GroupVisitor {
        /**
         * isList is true when the group itself matched and false when it is the parent of a
         * matched leaf; the visitor in addBannerToContent does not read it.
         */
        void onGroupFound(ViewGroup group, boolean isList);
    }

    // 尝试附加广告到指定视图上
    public static boolean tryAttachBanner(View target, Activity activity) {
        // Returns true only when a banner view was actually added to the target's parent.
        return attachBanner(target, activity);
    }

    // 类名有效性检查
    private static boolean isClassAvailable(String className) {
        // Only ClassNotFoundException is caught; other errors raised while loading the class
        // propagate to initWithMarginDp.
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            AppLog2.debugTagged(
                    StringDecoder.decode(new byte[]{}, 0xE4),
                    StringDecoder.decode(new byte[]{}, 0xFA) + e
            );
            return false;
        }
    }

    // dp to px
    private static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel, e.g. 50 dp at
        // density 2.75 gives 137.5 + 0.5 = 138 px.
        return (int) (dp * scale + 0.5f);
    }

    // px to dp
    private static int pxToDp(Context context, float px) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Inverse of dpToPx with the same rounding, e.g. 138 px at density 2.75 gives 50.18 + 0.5,
        // truncated to 50 dp.
        return (int) (px / scale + 0.5f);
    }

    // 附加广告
    private static boolean attachBanner(View target, Activity activity) {
        // A null target changes no layout and reports failure, so the visitor does not call
        // openAd.
        if (target == null) {
            AppLog2.debugTagged(
                    ORIM.decrypt(new byte[]{}, 0xAD),
                    StringDecoder.decode(new byte[]{}, 0x48)
            );
            return false;
        } else {
            int dpMargin = bottomMarginDp;
            // The conversion uses the activity's density at call time, so the same dp value yields
            // more pixels on denser screens.
            int pxMargin = dpToPx(activity, dpMargin);
            AppLog2.debugTagged(
                    StringDecoder.decode(new byte[]{}, 0xFE),
                    ORIM.decrypt(new byte[]{}, 0xE0) + pxMargin
            );
            // The cast requires the target's layout params to be MarginLayoutParams; setting
            // bottomMargin reserves space below the target, and setLayoutParams requests a new
            // layout.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) target.getLayoutParams();
            marginLayoutParams.bottomMargin = pxMargin;
            target.setLayoutParams(marginLayoutParams);
            target.invalidate();
            // getWidth is the target's laid-out width, which is 0 if it has not been laid out yet;
            // the banner height equals the pixel margin, so it fills the space just reserved.
            TextView textView = createBannerView(activity, target.getWidth(), pxMargin);
            // The banner is added to the target's parent, not to the target, so it becomes the
            // target's sibling inside the parent's layout.
            return addBannerToParent(target.getParent(), textView);
        }
    }

    // 添加广告banner到内容区域
    private static void addBannerToContent(final Activity activity) {
        // android.R.id.content is the frame that holds the views passed to setContentView, so the
        // walk covers only the app's own content.
        final View rootView = activity.findViewById(android.R.id.content);
        if (rootView == null) {
            AppLog2.debugTagged(
                    ORIM.decrypt(new byte[]{}, 0xAA),
                    ORIM.decrypt(new byte[]{}, 0x43)
            );
            return;
        } else {
            AppLog2.debugTagged(
                    ORIM.decrypt(new byte[]{}, 0x4D),
                    ORIM.decrypt(new byte[]{}, 0x05) + String.valueOf(rootView.getClass())
            );

            // View.post queues the runnable on the UI thread, so the walk runs after the work
            // already queued there rather than inside this call.
            rootView.post(new Runnable() {
                @Override
                public void run() {
                    // 遍历视图树查找目标容器
                    traverse(rootView, new GroupVisitor() {
                        @Override
                        public void onGroupFound(ViewGroup group, boolean isList) {
                            // Leaf matches pass view.getParent(), so this guard covers a matched
                            // view that has no parent.
                            if (group == null) {
                                return;
                            }
                            AppLog2.debugTagged(
                                    StringDecoder.decode(new byte[]{}, 0x83),
                                    StringDecoder.decode(new byte[]{}, 0xF1) + String.valueOf(group.getClass())
                            );
                            boolean isSuccess = tryAttachBanner(group, activity);
                            AppLog2.debugTagged(
                                    StringDecoder.decode(new byte[]{}, 0x6B),
                                    StringDecoder.decode(new byte[]{}, 0x2E) + isSuccess
                            );
                            if (isSuccess) {
                                // openAd is called only after addView succeeded; when no parent
                                // type matches, no ad is requested.
                                GameManager.getInstance().openAd(StringDecoder.decode(new byte[]{}, 0x7E));
                            }
                        }
                    });
                }
            });
            return;
        }
    }

    // 初始化广告边距设置
    public static void initWithMarginDp(Activity activity, int bottomMarginDp1) {
        // Returns without setting initialized or the flags, so a later call can retry.
        if (activity == null || activity.getResources() == null) {
            AppLog2.debugTagged(
                    StringDecoder.decode(new byte[]{}, 0xF0),
                    ORIM.decrypt(new byte[]{}, 0xC8)
            );
            return;
        }
        initialized = true;
        bottomMarginDp = bottomMarginDp1;
        // Each call to this method runs the class checks again and overwrites the three flags.
        hasListClass = isClassAvailable(ORIM.decrypt(new byte[]{}, 0xB1));
        hasRecyclerClass = isClassAvailable(ORIM.decrypt(new byte[]{}, 0x1B));
        hasScrollClass = isClassAvailable(StringDecoder.decode(new byte[]{}, 0xB7));
        AppLog2.debugTagged(
                StringDecoder.decode(new byte[]{}, 0x27),
                StringDecoder.decode(new byte[]{}, 0x68) + hasListClass
                        + StringDecoder.decode(new byte[]{}, 0x76) + hasRecyclerClass
                        + ORIM.decrypt(new byte[]{}, 0xCB) + hasScrollClass
        );
        // Posting keeps showBanner on the main thread; showBanner then posts the walk once more on
        // the root view.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                showBanner(activity);
            }
        });
    }

    // 使用当前Activity初始化广告边距
    public static void initFromCurrentActivity(int bottomMarginDp) {
        // Only the first successful initialization counts here, and later margin values are
        // ignored; direct calls to initWithMarginDp skip this check.
        if (initialized) {
            return;
        }
        initWithMarginDp(ActivityHolder.getInstance().getActivity(), bottomMarginDp);
    }

    // 创建TextView作为广告banner
    @NonNull
    private static TextView createBannerView(Activity activity, int width, int height) {
        // The color string comes from a WeatherCardManager extra stored under a decoded key, so it
        // can change without rebuilding the layout code.
        String colorString = WeatherCardManager.getInstance().getExtra(ORIM.decrypt(new byte[]{}, 0xC5));
        int color;
        if (!TextUtils.isEmpty(colorString)) {
            // A decoded prefix is added when the string does not already start with it, so values
            // stored with or without that prefix parse the same way.
            if (!colorString.startsWith(ORIM.decrypt(new byte[]{}, 0x65))) {
                colorString = ORIM.decrypt(new byte[]{}, 0x6C) + colorString;
            }
            try {
                color = Color.parseColor(colorString);
            } catch (Exception e) {
                AppLog2.debugMessage(
                        StringDecoder.decode(new byte[]{}, 0x9C),
                        StringDecoder.decode(new byte[]{}, 0x9A) + e
                );
                color = defaultColor;
            }
        } else {
            color = defaultColor;
        }
        TextView banner = new TextView(activity);
        banner.setBackgroundColor(color);
        // The width and height are in pixels and fix the TextView's size, even though the layout
        // params built later use WRAP_CONTENT.
        banner.setWidth(width);
        banner.setHeight(height);
        return banner;
    }

    // banner 添加到parent
    private static boolean addBannerToParent(ViewParent parent, TextView banner) {
        if (parent == null) {
            AppLog2.debugTagged(
                    ORIM.decrypt(new byte[]{}, 0xD2),
                    ORIM.decrypt(new byte[]{}, 0x34)
            );
            return false;
        }
        ORIM.decrypt(new byte[]{}, 0xBF);
        ViewGroup.LayoutParams params = null;
        // The exact class-name comparison is checked before the FrameLayout instance check, and
        // both branches build the same bottom, center-horizontal params.
        String expectedClassName = ORIM.decrypt(new byte[]{}, 0x9D);
        if (expectedClassName.equals(parent.getClass().getName())) {
            AppLog2.debugTagged(
                    ORIM.decrypt(new byte[]{}, 0xF0),
                    StringDecoder.decode(new byte[]{}, 0x60)
            );
            FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params = frameLayoutParams;
            frameLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        } else if (FrameLayout.class.isInstance(parent)) {
            AppLog2.debugTagged(
                    ORIM.decrypt(new byte[]{}, 0xE3),
                    ORIM.decrypt(new byte[]{}, 0x17)
            );
            FrameLayout.LayoutParams frameLayoutParams2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params = frameLayoutParams2;
            frameLayoutParams2.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        } else if (ConstraintLayout.class.isInstance(parent)) {
            AppLog2.debugTagged(
                    StringDecoder.decode(new byte[]{}, 0x86),
                    StringDecoder.decode(new byte[]{}, 0xA6)
            );
            ConstraintLayout.LayoutParams constraintParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params = constraintParams;
            // The banner is pinned only to the parent's bottom; with no horizontal constraint,
            // ConstraintLayout places it at the start edge.
            constraintParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        } else if (LinearLayout.class.isInstance(parent)) {
            AppLog2.debugTagged(
                    ORIM.decrypt(new byte[]{}, 0x40),
                    ORIM.decrypt(new byte[]{}, 0xCB)
            );
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params = linearParams;
            // addView without an index adds the banner as the last child, so in a vertical
            // LinearLayout it appears after the target.
            linearParams.gravity = Gravity.BOTTOM;
        } else {
            AppLog2.debugTagged(
                    ORIM.decrypt(new byte[]{}, 0xFA),
                    ORIM.decrypt(new byte[]{}, 0x05)
            );
        }
        // Any other parent type leaves params null, so nothing is added and false is returned.
        if (params == null) {
            AppLog2.debugTagged(
                    ORIM.decrypt(new byte[]{}, 0xA2),
                    ORIM.decrypt(new byte[]{}, 0xD2)
            );
            return false;
        }
        // Every branch that sets params, except the exact name match, already implies a ViewGroup,
        // so this check matters only for that first branch.
        if (parent instanceof ViewGroup) {
            AppLog2.debugTagged(
                    ORIM.decrypt(new byte[]{}, 0x89),
                    ORIM.decrypt(new byte[]{}, 0x42)
            );
            ((ViewGroup) parent).addView(banner, params);
            return true;
        } else {
            AppLog2.debugTagged(
                    StringDecoder.decode(new byte[]{}, 0xAB),
                    StringDecoder.decode(new byte[]{}, 0xE4)
            );
            return false;
        }
    }

    /**
     * A public entry to the same walk, so any caller using it shares the static adShown flag with
     * addBannerToContent.
     */
    public static void traverse(View view, GroupVisitor foundListParent) {
        traverseViews(view, foundListParent);
    } // traverse
} // AdBannerHelper
