/*
 * Runnable that DiskLoadTask posts to the handler to deliver its decoded bitmap to the task's
 * callback under the task's key. Anything the callback throws is printed and swallowed, so it
 * never reaches the handler's thread.
 */
package app.imageloader.cache;

import android.graphics.Bitmap;

@SuppressWarnings("all")
public class SuccessNotifier implements Runnable {
    public final DiskLoadTask diskLoadTask;
    public final Bitmap bitmap;

    public SuccessNotifier(DiskLoadTask diskLoadTask, Bitmap bitmap) {
        this.diskLoadTask = diskLoadTask;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        try {
            diskLoadTask.callback.onLoadSuccess(diskLoadTask.key, bitmap);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
