/*
 * Adds text to a LinearLayout as new rows of black 16 sp text, and reports the screen size in
 * pixels. addText chooses between a single plain TextView row and addTextLines. addTextLines
 * splits the text on a decoded separator and appends one JustifiedTextView per piece. Both paths
 * first swap one decoded substring for another. The screen helpers choose between window bounds
 * and the real display size by API level, and dpToPx is shared with the row styling.
 */
package app.weather.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.nzj.JustifiedTextView;
import com.zc.dc.ORIM;

import app.asset.loader.AppLog2;
import com.zc.dc.StringDecoder;

public class ViewUtils {


    public static void addText(String text, View cell) {
        if (cell == null) {
            return;
        }
        if (!TextUtils.isEmpty(text)) {
            // The replacement runs only on non-empty text, and its result decides which branch
            // below is taken.
            if (text.contains(StringDecoder.decode(new byte[]{}, 132))) {
                text = text.replace(StringDecoder.decode(new byte[]{}, 164), ORIM.decrypt(new byte[]{}, 149));
            }
        }

        // Text containing this decoded marker goes through addTextLines as justified rows; any
        // other text becomes a single plain TextView.
        if (text.contains(ORIM.decrypt(new byte[]{}, 89))) {
            addTextLines(text, cell);
        } else {
            appendTextViewLine(text, cell);
        }

    }






    public static void addTextLines(String text, View cell) {
        if (cell == null) {
            return;
        }

        if (!TextUtils.isEmpty(text)) {
            if (text.contains(StringDecoder.decode(new byte[]{}, 12))) {
                text = text.replace(StringDecoder.decode(new byte[]{}, 24), ORIM.decrypt(new byte[]{}, 130));
            }
        }

        // Without the separator, the whole text becomes one justified row and a debug line is
        // logged.
        if (!text.contains(StringDecoder.decode(new byte[]{}, 38))) {

            AppLog2.debugTagged(StringDecoder.decode(new byte[]{}, 141), ORIM.decrypt(new byte[]{}, 36));
            appendLine(text,cell);
            return;
        }
        String[] lines = text.split(StringDecoder.decode(new byte[]{}, 209));

        // String.split never returns null, but it returns an empty array when the text consists
        // only of separators; the whole text is then added as one row.
        if (lines == null || lines.length <= 0) {

            AppLog2.debugTagged(StringDecoder.decode(new byte[]{}, 124), ORIM.decrypt(new byte[]{}, 171));
            appendLine(text,cell);
            return;
        }

        for (int i = 0; i <lines.length ; i++) {
            appendLine(lines[i],cell);
        }



    }



    /**
     * Same styling as createTextView but uses a JustifiedTextView: 10 dp extra line spacing, black
     * 16 sp text, full width, wrapped height and a 4 px top margin.
     */
    private static JustifiedTextView createStyledTextView(Context context) {
        JustifiedTextView textView = new JustifiedTextView(context);
        int spacing10Dp = ViewUtils.dpToPx(context, 10);
        textView.setLineSpacing(spacing10Dp, 1f);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(16);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams.setMargins(0, 4, 0, 0);
        textView.setLayoutParams(layoutParams);

        return textView;
    }

    /**
     * 创建统一样式的TextView
     */
    private static TextView createTextView(Context context) {
        TextView textView = new TextView(context);
        int spacing10Dp = ViewUtils.dpToPx(context, 10);
        textView.setLineSpacing(spacing10Dp, 1f);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(16);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams.setMargins(0, 4, 0, 0);
        textView.setLayoutParams(layoutParams);

        return textView;
    }

    /**
     * Drops the line without notice when cell is not a LinearLayout; rows are appended after any
     * existing children.
     */
    private static void appendLine(String line, View cell) {


        if (cell instanceof LinearLayout) {
            LinearLayout linearLayout = (LinearLayout) cell;
            JustifiedTextView newTextView = createStyledTextView(linearLayout.getContext());
            newTextView.setText(line);
            linearLayout.addView(newTextView);
        }
    }
    private static void appendTextViewLine(String line, View cell) {
        if (cell instanceof LinearLayout) {
            LinearLayout linearLayout = (LinearLayout) cell;
            TextView newTextView = createTextView(linearLayout.getContext());
            newTextView.setText(line);
            linearLayout.addView(newTextView);
        }
    }

    /**
     * The real size includes system decoration areas; a missing WindowManager yields 0 x 0.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static Size getRealScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(ORIM.decrypt(new byte[]{}, 137));
        if (windowManager != null) {
            Point point = new Point();
            windowManager.getDefaultDisplay().getRealSize(point);
            return new Size(point.x, point.y);
        } else {
            return new Size(0, 0);
        }
    }

    /**
     * Bounds of the current window taken from WindowMetrics, or 0 x 0 without a WindowManager.
     */
    @RequiresApi(api = Build.VERSION_CODES.R)
    public static Size getWindowBounds(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(ORIM.decrypt(new byte[]{}, 117));
        if (windowManager != null) {
            Rect rect = windowManager.getCurrentWindowMetrics().getBounds();
            return new Size(rect.width(), rect.height());
        } else {
            return new Size(0, 0);
        }
    }

    /**
     * Below API 21 neither branch runs, so the -1 markers remain and the result is reset to (0,
     * 0); a 0 x 0 result therefore means the size is unknown.
     */
    public static Pair<Integer, Integer> getScreenSize(Context context) {
        int widthPixels = -1;
        int heightPixels = -1;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Size size = getWindowBounds(context);
            widthPixels = size.getWidth();
            heightPixels = size.getHeight();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Size size = getRealScreenSize(context);
            widthPixels = size.getWidth();
            heightPixels = size.getHeight();
        }

        if (widthPixels == -1 || heightPixels == -1) {
            widthPixels = 0;
            heightPixels = 0;
        }

        return new Pair<>(widthPixels, heightPixels);
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel: 10 dp at density 2.75 is 27.5 +
     * 0.5 = 28 px.
     */
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

}
