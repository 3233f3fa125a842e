/*
 * Keeps the owner view, url and bitmap flag fixed; into picks Glide's bitmap path or its default
 * path by the flag.
 */
package sdk.image.request;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/** One image request made by {@link ImageLoader}: {@link #into(ImageView)} runs it through Glide. */
public final class ImageViewTarget {
    private final View owner;
    private final String url;
    private final boolean asBitmap;

    ImageViewTarget(View owner, String url, boolean asBitmap) {
        this.owner = owner;
        this.url = url;
        this.asBitmap = asBitmap;
    }

    /** The request this target belongs to (the target carries its request). */
    public Object getRequest() {
        // getRequest and getTarget both return this same object.
        return this;
    }

    public Object getTarget() {
        return this;
    }

    public void into(ImageView imageView) {
        // Glide is scoped to the owner view rather than the image view, so the owner's host
        // lifecycle governs the load.
        RequestManager glide = Glide.with(owner);
        if (asBitmap) {
            glide.asBitmap().load(url).into(imageView);
        } else {
            glide.load(url).into(imageView);
        }
    }
}
