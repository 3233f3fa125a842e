/*
 * Shrinks a TextView's text at draw time so that it fits the measured width. onMeasure records the
 * width less a margin. onDraw compares the summed glyph widths with that width, scales the text
 * size down in proportion, clamps it between a minimum and a maximum, and applies it in pixels
 * before drawing. The limits and the margin start from dp defaults, which three styled attributes
 * can override.
 */
package app.weather.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.pineapple.weather.R;
import com.zc.dc.ORIM;

import app.asset.loader.AppLog2;
import com.zc.dc.StringDecoder;
import app.ui.toast.DensityUtil;

@SuppressLint("AppCompatCustomView")
public class AutoSizeTextView extends TextView {
    private float mMinTextSize = 4;
    private float mMaxTextSize = 10;
    private float mMargin = 6;
    /**
     * Width from the last onMeasure minus mMargin; it stays zero until the view is first measured.
     */
    private int mAvailableWidth;

    public float getmMargin() {
        return mMargin;
    }

    public void setmMargin(float mMargin) {
        this.mMargin = mMargin;
    }

    public float getmMaxTextSize() {
        return mMaxTextSize;
    }

    public void setmMaxTextSize(float mMaxTextSize) {
        this.mMaxTextSize = mMaxTextSize;
    }

    public float getmMinTextSize() {
        return mMinTextSize;
    }

    public void setmMinTextSize(float mMinTextSize) {
        this.mMinTextSize = mMinTextSize;
    }

    public AutoSizeTextView(Context context) {
        this(context, null);
        initAttributes(context, null);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initAttributes(context, attrs);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Defaults are 8 dp minimum, 14 dp maximum and 6 dp margin, converted to pixels. Attribute
     * index 0 (a0e) overrides the margin, 1 (uof) the maximum and 2 (okx) the minimum, following
     * the order of the array passed in.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        mMinTextSize = DensityUtil.dpToPx(context, 8);
        mMaxTextSize = DensityUtil.dpToPx(context, 14);
        mMargin = DensityUtil.dpToPx(context, 6);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{
                    R.attr.a0e, R.attr.uof, R.attr.okx
            });
            mMinTextSize = typedArray.getDimension(2, mMinTextSize);
            mMaxTextSize = typedArray.getDimension(1, mMaxTextSize);
            mMargin = typedArray.getDimension(0, mMargin);
            typedArray.recycle();
        }
    }

    /**
     * 利用Pain类获取字符串的宽度
     */
    public int measureText(Paint paint, String str) {
        // Rounds each character width up before summing, so widths 3.2 and 4.1 give 4 + 5 = 9,
        // slightly more than the raw total; null or empty text gives 0.
        int iRet = 0;
        if (str != null && str.length() > 0) {
            int len = str.length();
            float[] widths = new float[len];
            paint.getTextWidths(str, widths);
            for (int j = 0; j < len; j++) {
                iRet += (int)Math.ceil(widths[j]);
            }
        }
        return iRet;
    }





    @Override
    public void onDraw(Canvas canvas) {
        float textSize = getTextSize();
        float textWidth = measureText(getPaint(), getText().toString());
        // Text size is scaled linearly with width, so a 40 px size measuring 500 px against 400 px
        // available becomes 400 / (500 / 40) = 32 px.
        if (textWidth > mAvailableWidth) {
            textSize = mAvailableWidth / (textWidth / textSize);
        }
        if (textSize < mMinTextSize) {
            textSize = mMinTextSize;
        }
        // The maximum is checked last, so it wins if the minimum has been set above it.
        if (textSize > mMaxTextSize) {
            textSize = mMaxTextSize;
        }

        String DR = StringDecoder.decode(new byte[]{}, 58) + textSize;
        AppLog2.debugText(StringDecoder.decode(new byte[]{}, 241),DR);

        String DR2 = StringDecoder.decode(new byte[]{}, 42) + mMaxTextSize;
        AppLog2.debugText(ORIM.decrypt(new byte[]{}, 57),DR2);

        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // For example, a 300 px spec with an 18 px margin leaves 282 px for the text.
        mAvailableWidth = (int) (MeasureSpec.getSize(widthMeasureSpec) - mMargin);
    }
}
