/*
 * Display probe contract: whether a feature is supported for a Context, and its bounding
 * rectangle.
 */
package app.display.cutout;

import android.content.Context;
import android.graphics.Rect;

import java.lang.reflect.InvocationTargetException;

public interface ScreenProbe {

    boolean isSupported(Context context) throws IllegalAccessException, InvocationTargetException;

    Rect getBounds(Context context);
}
