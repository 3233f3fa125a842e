/*
 * Static helpers for Android views. They resize views against their parent's current size, convert
 * between dp, sp and pixels, read screen, content and status bar metrics, and filter out rapid
 * repeated clicks. They also fit text plus a trailing bitmap into a TextView's line limit. Two
 * static fields hold state shared by every caller: the last click time and the resolved status bar
 * height. The ratio-fitting methods read the parent's measured width and height, so they do
 * nothing until the view has a parent and that parent has been laid out with a non-zero size.
 */
package com.kwad.sdk.view.layout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.view.BitmapImageSpan;
import com.kwad.sdk.utils.ReflectUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

public final class ViewLayoutUtils {
    /**
     * Uptime in milliseconds of the most recent isFastDoubleClick call, shared across all views;
     * it starts at 0.
     */
    private static long lastClickTime;
    /**
     * Status bar height in pixels, cached after the first successful lookup; 0 means not yet
     * resolved.
     */
    private static int cachedStatusBarHeight;

    /**
     * Returns true when this call comes within 500 ms of the previous one, measured on the uptime
     * clock. The stored time is refreshed on both paths, so a run of taps each under 500 ms apart
     * keeps returning true.
     */
    public static boolean isFastDoubleClick() {
        long timeD;
        long time = SystemClock.uptimeMillis();
        timeD = time - lastClickTime;
        if (Math.abs(timeD) < 500L) {
            lastClickTime = time;
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Tests the layout-fullscreen system UI flag, which lets the layout extend under the status
     * bar; it does not tell whether the bar is hidden.
     */
    public static boolean isSystemUiFullscreen(View view) {
        return (view.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) == View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
    }

    /**
     * Sets both layout dimensions to -1, which is MATCH_PARENT. It does nothing if the view is
     * null or is not attached to a parent.
     */
    public static void setMatchParent(View view) {
        if (view == null) {
            return;
        }
        View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = -1;
        lp.height = -1;
        view.setLayoutParams(lp);
    }

    /**
     * Returns the view's centre in window coordinates, using integer halving. For example, a view
     * at (100, 200) of size 301x50 gives (250, 225). It returns null only for a null view.
     */
    @Nullable
    public static int[] getCenterInWindow(View view) {
        if (view == null) {
            return null;
        }
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int width = view.getWidth();
        int height = view.getHeight();
        location[0] += width / 2;
        location[1] += height / 2;
        return location;
    }

    /**
     * Returns the gravity stored in FrameLayout.LayoutParams, or 0 for a null view or for any
     * other params type.
     */
    public static int getFrameGravity(View view) {
        if (view == null) {
            return 0;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof FrameLayout.LayoutParams) {
            return ((FrameLayout.LayoutParams) lp).gravity;
        }
        return 0;
    }

    /**
     * Rounds dp to pixels by adding 0.5 before truncating. For example, 10 dp at density 2.75 is
     * 27.5 + 0.5, which gives 28 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Converts the cached pixel height from getStatusBarHeight into dp using px2dip.
     */
    public static int getStatusBarHeightDip(@Nullable Context context) {
        int statusBarHeight = getStatusBarHeight(context);
        return px2dip(context, statusBarHeight);
    }

    /**
     * Reads the display's real size on API 17 and above, which includes system decoration areas,
     * and plain metrics below that. It returns 0 for a null context.
     */
    @Deprecated
    public static int getRealScreenHeight(@Nullable Context context) {
        if (context == null) {
            return 0;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(ORIM.decrypt(new byte[] { }, 12));
        DisplayMetrics outMetrics = new DisplayMetrics();
        int i = Build.VERSION.SDK_INT;
        if (i >= 17) {
            windowManager.getDefaultDisplay().getRealMetrics(outMetrics);
        } else {
            windowManager.getDefaultDisplay().getMetrics(outMetrics);
        }
        return outMetrics.heightPixels;
    }

    public static float getDensity(@NonNull Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * Goes through applyUnitToPx with the SP unit, so the user's font scale is applied, and small
     * non-zero values never round to 0.
     */
    public static int sp2px(Context context, float spValue) {
        return applyUnitToPx(TypedValue.COMPLEX_UNIT_SP, spValue, context);
    }

    /**
     * The android.R.id.content view inside the decor view holds the activity's own layout. The
     * content width and height helpers below read its size, which stays 0 until it has been laid
     * out.
     */
    private static View getContentView(@NonNull Window window) {
        return window.getDecorView().findViewById(android.R.id.content);
    }

    public static boolean isFullScreen(Activity activity) {
        return isWindowFullScreen(activity.getWindow());
    }

    private static View getContentView(@NonNull Activity activity) {
        return getContentView(activity.getWindow());
    }

    public static int getDimenPixelSize(Context context, int id) {
        return context.getResources().getDimensionPixelSize(id);
    }

    public static int getContentHeight(@NonNull Activity activity) {
        return getContentView(activity).getHeight();
    }

    /**
     * Uses the Resources.getColor overload that takes no theme.
     */
    @ColorInt
    public static int getColor(Context context, @ColorRes int id) {
        return context.getResources().getColor(id);
    }

    /**
     * getMetrics reports the app-usable display area, which can be smaller than the value from
     * getRealScreenHeight. It returns 0 for a null context.
     */
    @Deprecated
    public static int getScreenHeight(@Nullable Context context) {
        if (context == null) {
            return 0;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(ORIM.decrypt(new byte[] { }, 221));
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * Same lookup as getScreenHeight, but returns the width in pixels.
     */
    @Deprecated
    public static int getScreenWidth(@Nullable Context context) {
        if (context == null) {
            return 0;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(ORIM.decrypt(new byte[] { }, 38));
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * Once a positive height is cached, it is returned for every later call whatever context is
     * passed. A null context before then returns 0 without caching anything.
     */
    public static int getStatusBarHeight(@Nullable Context context) {
        if (cachedStatusBarHeight > 0) {
            return cachedStatusBarHeight;
        }
        if (context == null) {
            return cachedStatusBarHeight;
        }
        // The three decoded strings are passed as the name, type and package arguments of
        // getIdentifier. A result of 0 means no such resource exists.
        String s = StringDecoder.decode(new byte[] { }, 157);
        String s2 = StringDecoder.decode(new byte[] { }, 25);
        String s3 = StringDecoder.decode(new byte[] { }, 35);
        int resourceId = context.getResources().getIdentifier(s, s2, s3);
        if (resourceId > 0) {
            cachedStatusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        } else {
            // Second route: a resource id read through ReflectUtils. Any failure here is printed
            // and swallowed, so the default below still applies.
            try {
                String s4 = StringDecoder.decode(new byte[] { }, 149);
                String s5 = StringDecoder.decode(new byte[] { }, 5);
                int mStatusBarHeight = (Integer) ReflectUtils.getField(s4, s5);
                cachedStatusBarHeight = context.getResources().getDimensionPixelSize(mStatusBarHeight);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        // Fall back to a default height when nothing could be resolved
        if (cachedStatusBarHeight <= 0) {
            // 25 dp converted with dip2px; for example, density 3 gives 75 px. This default is
            // cached like a resolved value.
            cachedStatusBarHeight = dip2px(context, 25);
        }
        return cachedStatusBarHeight;
    }

    /**
     * A height of 0 is ignored. Negative layout constants such as -1 (MATCH_PARENT) and -2
     * (WRAP_CONTENT) pass straight through.
     */
    public static void setHeight(View view, int height) {
        if (view == null) {
            return;
        }
        if (height == 0) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = height;
        view.setLayoutParams(lp);
    }

    /**
     * Only FrameLayout.LayoutParams are changed, in place; views with any other params type are
     * left untouched.
     */
    public static void setGravity(View view, int gravity) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) lp).gravity = gravity;
        }
    }

    /**
     * Inverse of dip2px with the same rounding. For example, 75 px at density 2.75 is 27.27 + 0.5,
     * which gives 27 dp.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Rounds half away from zero. If a non-zero input rounds to 0 px, it returns 1 or -1 with the
     * input's sign, so a tiny size never collapses. For example, 0.1 sp at scale 1 gives 0.1 px,
     * which rounds to 0, so the method returns 1.
     */
    private static int applyUnitToPx(int unit, float value, Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float pxValue = TypedValue.applyDimension(unit, value, displayMetrics);
        int tempResult = (int) (pxValue >= 0 ? (pxValue + 0.5f) : (pxValue - 0.5f));
        if (tempResult != 0) {
            return tempResult;
        }
        if (value == 0) {
            return 0;
        } else if (value > 0) {
            return 1;
        } else {
            return -1;
        }
    }

    /**
     * True only when the window attributes carry FLAG_FULLSCREEN.
     */
    private static boolean isWindowFullScreen(Window window) {
        final int fullScreenFlag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        return (window.getAttributes().flags & fullScreenFlag) == fullScreenFlag;
    }

    /**
     * When parent and content share an orientation, the view is set to fill the parent. Otherwise
     * one side fills the parent and the other follows the content ratio. For example, a 1080x1920
     * parent with 1920x1080 content gives a width of 1080 and a height of 1080 / 1920 * 1080 =
     * 607. A square parent takes the portrait branch, and square content counts as portrait in a
     * landscape parent and as landscape in a portrait one.
     */
    public static void fitViewByRatio(View view, int width, int height) {
        if (view == null) {
            return;
        }
        if (width == 0 || height == 0) {
            return;
        }
        View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }
        int parentWidth = parent.getWidth();
        int parentHeight = parent.getHeight();
        if (parentWidth == 0 || parentHeight == 0) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (parentWidth > parentHeight) {
            if (width > height) {
                lp.width = -1;
                lp.height = -1;
            } else {
                lp.width = (int) ((width) / (height * 1.0f) * parentHeight);
                lp.height = parentHeight;
            }
        } else {
            if (height > width) {
                lp.width = -1;
                lp.height = -1;
            } else {
                lp.width = parentWidth;
                lp.height = (int) ((height) / (width * 1.0f) * parentWidth);
            }
        }
        view.setLayoutParams(lp);
    }

    /**
     * Picks the side from the content's orientation only. Landscape content fills the parent's
     * width and portrait or square content fills its height; the other side is scaled by the
     * content ratio, so it can exceed the parent.
     */
    public static void fitViewByRatioCover(View view, int width, int height) {
        if (view == null) {
            return;
        }
        if (width == 0 || height == 0) {
            return;
        }
        View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }
        int parentWidth = parent.getWidth();
        int parentHeight = parent.getHeight();
        if (parentWidth == 0 || parentHeight == 0) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (width > height) {
            lp.width = parentWidth;
            lp.height = (int) ((height) / (width * 1.0f) * parentWidth);
        } else {
            lp.width = (int) ((width) / (height * 1.0f) * parentHeight);
            lp.height = parentHeight;
        }
        view.setLayoutParams(lp);
    }

    public static int getContentWidth(@NonNull Activity activity) {
        return getContentView(activity).getWidth();
    }

    /**
     * Changes only views whose params support margins, then requests layout so the new margins
     * take effect.
     */
    public static void setMargins2(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            layoutParams.setMargins(left, top, right, bottom);
            view.requestLayout();
        }

    }

    /**
     * In a landscape parent it behaves like fitViewByRatioCover. In a portrait or square parent it
     * always fills the width and scales the height. For example, a 1080x1920 parent with 1000x3000
     * content gets a height of 3240.
     */
    public static void fitViewByRatioContain(View view, int width, int height) {
        if (view == null) {
            return;
        }
        if (width == 0 || height == 0) {
            return;
        }
        View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }
        int parentWidth = parent.getWidth();
        int parentHeight = parent.getHeight();
        if (parentWidth == 0 || parentHeight == 0) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (parentWidth > parentHeight) {
            if (width > height) {
                lp.width = parentWidth;
                lp.height = (int) ((height) / (width * 1.0f) * parentWidth);
            } else {
                lp.width = (int) ((width) / (height * 1.0f) * parentHeight);
                lp.height = parentHeight;
            }
        } else {
            lp.width = parentWidth;
            lp.height = (int) ((height) / (width * 1.0f) * parentWidth);
        }
        view.setLayoutParams(lp);
    }

    /**
     * Assigns the same listener to every view given; passing no views does nothing.
     */
    public static void setOnClickListeners(View.OnClickListener listener, final View... tagertViews) {
        for (View tagertView : tagertViews) {
            tagertView.setOnClickListener(listener);
        }
    }

    /**
     * Inflates with the parent's context so the parent can supply layout params. When
     * attachToParent is true, LayoutInflater returns the parent instead of the new view.
     */
    public static View inflate2(ViewGroup parent, int id, boolean attachToParent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return layoutInflater.inflate(id, parent, attachToParent);
    }

    /**
     * Compares height/width ratios. Relatively taller content fills the parent's width and
     * overflows its height; otherwise it fills the height. For example, a 1080x1920 parent (ratio
     * 1.78) with 9x20 content (ratio 2.22) gives 1080x2400.
     */
    public static void fitViewByFloatRatio(View view, float width, float height) {
        if (view == null) {
            return;
        }
        if (width == 0 || height == 0) {
            return;
        }
        View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }
        float parentWidth = parent.getWidth();
        float parentHeight = parent.getHeight();
        if (parentWidth == 0 || parentHeight == 0) {
            return;
        }
        float r1 = height / width;
        float r2 = parentHeight / parentWidth;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (r1 > r2) {
            lp.width = (int) parentWidth;
            lp.height = (int) (parentWidth * r1);
        } else {
            lp.height = (int) parentHeight;
            lp.width = (int) (parentHeight / r1);
        }
        view.setLayoutParams(lp);
    }

    public static void setTextWithImage(TextView textView, String text, Bitmap bitmap) {
        String suffix = ORIM.decrypt(new byte[] { }, 203);
        String fullText = text + suffix;
        TextPaint paint = textView.getPaint();
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The line height runs from the font's top to its descent, plus 2 px. The bitmap width is
        // scaled to that height so the image keeps its aspect ratio.
        int textHeight = (int) Math.ceil(fm.descent - fm.top) + 2;
        BitmapDrawable bmpDraw = new BitmapDrawable(textView.getContext().getResources(), bitmap);
        int bitmapWidth = bmpDraw.getIntrinsicWidth() * textHeight / bmpDraw.getIntrinsicHeight();
        bmpDraw.setBounds(0, dip2px(textView.getContext(), 1.0f), bitmapWidth, textHeight);
        int maxWidth = textView.getWidth();
        // Truncation runs only when the whole string, with its suffix, is wider than the view. A
        // view that has not been laid out yet has width 0, so it always enters this path.
        if (paint.measureText(fullText) > maxWidth) {
            int lines = 1;
            int k = 1;
            int nextLineStartIndex = 0;
            boolean ifCutText = false;
            // Walk the text line by line; on the last allowed line, cut it so the marker and image still fit
            do {
                // Measures the characters from the current line start to k. While they fit, k
                // grows; once they overflow, a new line starts one character back.
                float measureText = paint.measureText(fullText, nextLineStartIndex, k);
                if (measureText < maxWidth) {
                    if (lines == textView.getMaxLines()) {
                        // On the last allowed line, it checks whether the text so far, plus the
                        // image, the suffix and a further decoded string, still fits. If not, it
                        // flags a cut and steps k back until the check passes.
                        if (measureText + bitmapWidth + paint.measureText(suffix) < maxWidth && measureText + bitmapWidth + paint.measureText(ORIM.decrypt(new byte[] { }, 14)) + paint.measureText(suffix) < maxWidth) {
                            if (ifCutText) {
                                // After at least one step back, the text is rebuilt as its first k
                                // characters, a decoded string and the suffix, and the loop stops.
                                fullText = fullText.substring(0, k) + ORIM.decrypt(new byte[] { }, 99) + suffix;
                                break;
                            }
                        } else {
                            ifCutText = true;
                            k--;
                            continue;
                        }
                    }
                    k++;
                } else {
                    nextLineStartIndex = k - 1;
                    lines++;
                }
            } while (k <= fullText.length() && lines <= textView.getMaxLines());
        }
        // A decoded string is appended, and the bitmap span covers the final character of the
        // result, so that character is drawn as the image.
        String showText =  fullText + StringDecoder.decode(new byte[] { }, 137);
        SpannableString spanString = new SpannableString(showText);
        BitmapImageSpan span = new BitmapImageSpan(textView.getContext(), bitmap);
        spanString.setSpan(span, showText.length() - 1, showText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spanString);
    }
}
