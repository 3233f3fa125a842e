/*
 * Draws the view's drawable as a rounded-corner rectangle that fills the whole view. Each onDraw
 * turns the current drawable into a bitmap, wraps it in a clamped BitmapShader scaled to cover the
 * view, and fills a rounded rect of the view's size with that shader. The corner radius comes from
 * a styled attribute read at construction, and setRadius can replace it.
 */
package com.syleren;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.pineapple.weather.R;

public class RoundedImageView extends AppCompatImageView {

    /**
     * Corner radius in pixels, used for both the x and y radius; a negative value is clamped to 0
     * at draw time.
     */
    private int r;
    private BitmapShader mBitmapShader;
    private Matrix mMatrix;
    private Paint mPaint;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default of 10 is overwritten below by the attribute read, which falls back to 0, so
        // a view without the attribute gets square corners.
        this.r = 10;
        this.mMatrix = new Matrix();
        this.mPaint = new Paint();
        this.mPaint.setAntiAlias(true);
        // Below API 18 the view uses layer type 1, the software layer.
        if (Build.VERSION.SDK_INT < 18) {
            this.setLayerType(1, null);
        }
        // Only one attribute is requested, so index 0 in the read below refers to it.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.vga});
        this.r = typedArray.getDimensionPixelOffset(0, 0);
    }

    /**
     * A BitmapDrawable hands back its own bitmap. Any other drawable is rasterized into a new
     * ARGB_8888 bitmap at its intrinsic size, or at the view's size when the intrinsic size is
     * zero or negative. This runs on every draw, so a non-bitmap drawable allocates a new bitmap
     * each frame.
     */
    private Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int dis_w = drawable.getIntrinsicWidth() <= 0 ? this.getWidth() : drawable.getIntrinsicWidth();
        int dis_h = drawable.getIntrinsicHeight() <= 0 ? this.getHeight() : drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(dis_w, dis_h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The drawable's bounds are set to the bitmap's size so it fills the whole bitmap.
        drawable.setBounds(0, 0, dis_w, dis_h);
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (this.getDrawable() == null) {
            return;
        }
        if (this.r < 0) {
            this.r = 0;
        }
        Bitmap bitmap = this.toBitmap(this.getDrawable());
        this.mBitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        float scale = 1f;
        if (bitmap.getWidth() != this.getWidth() || bitmap.getHeight() != this.getHeight()) {
            // Takes the larger ratio so the scaled bitmap covers the view on both axes, anchored
            // at the top-left. Example: a 200x100 view and a 100x100 bitmap give max(2, 1) = 2, so
            // the bitmap becomes 200x200 and the rect drops its lower half.
            scale = Math.max(1f * this.getWidth() / bitmap.getWidth(), 1f * this.getHeight() / bitmap.getHeight());
        }
        this.mMatrix.setScale(scale, scale);
        this.mBitmapShader.setLocalMatrix(this.mMatrix);
        this.mPaint.setShader(this.mBitmapShader);
        // The rect spans the full view and ignores padding.
        RectF rectF = new RectF(0f, 0f, (float) this.getWidth(), (float) this.getHeight());
        canvas.drawRoundRect(rectF, (float) this.r, (float) this.r, this.mPaint);
    }

    /**
     * Does not invalidate the view, so the new radius shows up on the next draw.
     */
    public void setRadius(int radius) {
        this.r = radius;
    }
}
