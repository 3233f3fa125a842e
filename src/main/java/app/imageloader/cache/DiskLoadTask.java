/*
 * Decodes one disk-cached image on a ThreadPool worker after loadFromDisk queues it, then hands
 * the result to the stored callback. The path is looked up in the cache's diskPathIndex on each
 * use. A missing file or a decode error is reported through onLoadFail on the worker thread. A
 * decoded bitmap is posted as a SuccessNotifier to the HandlerUtils handler.
 */
package app.imageloader.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zc.dc.ORIM;

import java.io.File;

import app.asset.loader.AppLog2;
import app.asset.loader.HandlerUtils;
import app.device.info.system.taskexecutor.LoadTask;
import com.zc.dc.StringDecoder;

@SuppressWarnings("all")
public class DiskLoadTask extends LoadTask {
    /**
     * The three fields are set once by the constructor; SuccessNotifier reads key and callback
     * when it runs.
     */
    public final BitmapCache bitmapCache;
    public final String key;
    public final BitmapCache.LoadCallback callback;

    public DiskLoadTask(BitmapCache cache, String key, BitmapCache.LoadCallback callback) {
        this.bitmapCache = cache;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void execute() {
        String path = bitmapCache.diskPathIndex.get(key);
        boolean exists = new File(path).exists();
        if (!exists) {
            callback.onLoadFail(key, StringDecoder.decrypt(new byte[]{}, 94));
            return;
        }
        try {
            AppLog2.debugText(ORIM.decrypt(new byte[]{}, 145), StringDecoder.decrypt(new byte[]{}, 46) + bitmapCache.diskPathIndex.get(key));
            // If decodeFile returns null, the getByteCount call on the next log line throws, so
            // the catch reports onLoadFail.
            Bitmap bitmap = BitmapFactory.decodeFile(bitmapCache.diskPathIndex.get(key));
            AppLog2.debugText(StringDecoder.decrypt(new byte[]{}, 206), ORIM.decrypt(new byte[]{}, 149) + (bitmap == null));
            AppLog2.debugText(StringDecoder.decrypt(new byte[]{}, 10), StringDecoder.decrypt(new byte[]{}, 18) + bitmap.getByteCount() + ORIM.decrypt(new byte[]{}, 45) + BitmapCache.formatSizeOf(bitmap.getByteCount()));
            if (bitmap != null) {
                HandlerUtils.getHandler().post(new SuccessNotifier(this, bitmap));
            }
        } catch (Throwable throwable) {
            callback.onLoadFail(key, ORIM.decrypt(new byte[]{}, 55));
            throwable.printStackTrace();
        }
    }
}
