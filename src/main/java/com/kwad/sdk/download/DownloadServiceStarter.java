/*
 * Static helpers that send commands to DownloadService through startService Intents. Each Intent
 * carries an integer action code under an extra key: 1 starts a download, 4 installs a file and 2
 * pauses a task. The task ID and, where needed, the request or file path travel with it.
 * Exceptions from building or sending the Intent are caught, so callers get no sign of failure;
 * only startDownload prints them.
 */
package com.kwad.sdk.download;

import android.content.Context;
import android.content.Intent;

import com.kwad.sdk.DownloadTask;
import com.kwad.sdk.api.proxy.app.DownloadService;
import com.kwad.sdk.core.log.Logger2;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

public final class DownloadServiceStarter {
    /**
     * 启动下载服务
     */
    public static void startDownload(Context context,
                                     String taskID,
                                     DownloadTask.DownloadRequest request) {
        try {
            // 启用下载服务
            final Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra(ORIM.decrypt(new byte[]{}, 210), 1);
            intent.putExtra(StringDecoder.decode(new byte[]{}, 5), taskID);
            // putExtra accepts the request only because DownloadRequest is Serializable or
            // Parcelable.
            intent.putExtra(ORIM.decrypt(new byte[]{}, 80), request);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动安装
     */
    public static void startInstallTask(Context context, String taskID, String filePath) {
        // Logs with a tag and message from ORIM.decrypt before the command is sent.
        Logger2.d(
                ORIM.decrypt(new byte[] {}, 164),
                ORIM.decrypt(new byte[] {}, 92));

        try {
            // 启用下载服务
            final Intent intent = new Intent(context, DownloadService.class);
            // Action code 4 selects install; the file path is sent with the task ID instead of a
            // request.
            intent.putExtra(StringDecoder.decode(new byte[] {}, 202),
                    4);
            intent.putExtra(StringDecoder.decode(new byte[] {}, 52),
                    taskID);
            intent.putExtra(ORIM.decrypt(new byte[] {}, 120),
                    filePath);
            context.startService(intent);
        } catch (Exception e) {

        }
    }

    /**
     * 暂停下载
     */
    public static void pauseDownload(Context context, String taskID) {
        Logger2.d(ORIM.decrypt(new byte[]{}, 121),
                ORIM.decrypt(new byte[]{}, 201));

        try {
            // 启用下载服务
            final Intent intent = new Intent(context, DownloadService.class);
            // Action code 2 selects pause, and only the task ID goes with it.
            intent.putExtra(ORIM.decrypt(new byte[]{}, 5), 2);
            intent.putExtra(ORIM.decrypt(new byte[]{}, 148), taskID);
            context.startService(intent);
        } catch (Exception e) {

        }
    }

}
