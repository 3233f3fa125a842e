package com.kwad.sdk.core.download.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RemoteViews;

import com.kwad.sdk.R;

// Stand-in for the Kuaishou ad SDK's download-finished notification view: icon, name, status, size and the
// install (or open) text; no progress.
public class InstallNotificationBuilder {
    private final RemoteViews views;

    private InstallNotificationBuilder(Context context) {
        views = new RemoteViews(context.getPackageName(), R.layout.ksad_notification_download);
        views.setViewVisibility(R.id.ksad_download_progress, View.GONE);
        views.setViewVisibility(R.id.ksad_download_percent_num, View.GONE);
    }

    public static InstallNotificationBuilder create(Context context) {
        return new InstallNotificationBuilder(context);
    }

    public void setIcon(Bitmap icon) {
        views.setImageViewBitmap(R.id.ksad_download_icon, icon);
    }

    public void setName(String name) {
        views.setTextViewText(R.id.ksad_download_name, name);
    }

    public void setStatus(String status) {
        views.setTextViewText(R.id.ksad_download_status, status);
    }

    public void setSize(String size) {
        views.setTextViewText(R.id.ksad_download_size, size);
    }

    public void setInstallText(String text) {
        views.setTextViewText(R.id.ksad_download_control, text);
    }

    public RemoteViews build() {
        return views;
    }
}
