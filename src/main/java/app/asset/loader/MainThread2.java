/*
 * Sends a runnable to the main thread through one static handler.
 */
package app.asset.loader;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread: at once when already there, else posted. */
public final class MainThread2 {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainThread2() {
    }

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // On the main thread the runnable runs before this call returns; from any other thread
            // it is queued.
            runnable.run();
        } else {
            HANDLER.post(runnable);
        }
    }
}
