package com.kwad.components.ad.push;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import com.kwad.components.ad.base.dialog.AdDialogListener;
import com.kwad.sdk.context.ContextHelper;
import com.kwad.sdk.core.lifecycle.ActivityCallbacks;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;

// Stand-in for the Kuaishou ad SDK's push ad dialog: its template is rendered by the template engine, which
// the app does not hold, so it shows as a plain dialog with the ad's title over its activity. It
// shows once it has a listener, which hears that it showed and that it closed.
public class PushAdDialog {
    private final Context context;
    private final AdTemplate adTemplate;
    private Dialog dialog;

    public PushAdDialog(Context context, AdTemplate adTemplate) {
        this.context = context;
        this.adTemplate = adTemplate;
    }

    /** The activity to show over: the dialog's own context when it is one, else the one in front. */
    private Activity activity() {
        Activity own = ContextHelper.getActivity(context);
        return own != null ? own : ActivityCallbacks.getInstance().getCurrentActivity();
    }

    public boolean canShow() {
        Activity activity = activity();
        return dialog == null && activity != null && !activity.isFinishing();
    }

    public void setDialogListener(final AdDialogListener listener) {
        Activity activity = activity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dialog = new AlertDialog.Builder(activity).setMessage(AdTemplateHelper.getAdInfo(adTemplate).title).create();
        dialog.setOnShowListener(d -> listener.onShown());
        dialog.setOnDismissListener(d -> listener.onClosed());
        dialog.show();
    }
}
