package com.kwad.sdk.api.proxy.app;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.kwad.sdk.DownloadCenter;
import com.kwad.sdk.DownloadTask;

import java.io.Serializable;

// Stand-in for the Kuaishou ad SDK's download service (the API's service proxy): a start command that
// carries a download request starts that download in the download center; other commands are not carried
// out here.
public class DownloadService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Serializable value = extras.getSerializable(key);
                if (value instanceof DownloadTask.DownloadRequest) {
                    DownloadCenter.getInstance().start((DownloadTask.DownloadRequest) value);
                }
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
