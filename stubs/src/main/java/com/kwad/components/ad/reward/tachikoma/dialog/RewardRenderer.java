package com.kwad.components.ad.reward.tachikoma.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.kwad.components.ad.reward.AdRewardCallerContext;
import com.kwad.components.ad.reward.page.BackPressHandleResult;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.components.core.webview.tachikoma.TKRenderer;
import com.kwad.components.core.webview.tachikoma.TkRenderCallback;
import com.kwad.sdk.core.response.model.AdResultData;

// Stand-in for the Kuaishou ad SDK's reward template renderer: shows the reward's template dialog
// (RewardDialogFragment) over an activity after its delay; without the template engine the render fails
// and the callback hears it. A shown dialog takes the back key.
public class RewardRenderer extends TKRenderer {
    private final AdRewardCallerContext callerContext;
    private final long delay;
    private final DialogInterface.OnDismissListener dismissListener;
    private RewardDialogFragment dialog;

    public RewardRenderer(AdRewardCallerContext callerContext, long delay, Context context) {
        this(callerContext, delay, context, null);
    }

    public RewardRenderer(AdRewardCallerContext callerContext, long delay, Context context,
            DialogInterface.OnDismissListener dismissListener) {
        this.callerContext = callerContext;
        this.delay = delay;
        this.dismissListener = dismissListener;
    }

    public void show(Activity activity, AdResultData adResultData, TkRenderCallback callback) {
        if (!isAvailable()) {
            if (callback != null) {
                callback.onRenderFailed(TKRenderFailReason.TK_FILE_LOAD_ERROR);
            }
            return;
        }
        dialog = RewardDialogFragment.show(callerContext, activity, delay, dismissListener, null);
    }

    public BackPressHandleResult onBackPressed() {
        return dialog != null && dialog.isVisible() ? BackPressHandleResult.HANDLED : BackPressHandleResult.NOT_HANDLED;
    }

    public void destroy() {
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
            dialog = null;
        }
    }
}
