/*
 * with captures the view, asBitmap sets a flag, and load freezes both into an ImageViewTarget.
 */
package sdk.image.request;

import android.view.View;

/** Starts an image request for a view; the load itself is done by Glide when the target is bound. */
public final class ImageLoader {
    private final View view;
    private boolean asBitmap;

    private ImageLoader(View view) {
        this.view = view;
    }

    public static ImageLoader with(View view) {
        return new ImageLoader(view);
    }

    /** Decode the image as a still bitmap (no animation). */
    public ImageLoader asBitmap() {
        asBitmap = true;
        return this;
    }

    /**
     * The flag is copied here, so calling asBitmap after load leaves the returned target
     * unchanged.
     */
    public ImageViewTarget load(String url) {
        return new ImageViewTarget(view, url, asBitmap);
    }
}
