package com.kwad.sdk;

import android.content.Context;

import com.kwad.sdk.core.download.notification.DownloadNotificationManager;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.IoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

// Stand-in for the Kuaishou ad SDK's download center: runs the downloads the download service is handed
// (HTTP GET into the target file, in the background) and tells the download notifications of each
// start, progress and end.
public final class DownloadCenter {
    private static final DownloadCenter INSTANCE = new DownloadCenter();
    private final Map<Integer, DownloadTask> tasks = new ConcurrentHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(1);
    private volatile DownloadListener2 listener = new DownloadNotificationManager();

    public static DownloadCenter getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return ServiceProvider.getContext();
    }

    public DownloadTask getTask(int id) {
        return tasks.get(id);
    }

    public DownloadTask start(DownloadTask.DownloadRequest request) {
        final DownloadTask task = new DownloadTask(nextId.getAndIncrement(), request);
        tasks.put(task.getId(), task);
        safely(() -> {
            listener.prefetchAppIcon(task);
            listener.showNotification(task, true);
        });
        GlobalThreadPools.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                download(task);
            }
        });
        return task;
    }

    public void cancelDownload(int id) {
        DownloadTask task = tasks.remove(id);
        if (task != null) {
            task.setStatus(DownloadTask.STATUS_CANCELED);
            safely(() -> listener.cancelNotification(id));
        }
    }

    /** Tells the notifications of a step; what they throw is reported, not raised. */
    private static void safely(Runnable step) {
        try {
            step.run();
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    private void download(DownloadTask task) {
        HttpURLConnection connection = null;
        InputStream in = null;
        OutputStream out = null;
        File target = new File(task.getTargetFilePath());
        try {
            task.setStatus(DownloadTask.STATUS_RUNNING);
            connection = (HttpURLConnection) new URL(task.getUrl()).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() != 200) {
                throw new IllegalStateException("http " + connection.getResponseCode());
            }
            long total = connection.getContentLengthLong();
            File parent = target.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            in = connection.getInputStream();
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            long soFar = 0;
            int n;
            while ((n = in.read(buffer)) != -1) {
                if (task.getStatus() == DownloadTask.STATUS_CANCELED) {
                    return;
                }
                out.write(buffer, 0, n);
                soFar += n;
                task.setProgress(soFar, Math.max(total, soFar));
                safely(() -> listener.showProgressNotification(task));
            }
            out.close();
            out = null;
            task.setProgress(soFar, soFar);
            task.setStatus(DownloadTask.STATUS_COMPLETED);
            safely(() -> {
                listener.showCompletedNotification(task);
                listener.onDownloadCompleted(task.getTargetFilePath());
            });
        } catch (Exception e) {
            task.setStatus(DownloadTask.STATUS_FAILED);
            safely(() -> listener.showNotification(task, false));
        } finally {
            IoUtils.closeQuietly(in);
            IoUtils.closeQuietly(out);
            IoUtils.disconnectQuietly(connection);
        }
    }
}
