/*
 * Starts a package download for an ApkInfo and reports the outcome to the caller's callback and to
 * LoadReporter. onStart runs first, then the listener overrides call onCompleted or onFailed and
 * send failure reports with the elapsed time since the start.
 */
package com.kwad.sdk.core.webview.download;

import androidx.annotation.NonNull;

import com.kwad.framework.filedownloader.FileDownloader;
import com.kwad.framework.filedownloader.a_2;
import com.kwad.framework.filedownloader.m;
import com.kwad.sdk.context.ContextHelper;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.cache2.LoadReporter;
import com.kwad.sdk.apkinfo.ApkInfo;
import com.zc.dc.ORIM;

public final class PackageDownloader {

    public static void download(final ApkInfo apkInfo, @NonNull final DownloadCallback callback) {
        Logger2.d(ORIM.O0000(new byte[]{}, 138), ORIM.O0000(new byte[]{}, 231) + apkInfo.packageUrl);
        callback.onStart(apkInfo);
        // The file size field carries the start time, which the package reports subtract to get
        // elapsed milliseconds, so it must be set before reportPackageLoad.
        apkInfo.setFileSize(System.currentTimeMillis());
        LoadReporter.reportPackageLoad(apkInfo, 1);
        FileDownloader.ac(ContextHelper.getApplication2());
        FileDownloader.wV();
        FileDownloader.ba(apkInfo.packageUrl).f(apkInfo).aY(apkInfo.localPath).bd(true).a(new m() {

            @Override
            public final void c(a_2 task) {
                super.c(task);
                // -3 is the status of a finished download
                if (task.vW() == -3) {
                    callback.onCompleted(apkInfo);
                    return;
                }
                callback.onFailed(apkInfo);
                // Any other status counts as failure; the status number is appended to a fixed
                // reason prefix.
                LoadReporter.reportPackageLoadFailed(apkInfo, 0, 1,
                        ORIM.O0000(new byte[]{}, 71) + task.vW());
            }

            @Override
            public final void a(a_2 task, Throwable th2) {
                super.a(task, th2);
                LoadReporter.reportPackageLoadFailed(apkInfo, 0, 1, th2.getMessage());
                // This ApkInfo is read back from the task's tag rather than taken from the
                // captured apkInfo.
                callback.onFailed((ApkInfo) task.getTag());
            }
        }).start();
    }

    public interface DownloadCallback {
        void onStart(ApkInfo apkInfo);

        void onCompleted(ApkInfo apkInfo);

        void onFailed(ApkInfo apkInfo);
    }
}
