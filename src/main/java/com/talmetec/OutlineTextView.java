package com.talmetec;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pineapple.weather.R;

/**
 * TextView that draws an outline behind its text by painting a second,
 * stroked TextView with the same text underneath.
 */
public class OutlineTextView extends TextView {

    private int strokeColor = Color.BLACK;

    private int strokeWidth = 10;

    private TextView innerTextView;

    public OutlineTextView(Context context) {

        super(context);
        innerTextView = new TextView(context);

        init(null);
    }

    public OutlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        innerTextView = new TextView(context, attrs);

        init(attrs);
    }

    public OutlineTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        innerTextView = new TextView(context, attrs, defStyle);

        init(attrs);
    }

    /**
     * Reads the stroke width and stroke color attributes and sets up the
     * stroked inner text view with them.
     *
     * @param attrs Inputed set of custom font attributes.
     */
    public void init(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                new int[]{R.attr.kg, R.attr.n10});
        if (a != null) {
            strokeColor = a.getColor(1, Color.BLACK);
            strokeWidth = a.getInt(0, 2);
            a.recycle();
        }

        TextPaint textPaint = innerTextView.getPaint();
        textPaint.setStrokeWidth(strokeWidth);
        textPaint.setStyle(Paint.Style.STROKE);
        innerTextView.setTextColor(strokeColor);
        innerTextView.setGravity(getGravity());
    }

    @Override
    public void onDraw(final Canvas canvas) {
        innerTextView.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        innerTextView.layout(left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence str = innerTextView.getText();

        if (str == null || !str.equals(getText())) {
            innerTextView.setText(getText());
            postInvalidate();
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        innerTextView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        innerTextView.setLayoutParams(params);
    }
}
