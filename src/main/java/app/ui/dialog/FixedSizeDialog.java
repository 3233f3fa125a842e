/*
 * Dialog whose window is sized in dp and centered. The constructor applies the theme and inflates
 * the layout, then converts width and height to pixels with DensityUtil and writes them into the
 * window attributes.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import app.ui.toast.DensityUtil;

public class FixedSizeDialog extends Dialog {
    public FixedSizeDialog(@NonNull Context context, float width, float height, @LayoutRes int resid, @StyleRes int theme) {
        super(context, theme);
        setContentView(resid);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = DensityUtil.dp2px(context, width);

        // negative heights are layout constants such as MATCH_PARENT / WRAP_CONTENT
        if (height < 0) {
            // The cast keeps the constant's value unchanged, so -1 stays -1 and is not scaled as
            // dp.
            lp.height = (int) height;
        }else {
            lp.height = DensityUtil.dp2px(context, height);
        }

        lp.gravity = Gravity.CENTER;
        // The modified attributes must be set back on the window for the new size and gravity to
        // apply.
        dialogWindow.setAttributes(lp);

    }
}
