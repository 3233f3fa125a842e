/*
 * Builds its view in code: a message over three buttons in a vertical column, each hidden until
 * its listener is set. Every setter both wires a click listener and shows its button, so only the
 * actions the caller supplies appear.
 */
package app.pay.order;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The dialog after a failed payment: pay again by one channel (confirm) or the other (cancel), or give up (close). */
public class ActionDialog extends Dialog {
    private final Button confirm;
    private final Button cancel;
    private final Button close;

    public ActionDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(context);
        message.setText("Payment failed");
        layout.addView(message);
        confirm = button(layout, "Pay again");
        cancel = button(layout, "Other way");
        close = button(layout, "Close");
        setContentView(layout);
        // Back presses and outside taps do not close it.
        setCancelable(false);
    }

    /**
     * Buttons are added in call order, which fixes their top-to-bottom order: pay again, other
     * way, close.
     */
    private Button button(LinearLayout layout, String text) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setVisibility(View.GONE);
        layout.addView(button);
        return button;
    }

    public void setConfirmListener(View.OnClickListener listener) {
        // A click does not dismiss the dialog by itself; the listener has to call dismiss when it
        // wants it closed.
        confirm.setOnClickListener(listener);
        confirm.setVisibility(View.VISIBLE);
    }

    public void setCancelListener(View.OnClickListener listener) {
        cancel.setOnClickListener(listener);
        cancel.setVisibility(View.VISIBLE);
    }

    public void setDismissListener(View.OnClickListener listener) {
        close.setOnClickListener(listener);
        close.setVisibility(View.VISIBLE);
    }
}
