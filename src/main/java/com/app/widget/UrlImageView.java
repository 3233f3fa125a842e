/*
 * An image view that loads its image lazily. setImageUrl and setImageType only store values. The
 * next onLayout starts the load through ImageLoader and then clears the URL, so the setters must
 * run before a layout pass for the image to appear.
 */
package com.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import sdk.image.request.ImageViewTarget;
import sdk.image.request.ImageLoader;

public class UrlImageView extends androidx.appcompat.widget.AppCompatImageView {
    public String imageUrl;
    public int imageType;
    /**
     * Since imageType starts at 0 and this starts at 1, a view whose type is never set takes the
     * non-Bitmap path.
     */
    public int defaultImageType = 1; // 图片类型等于该值时以 Bitmap 方式加载

    // 构造函数
    public UrlImageView(Context context) {
        super(context);
    }

    public UrlImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UrlImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Layout runs often, but clearing imageUrl after each request means only the first layout
        // after setImageUrl issues a load. For example, setImageUrl("x") followed by three layouts
        // gives one load.
        if (imageUrl != null) {
            ImageViewTarget imageViewTarget;
            if (imageType == defaultImageType) {
                imageViewTarget = ImageLoader.with(this)
                        .asBitmap()
                        .load(imageUrl);
            } else {
                // The non-Bitmap path reaches its target through the built request, then casts it
                // back so both branches end in the same into call.
                imageViewTarget = (ImageViewTarget) ((ImageViewTarget) ImageLoader.with(this)
                        .load(imageUrl)
                        .getRequest())
                        .getTarget();
            }
            imageViewTarget.into(this);
            imageUrl = null;
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    // 设置图片类型
    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    // 设置图片URL
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
