/*
 * Shows toast messages through one shared Toast that is reused across calls. show builds the toast
 * from the application context when none exists or the current one's view is on screen, and
 * otherwise updates the existing toast's duration, gravity and text before showing it. showShort
 * and showWithGravity go through showDefault, whose bit mask selects which arguments fall back to
 * defaults.
 */
package app.util;

import android.app.Application;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import app.activity.ActivityStackManager;

import kotlin.jvm.JvmOverloads;

/**
 * 私有化构造方法,使用方法用 ToastUtil.INSTANCE.你想要的方法
 */
public final class ToastUtil {

    private ToastUtil() {
    }

    /**
     * Single shared instance; the constructor is private, so all calls go through it.
     */
    public static final ToastUtil INSTANCE = new ToastUtil();

    /**
     * mask 含 2 时 isCentre 取默认值 false, 含 4 时 length 取默认值 Toast.LENGTH_SHORT
     */
    public static void showDefault(ToastUtil util, String msg, boolean isCentre, int length, int mask, Object marker) {
        // Bit 2 forces isCentre to false and bit 4 forces LENGTH_SHORT: mask 6 applies both
        // defaults, mask 4 only the length. The marker argument is not read.
        util.show(msg, (mask & 2) != 0 ? false : isCentre, (mask & 4) != 0 ? Toast.LENGTH_SHORT : length);
    }

    @JvmOverloads
    public final void show(String msg, boolean isCentre, int length){
        // TextUtils.isEmpty covers both null and "", so nothing is shown for either.
        if (TextUtils.isEmpty(msg)) return;

        Application application = ActivityStackManager.ActivityHelper.getApplicationOrThrow();
        // A toast whose view is showing is replaced by a new one; one that exists but is not
        // showing is reused.
        if (currentToast != null ){
            boolean isShown = (currentToast != null && currentToast.getView() != null && currentToast.getView().isShown());
            if (isShown) {
                currentToast = Toast.makeText(application.getApplicationContext(), msg, length);
            }
        }else{
            currentToast = Toast.makeText(application.getApplicationContext(), msg, length);
        }

        // Duration is set only when it differs from the requested length.
        boolean b = (currentToast != null ? (length == currentToast.getDuration() ? true : false) : false);
        if (!b){
            if (currentToast!=null) currentToast.setDuration(length);
        }
        if (currentToast!=null)
            currentToast.setGravity((isCentre ? Gravity.CENTER : Gravity.BOTTOM), 0, ScreenUtils2.getScreenHeight(application) / 10);
        if (currentToast!=null) currentToast.setText(msg);
        if (currentToast!=null) currentToast.show();
    }

    @JvmOverloads
    public final void showShort(String msg){
        // Mask 6 means the false and LENGTH_SHORT passed here are the same values the defaults
        // give.
        showDefault(this, msg, false,Toast.LENGTH_SHORT,6,null);
    }

    /**
     * Static, so one toast is shared by every caller, not just the instance.
     */
    private static Toast currentToast;

    @JvmOverloads
    public final void showWithGravity(String msg, boolean isCentre){
        // Mask 4 keeps the caller's isCentre and forces a short duration.
        showDefault(this, msg, isCentre, Toast.LENGTH_SHORT, 4, null);
    }
}
