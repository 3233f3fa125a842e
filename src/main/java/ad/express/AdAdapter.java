/*
 * An image view that loads a remote image with Glide on the next layout pass after a URL is set.
 * setImageUrl only stores the URL, and onLayout starts the request; setImageType decides whether
 * the image decodes as a plain bitmap (when it equals defaultImageType) or as a center-cropped
 * drawable with no animation.
 */
package ad.express;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class AdAdapter extends AppCompatImageView {

    public int defaultImageType = 1;

    public int imageType;

    public String imageUrl;
    public AdAdapter(Context context) {
        super(context);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (imageUrl!=null){
            RequestBuilder t;
            if (imageType==defaultImageType){
                t = Glide.with(this).asBitmap().load(imageUrl);
            }else {
                t = Glide.with(this).load(imageUrl).centerCrop().dontAnimate();
            }
            t.into(this);
            // Clearing the URL makes each load happen once, so a later layout does not start the
            // same request again until setImageUrl is called.
            imageUrl = null;
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
