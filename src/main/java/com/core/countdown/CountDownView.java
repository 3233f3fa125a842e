/*
 * Draws a circular countdown: a filled disc, a clockwise arc that grows from 12 o'clock as time
 * passes, and a seconds label in the middle. The constructor reads colours, sizes and the initial
 * label from XML attributes and builds the paints once. start() runs a CountDownTimer that updates
 * the shared sweepAngle and text fields every 50 ms and calls invalidate, so onDraw always paints
 * the latest values. The listener hears onStartCount at each start and onFinishCount only when the
 * timer runs out.
 */
package com.core.countdown;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.pineapple.weather.R;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;
import app.asset.loader.AppLog2;

public class CountDownView extends View {

    private static final float DEFAULT_STROKE_WIDTH = 5.0F;
    private static final float DEFAULT_TEXT_SIZE = 50.0F;
    private static final int DEFAULT_PROGRESS_COLOR = 0x50555555;
    private static final int DEFAULT_STROKE_COLOR = 0xff6adbfe;
    private static final int DEFAULT_TEXT_COLOR = Color.WHITE;

    private static final String TAG = CountDownView.class.getSimpleName();

    private Paint fillPaint;

    private TextPaint textPaint;
    private Paint strokePaint;

    private StaticLayout textLayout;

    /**
     * Fallback label when the XML gives no text attribute.
     */
    private String defaultText = "";

    private int fillColor;
    private float strokeWidth;
    private int strokeColor;
    private String text;
    private float textSize;
    private int textColor;

    /**
     * Arc length in degrees, from 0 at start to 360 when finished.
     */
    private float sweepAngle = 0;

    /**
     * Total countdown length in milliseconds, used as the denominator for every sweepAngle
     * calculation.
     */
    private long duration = 5000;

    public CountDownTimer timer = null;

    private CountDownListener listener;

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{
                R.attr.jip,
                R.attr.da6,
                R.attr.y_o,
                R.attr.e9a,
                R.attr.qm9,
                R.attr.kdj
        });
        // The TypedArray index is the position in the array above, not the attribute id: 0 is fill
        // colour, 1 stroke colour, 2 stroke width, 3 text, 4 text colour, 5 text size.
        fillColor = ta.getColor(0, DEFAULT_PROGRESS_COLOR);
        strokeWidth = ta.getDimension(2, DEFAULT_STROKE_WIDTH);
        strokeColor = ta.getColor(1, DEFAULT_STROKE_COLOR);
        text = ta.getString(3);
        if (text == null) {
            text = defaultText;
        }
        textSize = ta.getDimension(5, DEFAULT_TEXT_SIZE);
        textColor = ta.getColor(4, DEFAULT_TEXT_COLOR);
        ta.recycle();

        // 创建画笔
        initPaints();
    }

    private void initPaints() {
        // 圆的颜色画笔
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);
        fillPaint.setColor(fillColor);
        fillPaint.setStyle(Paint.Style.FILL);

        // 文字画笔
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // 圆线的画笔
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);

        // The layout is only as wide as the starting text, and it is built once here, so later
        // text changes do not resize it; an empty text gives a width of 0.
        int width = (int) textPaint.measureText(text);
        // textlayout,可以换行的,就是当width宽度改变的时候文字就会自动换行.
        textLayout = new StaticLayout(text, textPaint, width,
                Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);

    }

    @Override
    public void onDraw(Canvas canvas) {

        final int w = getMeasuredWidth();
        final int h = getMeasuredHeight();

        // The circle uses the shorter side so it always fits inside the view.
        int tmp = w > h ? h : w;

        int centerX = w / 2;
        int centerY = h / 2;
        int radius = tmp / 2;

        // 画圆形的颜色的
        canvas.drawCircle(centerX, centerY, radius, fillPaint);
        RectF rect = null;

        if (w > h) {
            // The arc box is inset by half the stroke width so the stroke stays inside the bounds;
            // for w=200, h=100 and stroke 5 it spans 52.5..147.5 by 2.5..97.5.
            rect = new RectF(centerX - radius + strokeWidth / 2, 0
                    + strokeWidth / 2, centerX + radius - strokeWidth / 2, h
                    - strokeWidth / 2);
        } else {
            rect = new RectF(0 + strokeWidth / 2, centerY - radius
                    + strokeWidth / 2, w - strokeWidth / 2, centerY - strokeWidth / 2 + radius);
        }
        // 画圆线的颜色
        canvas.drawArc(rect, -90, sweepAngle, false, strokePaint);
        // Moving the baseline down by half the text size, less the descent, roughly centres the
        // glyphs vertically on centerY.
        canvas.drawText(text, centerX, centerY - textPaint.descent()
                + (textPaint.getTextSize()) / 2, textPaint);
        // The translation is left in place because nothing else is drawn after the layout.
        canvas.translate(centerX, centerY - textLayout.getHeight() / 2);
        textLayout.draw(canvas);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width;
        int height;
        // Only EXACTLY uses the given size; both AT_MOST and UNSPECIFIED fall back to the size of
        // the initial text layout.
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            width = textLayout.getWidth();
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            height = textLayout.getHeight();
        }
        setMeasuredDimension(width, height);
    }

    // 设置倒计时事件
    public void setCountDownTimerListener(CountDownListener listener) {
        this.listener = listener;
    }

    public void setEndText(String text) {
        this.text = text;
        // Only textPaint's size changes, not the textSize field, and there is no requestLayout, so
        // the view keeps its measured size.
        if (textPaint != null && !TextUtils.isEmpty(text)) {
            if (text.equals(ORIM.decrypt(new byte[]{}, 25))) {
                textPaint.setTextSize(35);
            }
        }
        invalidate();
    }

    // 设置倒计时总时长
    public void setTimeLength(long duration) {
        this.duration = duration;
        // 映射我们需要看到的类似数字进度
        this.text = String.valueOf((duration / 1000));
        invalidate();// 调用该函数，主动执行onDraw(),重新绘图
    }

    // 开始进行倒计时
    public void start(long startPoint) {
        // The listener is told first, even before an earlier timer is cancelled.
        if (listener != null) {
            listener.onStartCount();
        }

        if (timer != null) {
            timer.cancel();//停止倒计时。
        }

        if (startPoint > 0) {
            // startPoint is elapsed time; with duration 5000 and startPoint 1250 the arc starts at
            // 90 degrees and the label at "3".
            sweepAngle = (float) startPoint / duration * 360;
            text = String.valueOf((duration - startPoint) / 1000);//转化为秒
            // The swap needs at least 50 ms left, since (duration - startPoint) / 50 is 0 below
            // that.
            if (text.equals(StringDecoder.decode(new byte[]{}, 192)) && ((duration - startPoint) / 50 > 0)) {
                text = ORIM.decrypt(new byte[]{}, 2);
            }
            invalidate();//重新绘制
        } else {
            // Zero or negative offsets restart from the beginning, so the timer below runs the
            // full duration.
            startPoint = 0;
            sweepAngle = 0;
        }
        AppLog2.debugText(TAG, StringDecoder.decode(new byte[]{}, 120) + duration
                + ORIM.decrypt(new byte[]{}, 102) + startPoint);

        // The callbacks run on the looper of the thread that calls start and they call invalidate,
        // so start belongs on the UI thread.
        timer = new CountDownTimer((duration - startPoint), 50) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Elapsed fraction times 360; with duration 5000 and 2500 ms left the sweep is 180
                // degrees and the label "2".
                sweepAngle = (float) (duration - millisUntilFinished) / duration * 360;
                text = String.valueOf(millisUntilFinished / 1000);//转换成秒
                if (text.equals(StringDecoder.decode(new byte[]{}, 32)) && (millisUntilFinished / 50 > 0)) {
                    text = StringDecoder.decode(new byte[]{}, 229);
                }
                invalidate();
            }

            @Override
            public void onFinish() {
                // The arc is forced to a full circle because the last tick can come up to 50 ms
                // before the end.
                sweepAngle = 360;
                invalidate();//重新绘制

                if (listener != null) {
                    //结束进度动画
                    listener.onFinishCount();
                }
            }
        }.start();
    }

    //停止倒计时
    public void stop() {
        // Cancelling leaves the arc and label where they were and does not call onFinishCount.
        if (timer != null) {
            timer.cancel();//停止倒计时。
        }
    }

    //倒计时监听
    public interface CountDownListener {
        void onStartCount();

        void onFinishCount();
    }
}
