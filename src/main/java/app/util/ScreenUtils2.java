/*
 * Static helpers that convert between dp, sp and pixel units and read screen size and navigation
 * bar state. Conversions scale by the display density and round to the nearest integer. Screen
 * sizes come from the default display's metrics obtained through the WindowManager system service.
 * Navigation bar checks combine a boolean resource, a system property read through reflection, and
 * the presence of hardware menu and back keys.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.zc.dc.ORIM;

import java.lang.reflect.Method;

import com.zc.dc.StringDecoder;

/**
 * 1. dp和sp是可以转换的, sp主要用于字体的显示
 * px = dp * (dpi / 160)
 */
public class ScreenUtils2 {
    private ScreenUtils2() {
        // Throwing here blocks instances even when the private constructor is reached through
        // reflection.
        throw new UnsupportedOperationException(StringDecoder.decrypt(new byte[]{}, 119));
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5
        // = 28.0, so 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getDensityDpi(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.densityDpi;
    }

    public static int getScreenWidth(Context context) {
        // getMetrics fills the caller-created DisplayMetrics in place, so a fresh instance is used
        // on each call.
        WindowManager wm = (WindowManager) context
                .getSystemService(StringDecoder.decrypt(new byte[]{}, 229));
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public static DisplayMetrics getDisplayMetrics3(Activity activity) {
        WindowManager wm = (WindowManager) activity
                .getSystemService(StringDecoder.decrypt(new byte[]{}, 72));
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics;
    }

    /**
     * 根据手机的分辨率从sp的单位 转成为px(像素)
     */
    public static int spToPx(Context context, float spValue) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // Uses scaledDensity, which includes the user's font scale: 14 sp at 3.0 gives 42.5, cast
        // to 42 px.
        int temp = (int) (spValue * scale + 0.5f);
        // Prints the input, scale and result to standard output on every call.
        System.out.println(StringDecoder.decrypt(new byte[]{}, 65) + spValue + StringDecoder.decrypt(new byte[]{}, 112) + scale + StringDecoder.decrypt(new byte[]{}, 103) + temp);
        return temp;
    }

    public static int getNavBarHeightByReflection(Context context) {
        int result = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decrypt(new byte[]{}, 122));
        Display display = windowManager.getDefaultDisplay();

        // 这个方法获取可能不是真实屏幕的高度
        DisplayMetrics metrics = new DisplayMetrics();

        @SuppressWarnings("rawtypes")
        Class c;
        try {
            // The class and method are found by name at runtime; the invoked method fills metrics
            // with the display's height.
            c = Class.forName(ORIM.decrypt(new byte[]{}, 130));
            @SuppressWarnings("unchecked")
            Method method = c.getMethod(ORIM.decrypt(new byte[]{}, 11), DisplayMetrics.class);
            method.invoke(display, metrics);
            // The result is the gap between the two heights: 2400 filled against 2280 reported
            // gives 120 px.
            result = metrics.heightPixels - windowManager.getDefaultDisplay().getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static int pxToSp(Context context, float pxValue) {
        final float scale = context.getResources()
                .getDisplayMetrics().scaledDensity;
        // Divides instead of multiplying: 45 px at scaledDensity 3.0 gives 15.5, cast to 15 sp.
        int temp = (int) (pxValue / scale + 0.5f);
        System.out.println(ORIM.decrypt(new byte[]{}, 40) + pxValue + ORIM.decrypt(new byte[]{}, 109) + scale + StringDecoder.decrypt(new byte[]{}, 81) + temp);
        return temp;
    }

    /**
     * 根据手机的分辨率从 px(像素)转成为dp
     */
    public static int pxToDp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding as dpToPx: 30 px at density 2.0 gives 15.5, cast to 15 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    public static boolean isNavigationBarShown(Context context) {
        boolean result = false;
        Resources resources = context.getResources();
        int id = resources.getIdentifier(StringDecoder.decrypt(new byte[]{}, 255),
                StringDecoder.decrypt(new byte[]{}, 51), ORIM.decrypt(new byte[]{}, 155));
        // getIdentifier returns 0 when no resource matches, so the resource value is read only for
        // a real id.
        if (id > 0) {
            result = resources.getBoolean(id);
        }
        // Any exception here is swallowed, leaving the value taken from the resource.
        try { // 使用反射调用方法
            @SuppressWarnings("rawtypes")
            Class systemPropertyClazz = Class.forName(ORIM.decrypt(new byte[]{}, 47));
            @SuppressWarnings("unchecked")
            Method m = systemPropertyClazz.getMethod(StringDecoder.decrypt(new byte[]{}, 212), String.class);
            // The method is invoked with the class as receiver, which is ignored for a static
            // method.
            String navBarOverride = (String) m.invoke(systemPropertyClazz,
                    StringDecoder.decrypt(new byte[]{}, 95));

            // A matching property value overrides the resource value; any other value, including
            // null, keeps it.
            if (StringDecoder.decrypt(new byte[]{}, 73).equals(navBarOverride)) {
                result = false;
            } else if (StringDecoder.decrypt(new byte[]{}, 163).equals(navBarOverride)) {
                result = true;
            }
        } catch (Exception e) {

        }

        return result;
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decrypt(new byte[]{}, 0));
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    public static int getNavBarHeight(Context context) {
        // A bar height is looked up only when the device has neither a permanent menu key nor a
        // back key; otherwise the result is 0.
        boolean isMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean isBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        if (!isMenuKey && !isBackKey) {
            Resources resources = context.getResources();
            int resourceId = resources.getIdentifier(ORIM.decrypt(new byte[]{}, 114),
                    ORIM.decrypt(new byte[]{}, 142),
                    StringDecoder.decrypt(new byte[]{}, 68));
            // Pixel size comes from the dimension resource found above.
            int height = resources.getDimensionPixelSize(resourceId);
            return height;
        }
        return 0;
    }
}
