/*
 * Lazily creates one shared main-looper handler and queues runnables on it, either at once or
 * after a delay.
 */
package app.asset.loader;

import android.os.Handler;
import android.os.Looper;

/** Posts work to the main thread. */
public final class HandlerUtils {
    private static volatile Handler handler;

    private HandlerUtils() {
    }

    public static Handler getHandler() {
        // Double-checked locking; volatile lets other threads see the fully built handler.
        if (handler == null) {
            synchronized (HandlerUtils.class) {
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return handler;
    }

    public static void post(Runnable runnable) {
        // Always queued, even from the main thread, so the work runs after the current message
        // finishes.
        getHandler().post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        getHandler().postDelayed(runnable, delayMillis);
    }
}
