// Stand-in for the appunion ad SDK (an ad SDK, not rebuilt): its icon loader: reads a picture from a file path, a file: url
// or an http(s) url off the main thread and answers on the main thread.
package ads.sdk.core.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;

public class IconLoader {
    public interface IconLoadListener {
        void onLoaded(Bitmap bitmap);
        void onFail();
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public IconLoader(Context context) {
    }

    public void loadIcon(String url, IconLoadListener listener) {
        new Thread(() -> {
            Bitmap bitmap = null;
            try {
                if (url != null && url.startsWith("http")) {
                    try (InputStream in = new URL(url).openStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                } else if (url != null && !url.isEmpty()) {
                    java.io.File file = new java.io.File(url.startsWith("file://") ? url.substring(7) : url);
                    if (file.isFile()) bitmap = BitmapFactory.decodeFile(file.getPath());
                }
            } catch (Exception ignored) {
                bitmap = null;
            }
            Bitmap result = bitmap;
            MAIN.post(() -> {
                if (result != null) listener.onLoaded(result);
                else listener.onFail();
            });
        }).start();
    }
}
