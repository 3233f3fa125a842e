package com.kwad.sdk.core.download.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RemoteViews;

import com.kwad.sdk.R;

// Stand-in for the Kuaishou ad SDK's download progress notification view: icon, name, status, size,
// percentage, progress bar and (when the download may pause) a paused/running mark.
public class ProgressNotificationBuilder {
    protected final RemoteViews views;

    protected ProgressNotificationBuilder(Context context) {
        views = new RemoteViews(context.getPackageName(), R.layout.ksad_notification_download);
    }

    public static ProgressNotificationBuilder create(Context context, int downloadId, boolean enablePause) {
        ProgressNotificationBuilder builder = new ProgressNotificationBuilder(context);
        builder.views.setViewVisibility(R.id.ksad_download_control, enablePause ? View.VISIBLE : View.GONE);
        return builder;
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

    public void setPercentNum(String percent) {
        views.setTextViewText(R.id.ksad_download_percent_num, percent);
    }

    public void setProgress(int max, int progress, boolean indeterminate) {
        views.setProgressBar(R.id.ksad_download_progress, max, progress, indeterminate);
    }

    public void setControlBtnPaused(boolean paused) {
        views.setTextViewText(R.id.ksad_download_control, paused ? "\u25B6" : "\u2016");
    }

    public RemoteViews build() {
        return views;
    }
}
