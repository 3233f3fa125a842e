/*
 * Shows an install prompt for an ad's downloaded app and keeps the current dialog in a static
 * field. show dismisses any dialog still showing, builds a new one, and records it only after its
 * show() call returns. showCached gets the template from InstallReminderManager and then calls
 * show. initView fills in the texts and wires up the buttons. Cancel dismisses the dialog and
 * reports BUTTON_NEGATIVE (-2). Install reports BUTTON_POSITIVE (-1) and starts installing the APK
 * at the ad's download path. dismiss runs the caller's listener and clears the static field.
 */
package com.kwad.sdk.install;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.proxy.BaseLayoutDialog;
import com.kwad.sdk.R;
import com.kwad.sdk.commercial.action.ActionReporter;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.download.DownloadPathHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.PackageUtils;

import app.base.common.core.support.log.Logger2;

public final class InstallDialog extends BaseLayoutDialog {
    /**
     * Holds an Activity-bound dialog. It is cleared in dismiss, so the static reference lasts only
     * until the dialog closes.
     */
    @SuppressLint({"StaticFieldLeak"})
    private static InstallDialog sInstance;
    @Nullable
    private final DialogInterface.OnDismissListener mOnDismissListener;
    private final AdTemplate mAdTemplate;

    @Nullable
    private final DialogInterface.OnClickListener mOnClickListener;

    /**
     * The constructor is private, so dialogs are created only through show, which also updates
     * sInstance.
     */
    private InstallDialog(@NonNull Activity activity, @NonNull AdTemplate adTemplate, @Nullable DialogInterface.OnDismissListener onDismissListener, @Nullable DialogInterface.OnClickListener onClickListener) {
        super(activity);
        this.mAdTemplate = adTemplate;
        this.mOnDismissListener = onDismissListener;
        this.mOnClickListener = onClickListener;
    }

    /**
     * Returns true only if a tracked dialog was showing. That dialog's dismiss also runs its
     * listener and clears sInstance.
     */
    public static boolean dismissCurrent() {
        if (sInstance == null || !sInstance.isShowing()) {
            return false;
        }
        sInstance.dismiss();
        return true;
    }

    public static boolean isDialogShowing() {
        return sInstance != null && sInstance.isShowing();
    }

    public static boolean show(Activity activity, AdTemplate adTemplate, @Nullable DialogInterface.OnDismissListener onDismissListener, @Nullable DialogInterface.OnClickListener onClickListener) {
        // A finishing Activity cannot host a new window, so the call returns false without
        // creating a dialog.
        if (activity == null || activity.isFinishing() || adTemplate == null) {
            return false;
        }
        // The old dialog is dismissed first, so its dismiss listener runs before the new dialog is
        // built.
        if (sInstance != null && sInstance.isShowing()) {
            sInstance.dismiss();
        }
        try {
            InstallDialog installDialog = new InstallDialog(activity, adTemplate, onDismissListener, onClickListener);
            installDialog.show();
            // sInstance is assigned only after show() returns. If construction or show() throws,
            // the Throwable is swallowed, false is returned, and the new dialog is never recorded.
            sInstance = installDialog;
            return true;
        } catch (Throwable th) {
            return false;
        }
    }

    public static boolean showCached(Activity activity, DialogInterface.OnDismissListener onDismissListener, DialogInterface.OnClickListener onClickListener) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        // Returns false without showing anything when the reminder manager has no template.
        AdTemplate adTemplate = InstallReminderManager.getInstance().getReminderTemplate();
        if (adTemplate == null) {
            return false;
        }
        return show(activity, adTemplate, onDismissListener, onClickListener);
    }

    @Override
    public final void dismiss() {
        try {
            super.dismiss();
            // The caller's listener is called from this override. It runs for every dismiss that
            // passes through here, including the cancel button and replacement by show.
            if (this.mOnDismissListener != null) {
                this.mOnDismissListener.onDismiss(this);
            }
            sInstance = null;
        } catch (Throwable th) {
            // Any Throwable from dismissing or from the listener is reported instead of thrown.
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ksad_install_dialog;
    }

    @Override
    public final void initView(View view) {
        TextView textView = (TextView) view.findViewById(R.id.ksad_install_tips_content);
        TextView textView2 = (TextView) view.findViewById(R.id.ksad_install_cancel);
        TextView textView3 = (TextView) view.findViewById(R.id.ksad_install_tv);
        final AdInfo adInfo = AdTemplateHelper.getAdInfo(this.mAdTemplate);
        String tipsContent = InstallDialogTexts.getTipsContent(AdTemplateHelper.getAdInfo(this.mAdTemplate));
        // An empty tips string falls back to the formatted resource string with the app name
        // filled in.
        textView.setText(tipsContent.equals("") ? this.mContext.getString(R.string.ksad_install_tips, AdInfoHelper.getAppName(adInfo)) : tipsContent);
        textView3.setText(InstallDialogTexts.getInstallText());
        textView2.setText(InstallDialogTexts.getCancelText());
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The dialog is dismissed before the click callback runs, so the caller's dismiss
                // listener has already fired when it gets -2.
                InstallDialog.this.dismiss();
                if (InstallDialog.this.mOnClickListener != null) {
                    InstallDialog.this.mOnClickListener.onClick(InstallDialog.this, -2);
                }
            }
        });
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Unlike cancel, the install button leaves the dialog open. The caller gets -1
                // before installation starts.
                if (InstallDialog.this.mOnClickListener != null) {
                    InstallDialog.this.mOnClickListener.onClick(InstallDialog.this, -1);
                }
                // A failed install is reported as a stage 9 error with code 100003 and the stack
                // trace. A successful install sends an ad log event and a stage 7 report.
                PackageUtils.installApk(DownloadPathHelper.getDownloadFilePath(adInfo), new PackageUtils.InstallCallback() {
                    @Override
                    public final void onInstallFailed(Throwable th) {
                        ActionReporter.reportStage9Error(InstallDialog.this.mAdTemplate, 100003, Logger2.stackTraceOf(th));
                    }

                    @Override
                    public final void onInstallSuccess() {
                        AdLogReporter.report(InstallDialog.this.mAdTemplate, 1);
                        ActionReporter.reportStage7(InstallDialog.this.mAdTemplate);
                    }
                });
            }
        });
    }
}
