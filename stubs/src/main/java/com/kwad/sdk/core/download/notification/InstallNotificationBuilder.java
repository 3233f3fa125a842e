package com.kwad.sdk.core.download.notification;

import android.content.Context;
import android.view.View;

import com.kwad.sdk.R;

// Stand-in for the Kuaishou ad SDK's download-finished notification view: the progress view's icon,
// name, status and size, with the install (or open) text in place of the progress.
public class InstallNotificationBuilder extends ProgressNotificationBuilder {
    private InstallNotificationBuilder(Context context) {
        super(context);
        views.setViewVisibility(R.id.ksad_download_progress, View.GONE);
        views.setViewVisibility(R.id.ksad_download_percent_num, View.GONE);
    }

    public static InstallNotificationBuilder create(Context context) {
        return new InstallNotificationBuilder(context);
    }

    public void setInstallText(String text) {
        views.setTextViewText(R.id.ksad_download_control, text);
    }
}
