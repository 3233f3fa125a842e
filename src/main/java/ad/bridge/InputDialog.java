/*
 * Shows a dialog with a text field, a confirm button and a close button, sized to a fraction of
 * the screen width. onCreate inflates the layout and routes both buttons to onClick. onClick
 * flashes the tapped view's alpha, then either passes non-empty text to the registered
 * OnInputListener or dismisses the dialog. Empty input only shows a short toast and leaves the
 * dialog open. Confirming non-empty input does not dismiss the dialog either, so closing it is
 * left to the listener or the close button.
 */
package ad.bridge;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pineapple.weather.R;
import com.zc.dc.ORIM;

public class InputDialog extends Dialog implements View.OnClickListener {

    public ImageView closeButton;
    public EditText inputField;
    public LayoutInflater inflater;
    public ImageView confirmButton;

    public OnInputListener info;
    public String packageName;
    public InputDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        // A ratio of 0.9 makes the dialog 90% of the screen width; for example, a 1080-pixel-wide
        // display gives 972 pixels.
        setWidthRatio(0.9F);
        // Lets a tap outside the dialog cancel it, in addition to the close button.
        setCanceledOnTouchOutside(true);
    }


    public void initViews() {
        Context context = getContext();
        this.packageName = context.getPackageName();
        this.inflater = (LayoutInflater) context.getSystemService(ORIM.decrypt(new byte[]{}, 245));
        ViewGroup inflatedLayout = (ViewGroup) this.inflater.inflate(R.layout.dialog_input, null);
        this.closeButton = inflatedLayout.findViewById(R.id.close_button);
        this.inputField = inflatedLayout.findViewById(R.id.input_field);
        this.confirmButton = inflatedLayout.findViewById(R.id.confirm_button);
        this.confirmButton.setOnClickListener(this);
        this.closeButton.setOnClickListener(this);
        setContentView(inflatedLayout);
        // 设置窗口背景为透明
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void setInfo(OnInputListener callback) {
        this.info = callback;
    }


    @Override
    public void onClick(View v) {
        // Fades the tapped view from fully transparent to opaque over 300 ms as tap feedback; this
        // runs for both buttons, before the id check.
        ObjectAnimator.ofFloat(v, View.ALPHA, 0.0F, 1.0F).setDuration(300L).start();
        if (v.getId() == R.id.confirm_button) {
            String input = this.inputField.getText().toString();
            if (!TextUtils.isEmpty(input)) {
                // A listener is optional; without one, valid input is dropped and nothing else
                // happens.
                if (this.info != null) {
                    this.info.onInput(input);
                }
            } else {
                Toast.makeText(getContext(), ORIM.decrypt(new byte[]{}, 117), Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.close_button) {
            dismiss();
        }
    }

    public InputDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public InputDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /***
     * 设置对话框的宽度比例
     */
    public void setWidthRatio(float ratio){
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width is read as a double, so width*ratio is computed in floating point and then
        // truncated by the int cast; for example, 720 * 0.9 = 648.
        double width = getContext().getResources().getDisplayMetrics().widthPixels;
        // The height follows the content, and only the width is scaled by the ratio.
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = (int)(width*ratio);
        window.setAttributes(layoutParams);
    }

    public interface OnInputListener {
        void onInput(String content);
    }
}
