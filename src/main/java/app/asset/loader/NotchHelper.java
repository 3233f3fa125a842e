/*
 * Works out how far a display notch or cutout reaches into the screen and returns it as
 * SafeInsets. getNotchInsets picks the route. On API 28 and up it reads the window's
 * DisplayCutout. Below that it tries a reflected class's flag and size methods, then a system
 * feature check, then a reflected boolean query; the last two report only the status bar height as
 * the top inset. Reflection failures are printed or swallowed and become zero, false or null, so a
 * null result means no inset could be found.
 */
package app.asset.loader;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;
import app.device.info.system.display.SafeInsets;

import java.lang.reflect.Method;

public class NotchHelper {
    /**
     * Loads a class by decoded name through the context's class loader and calls a no-argument
     * static method on it that returns an int array. Any load or call failure gives the default
     * {0, 0}.
     */
    public static int[] getSystemNotchInfo(Context context) {
        int[] notchInfo = {0, 0};
        Class<?> notchClass;
        try {
            notchClass = context.getClassLoader().loadClass(StringDecoder.decode(new byte[0], 45));
        }
        catch(Exception e) {
            e.printStackTrace();
            return notchInfo;
        }
        catch(Throwable t) {
            return notchInfo;
        }

        String methodName = ORIM.decrypt(new byte[0], 224);
        try {
            // The reflected method is static, so the class itself is passed as receiver
            return (int[])notchClass.getMethod(methodName).invoke(notchClass);
        }
        catch(Exception e) {
            e.printStackTrace();
            return notchInfo;
        }
        catch(Throwable t) {
            return notchInfo;
        }
    }

    /**
     * On API 28 and above the cutout result is returned as is, even when null, with no fallback to
     * the older routes. Below 28 the reflected size comes first, then the feature check, then the
     * reflected flag, and null is returned when all three find nothing.
     */
    public static SafeInsets getNotchInsets(Activity activity) {
        if(Build.VERSION.SDK_INT >= 28) {
            return NotchHelper.getDisplayCutoutInsets(activity);
        }

        SafeInsets insets = NotchHelper.getReflectedInsets(activity);
        if(insets == null) {
            insets = NotchHelper.getFeatureInsets(activity);
        }

        if(insets != null) {
            return insets;
        }

        return NotchHelper.getFallbackInsets(activity);
    }

    /**
     * When the reflected query says yes, only the top inset is set, to the status bar height; the
     * other three sides stay 0.
     */
    public static SafeInsets getFallbackInsets(Context context) {
        if(NotchHelper.hasNotchViaReflection(context)) {
            return new SafeInsets(0.0f, NotchHelper.getStatusBarHeight(context), 0.0f, 0.0f);
        }

        return null;
    }

    /**
     * Same shape as getFallbackInsets, but gated on a package manager feature flag instead of
     * reflection.
     */
    public static SafeInsets getFeatureInsets(Context context) {
        if(NotchHelper.hasCutoutFeature(context)) {
            return new SafeInsets(0.0f, NotchHelper.getStatusBarHeight(context), 0.0f, 0.0f);
        }

        return null;
    }

    /**
     * Scans the declared methods of a reflected class for one whose name matches a decoded string,
     * ignoring case. It invokes that method statically with the int argument 32 and returns its
     * boolean. No match, a missing class or any exception gives false.
     */
    public static boolean hasNotchViaReflection(Context context) {
        try {
            Class<?> notchClass = context.getClassLoader().loadClass(StringDecoder.decode(new byte[0], 66));
            Method[] methods = notchClass.getDeclaredMethods();
            if(methods == null) {
                return false;
            }

            for(int i = 0; i < methods.length; ++i) {
                Method method = methods[i];
                if((method != null) && (method.getName().equalsIgnoreCase(StringDecoder.decode(new byte[0], 214)))) {
                    return (Boolean)method.invoke(notchClass, 32);
                }
            }

            return false;
        }
        catch(Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Looks up a dimension resource by decoded name, type and package. getIdentifier returns 0
     * when nothing matches, which becomes a height of 0.
     */
    public static int getStatusBarHeight(Context context) {
        int identifier = context.getResources().getIdentifier(StringDecoder.decode(new byte[0], 216), StringDecoder.decode(new byte[0], 28), ORIM.decrypt(new byte[0], 240));
        if(identifier > 0) {
            return context.getResources().getDimensionPixelSize(identifier);
        }

        return 0;
    }

    /**
     * Calls a reflected static method that takes a String key and an int default, passing a
     * decoded key and 0. It reports true only when the returned Integer is exactly 1; any failure
     * means false.
     */
    public static boolean hasNotchSetting(Context context) {
        Class<?> targetClass;
        try {
            targetClass = context.getClassLoader().loadClass(StringDecoder.decode(new byte[0], 141));
        }
        catch(Exception e) {
            e.printStackTrace();
            return false;
        }
        catch(Throwable t) {
            return false;
        }

        String methodName = StringDecoder.decode(new byte[0], 108);
        try {
            if(((Integer)targetClass.getMethod(methodName, String.class, Integer.TYPE).invoke(targetClass, ORIM.decrypt(new byte[0], 221), 0)).intValue() == 1) {
                return true;
            }

            return false;
        }
        catch(Exception e) {
            e.printStackTrace();
            return false;
        }
        catch(Throwable t) {
            return false;
        }
    }

    public static boolean hasCutoutFeature(Context context) {
        return context.getPackageManager().hasSystemFeature(StringDecoder.decode(new byte[0], 12));
    }

    /**
     * Calls a reflected no-argument static boolean method. getReflectedInsets uses it as the gate
     * before asking getSystemNotchInfo for sizes.
     */
    public static boolean checkNotchFlag(Context context) {
        Class<?> targetClass;
        try {
            targetClass = context.getClassLoader().loadClass(ORIM.decrypt(new byte[0], 105));
        }
        catch(Exception e) {
            e.printStackTrace();
            return false;
        }
        catch(Throwable t) {
            return false;
        }

        String methodName = ORIM.decrypt(new byte[0], 102);
        try {
            return (Boolean)targetClass.getMethod(methodName).invoke(targetClass);
        }
        catch(Exception e) {
            e.printStackTrace();
            return false;
        }
        catch(Throwable t) {
            return false;
        }
    }

    public static SafeInsets getReflectedInsets(Context context) {
        if(NotchHelper.checkNotchFlag(context)) {
            int[] notchInfo = NotchHelper.getSystemNotchInfo(context);
            // The {0, 0} failure default from getSystemNotchInfo passes this check and yields a
            // zero top inset rather than null, so getNotchInsets then skips the feature and
            // fallback routes.
            if((notchInfo != null) && (notchInfo.length >= 2)) {
                // The second entry holds the notch height
                return new SafeInsets(0.0f, notchInfo[1], 0.0f, 0.0f);
            }
        }

        return null;
    }

    public static SafeInsets getDisplayCutoutInsets(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // Rechecked here because the method is public and may be called directly on older
        // versions, where DisplayCutout does not exist.
        if(Build.VERSION.SDK_INT >= 28) {
            WindowInsets rootInsets = decorView.getRootWindowInsets();
            // getRootWindowInsets is null until the decor view is attached, so a call made before
            // the window is shown gets null.
            if(rootInsets != null) {
                DisplayCutout cutout = rootInsets.getDisplayCutout();
                if(cutout != null) {
                    return new SafeInsets(cutout.getSafeInsetLeft(), cutout.getSafeInsetTop(), cutout.getSafeInsetRight(), cutout.getSafeInsetBottom());
                }
            }
        }

        return null;
    }
}
