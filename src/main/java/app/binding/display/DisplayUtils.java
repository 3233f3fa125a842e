/*
 * Static helpers that convert between dp, sp and pixels using the context's display density and
 * scaled density, and that read screen sizes and system bar dimensions either from the default
 * display of a WindowManager or from resources looked up by name. Each conversion adds 0.5 before
 * the int cast, so positive results round half up. No state is shared between calls, and the
 * throwing constructor leaves the static methods as the only way to use the class.
 */
package app.binding.display;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

public class DisplayUtils {
  private DisplayUtils() {
    // Throwing here means even a reflective constructor call fails, so no instance can exist.
    throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, 213));
  }

  public static int dpToPx(Context paramContext, float paramFloat) {
    // Example: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, cast to 28. For negative input the
    // cast truncates toward zero, so -10 dp gives -27.
    return (int)(0.5F + paramFloat * paramContext.getResources().getDisplayMetrics().density);
  }

  public static int spToPx(Context paramContext, float paramFloat) {
    // Example: 14 sp at scaled density 3.0 gives 42.0 + 0.5, cast to 42.
    int i = (int)((paramFloat * paramContext.getResources().getDisplayMetrics().scaledDensity) + 0.5F);
    // Each call writes the input, the scaled density and the result to standard output.
    System.out.println(ORIM.decrypt(new byte[]{}, 211) + paramFloat + ORIM.decrypt(new byte[]{}, 223) + paramContext.getResources().getDisplayMetrics().scaledDensity + ORIM.decrypt(new byte[]{}, 201) + i);
    return i;
  }

  public static int getDensityDpi(Context paramContext) {
    return paramContext.getResources().getDisplayMetrics().densityDpi;
  }

  public static int getNavigationBarHeight(Context paramContext) {
    // The ternary yields 0 when the device has a hardware back key (key code 4) or a permanent
    // menu key. Otherwise it reads a dimension resource found by name. There is no catch, so if
    // the lookup returns identifier 0, the NotFoundException from getDimensionPixelSize reaches
    // the caller.
    boolean bool = ViewConfiguration.get(paramContext).hasPermanentMenuKey();
    return !(!KeyCharacterMap.deviceHasKey(4) && !bool)
            ? 0 : paramContext.getResources().getDimensionPixelSize(
                    paramContext.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 120), ORIM.decrypt(new byte[]{}, 95),
            ORIM.decrypt(new byte[]{}, 86)));
  }

  public static int pxToSp(Context paramContext, float paramFloat) {
    float scaledDensity = paramContext.getResources().getDisplayMetrics().scaledDensity;
    // Inverse of spToPx. Example: 42 px at scaled density 3.0 gives 14.0 + 0.5, cast to 14.
    int i = (int)(paramFloat / scaledDensity + 0.5F);
    System.out.println(ORIM.decrypt(new byte[]{}, 27) + paramFloat + StringDecoder.decode(new byte[]{}, 220) + scaledDensity + StringDecoder.decode(new byte[]{}, 216) + i);
    return i;
  }

  public static int pxToDp(Context paramContext, float paramFloat) {
    // Example: 28 px at density 2.75 gives about 10.18 + 0.5, cast to 10.
    return (int)(0.5F + paramFloat / paramContext.getResources().getDisplayMetrics().density);
  }

  public static DisplayMetrics getDisplayMetrics2(Activity paramActivity) {
    // Every call fills a new DisplayMetrics, so callers can change the returned object without
    // affecting later calls.
    WindowManager localWindowManager = (WindowManager)paramActivity.getSystemService(ORIM.decrypt(new byte[]{}, 134));
    DisplayMetrics localDisplayMetrics = new DisplayMetrics();
    localWindowManager.getDefaultDisplay().getMetrics(localDisplayMetrics);
    return localDisplayMetrics;
  }

  /**
   * Invokes a method found by reflection on the default display to fill the metrics, then
   * subtracts Display.getHeight() from the heightPixels it gets. Example: 2340 - 2210 = 130. Any
   * reflection failure is printed and 0 is returned.
   */
  public static int getSoftButtonBarHeight(Context paramContext) {
    WindowManager localWindowManager = (WindowManager)paramContext.getSystemService(ORIM.decrypt(new byte[]{}, 238));
    Display localDisplay = localWindowManager.getDefaultDisplay();
    DisplayMetrics localDisplayMetrics = new DisplayMetrics();
    int i = 0;
    try {
      Class.forName(ORIM.decrypt(new byte[]{}, 121)).getMethod(ORIM.decrypt(new byte[]{}, 178), new Class[]{DisplayMetrics.class}).invoke(localDisplay, new Object[]{localDisplayMetrics});
      int j = localDisplayMetrics.heightPixels;
      int k = localWindowManager.getDefaultDisplay().getHeight();
      i = j - k;
      return i;
    } catch (Exception localException) {
      localException.printStackTrace();
    }
    return i;
  }
  /**
   * 获取屏幕高度
   */

  public static int getRealScreenHeight(
  Context context) {
    WindowManager wm = (WindowManager) context.getSystemService(
        ORIM.decrypt(new byte[]{}, 75));
    // -1 signals that no WindowManager was available, which differs from the 0 that other methods
    // here return on failure.
    if (wm == null) {
      return -1;
    }
    int screenHeight = 0;
    Point point = new Point();
    // getRealSize needs API 17 (JELLY_BEAN_MR1). Older releases fall back to getSize.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      wm.getDefaultDisplay().getRealSize(point);
    } else {
      wm.getDefaultDisplay().getSize(point);
    }
    screenHeight = point.y;
    return screenHeight;
  }

  /**
   * Reads a boolean resource, then lets a value looked up by reflection override it.
   */
  public static boolean isSystemFlagEnabled(Context paramContext) {
    Resources resources = paramContext.getResources();
    // getIdentifier returns 0 when no resource matches. The identifier > 0 test then yields false
    // without calling getBoolean.
    int identifier = resources.getIdentifier(ORIM.decrypt(new byte[]{}, 75), ORIM.decrypt(new byte[]{}, 74),
        ORIM.decrypt(new byte[]{}, 138));
    boolean enabled = identifier > 0 && resources.getBoolean(identifier);
    try {
      Class<?> clazz = Class.forName(ORIM.decrypt(new byte[]{}, 77));
      // The clazz argument is the receiver passed to invoke, and it is ignored if the looked-up
      // method is static.
      String value = (String) clazz.getMethod(ORIM.decrypt(new byte[]{}, 250), String.class)
          .invoke(clazz, ORIM.decrypt(new byte[]{}, 41));
      // One string forces false and the other forces true. Any other value, including null, leaves
      // the resource-based result unchanged.
      if (StringDecoder.decode(new byte[]{}, 2).equals(value)) {
        enabled = false;
      } else if (StringDecoder.decode(new byte[]{}, 144).equals(value)) {
        enabled = true;
      }
    } catch (Exception ignored) {
      // keep the value read from the resources
    }
    return enabled;
  }

  public static int getScreenWidth(Context paramContext) {
    // Unlike getScreenHeight, this reads widthPixels from the WindowManager's default display, not
    // from the resources' metrics.
    WindowManager localWindowManager = (WindowManager)paramContext.getSystemService(StringDecoder.decode(new byte[]{}, 180));
    DisplayMetrics localDisplayMetrics = new DisplayMetrics();
    localWindowManager.getDefaultDisplay().getMetrics(localDisplayMetrics);
    return localDisplayMetrics.widthPixels;
  }

  public static int getSystemDimension(Context paramContext) {
    Resources resources = paramContext.getResources();
    // A missing resource gives identifier 0, and getDimensionPixelSize then throws. The catch
    // turns that into a result of 0.
    int identifier = resources.getIdentifier(ORIM.decrypt(new byte[]{}, 246), ORIM.decrypt(new byte[]{}, 142),
        ORIM.decrypt(new byte[]{}, 125));
    int i = 0;
    try {
      i = resources.getDimensionPixelSize(identifier);
    } catch (Exception ignored) {
      // resource missing: fall back to 0
    }
    return i;
  }

  public static int getScreenHeight(Context paramContext) {
    // Reads the metrics held by Resources, with no WindowManager involved, so this can differ from
    // getRealScreenHeight.
    return paramContext.getResources().getDisplayMetrics().heightPixels;
  }

}
