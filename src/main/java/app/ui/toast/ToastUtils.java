/*
 * Shows short toasts, either with the platform's default look or with a custom inflated TextView
 * centred on screen.
 */
package app.ui.toast;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import com.pineapple.weather.R;

public class ToastUtils {
    // 显示吐司
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }


    @SuppressLint({"WrongConstant", "InflateParams"})
    public static Toast showCenteredToast(Activity activity, String message){
        Toast toast = new Toast(activity);
        toast.setDuration(Toast.LENGTH_SHORT);
        // The inflated layout's root must be a TextView or this cast throws; no parent is given,
        // so no root layout params apply.
        TextView view = (TextView) activity.getLayoutInflater().inflate(R.layout.g2e, null);
        view.setText(message);
        toast.setView(view);
        // 17 equals Gravity.CENTER, so the toast sits in the centre with zero offsets.
        toast.setGravity(17, 0, 0);
        toast.show();
        return toast;
    }


}
