/*
 * Shows a coupon prompt as a full-screen, transparent dialog on top of an Activity. The static
 * show method serializes the ad template to JSON and puts it, together with the optional target
 * location, into the argument Bundle. onCreate rebuilds the template and reads the location back,
 * and onCreateView passes both to a CouponDialogView and registers this fragment as its listener.
 * Clicking the action dismisses the dialog and then calls the confirm listener, while a close
 * request from the view only dismisses it.
 */
package com.kwad.components.ad.reward.coupon;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.apkinfo.AdRenderParams;
import com.kwad.components.core.proxy.DialogFragmentProxy;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class CouponDialogFragment extends DialogFragmentProxy implements CouponDialogView.CouponActionListener {

    private CouponDialogView couponView;

    private ConfirmListener confirmListener;

    private AdTemplate mAdTemplate;

    /**
     * These are the window coordinates the card moves toward on exit. The field stays null when
     * the argument is absent or was passed as null, and the view then skips the movement.
     */
    private int[] targetLocation;

    public interface ConfirmListener {
        void onConfirm();
    }

    /**
     * Returns without showing anything if either the activity or the template is null. The
     * location may be null, in which case the exit animation only changes the card in place.
     */
    public static void show(Activity activity, AdTemplate adTemplate, ConfirmListener listener,
            @Nullable int[] location) {
        if (adTemplate == null || activity == null) {
            return;
        }
        // Converting the template to a JSON string lets it travel inside the Bundle, so onCreate
        // can rebuild it from the arguments.
        final String dataJson = adTemplate.toJson().toString();
        Bundle args = new Bundle();
        args.putString(ORIM.decrypt(new byte[]{}, 159),
                dataJson);
        args.putIntArray(ORIM.decrypt(new byte[]{}, 117), location);

        CouponDialogFragment fragment = new CouponDialogFragment();
        // The listener is stored on the instance, not in the arguments. A fragment recreated from
        // its Bundle alone therefore has no listener, and a confirm click only dismisses it.
        fragment.setConfirmListener(listener);
        fragment.setArguments(args);
        fragment.show(activity.getFragmentManager(),
                StringDecoder.decrypt(new byte[]{},
                        135));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey(ORIM.decrypt(new byte[]{}, 62))) {
                try {
                    String dataJson =
                            bundle.getString(StringDecoder.decrypt(new byte[]{},
                                    201));
                    // If the JSON cannot be parsed, the exception is only logged. mAdTemplate then
                    // keeps the empty instance created here, so later binding sees a template
                    // without data.
                    mAdTemplate = new AdTemplate();
                    mAdTemplate.parseJson(new JSONObject(dataJson));
                } catch (Exception e) {
                    Logger2.printStackTraceOnly(e);
                }
            }

            if (bundle.containsKey(StringDecoder.decrypt(new byte[]{},
                    71))) {
                targetLocation =
                        bundle.getIntArray(StringDecoder.decrypt(new byte[]{},
                                15));
            }
        }
    }

    private void setConfirmListener(ConfirmListener l) {
        this.confirmListener = l;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        couponView = new CouponDialogView(inflater.getContext(), container, targetLocation);
        couponView.setListener(this);

        // Clearing the decor padding, using -1 (MATCH_PARENT) for both sizes, removing the dim and
        // setting a transparent background makes the dialog cover the window. Only the coupon
        // view's own drawing is then visible.
        Window w = getDialog().getWindow();
        if (w != null) {
            w.getDecorView().setPadding(0, 0, 0, 0);
            // Touches outside the content do not cancel the dialog.
            getDialog().setCanceledOnTouchOutside(false);
            w.setLayout(-1, -1);
            w.setDimAmount(0.0F);
            w.setBackgroundDrawable(new ColorDrawable(0));
        }

        couponView.bindParams(AdRenderParams.create(mAdTemplate));
        // Consumes the BACK key-down so the back button does not cancel the dialog. Every other
        // key event is passed through unhandled.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN;
            }
        });
        return couponView.getRootView();
    }

    @Override
    public void onActionClick() {
        // The dialog is dismissed before the confirm callback, so the listener runs after the
        // close has already been requested.
        dismiss();
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
    }

    @Override
    public void onCloseRequest() {
        dismiss();
    }
}
