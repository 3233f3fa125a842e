/*
 * Turns download-task events into system notifications. Progress, completed and install-ready
 * states are gathered into a NotificationInfo, rendered through a progress or install RemoteViews
 * builder, and wrapped in a KsNotificationCompat notification. That notification is handed as a
 * Message to a main-looper handler, which spaces out updates and posts them. Posting lazily
 * registers one static broadcast receiver that maps intents carrying a download id back to a
 * DownloadTask, to cancel it or mark its notification removed. DownloadCache carries
 * DownloadParams from the completed-notification step to the later completion and install
 * callbacks, keyed by file path.
 */
package com.kwad.sdk.core.download.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.DownloadCenter;
import com.kwad.sdk.DownloadListener2;
import com.kwad.sdk.DownloadTask;
import com.kwad.sdk.api.push.KsNotificationCompat;
import com.kwad.sdk.core.DownloadCache;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.ExceptionReporter;
import com.kwad.sdk.service.module.DownloadFileService;
import com.kwad.sdk.service.api.ConfigService2;
import com.kwad.sdk.utils.PendingIntentUtils;
import com.kwad.sdk.utils.ResourceUtils;
import com.kwad.sdk.utils.ProgressUtils;
import com.zc.dc.ORIM;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import com.zc.dc.StringDecoder;

/**
 * Implements DownloadListener2 so the download layer can drive notifications; the instance holds
 * only the lazily read config values, while the receiver, icon cache and handler are static and
 * shared by every instance.
 */
public final class DownloadNotificationManager implements DownloadListener2 {

    /**
     * Stays null until the first post creates and registers it; once set, later posts reuse it
     * instead of registering another receiver.
     */
    private static NotificationReceiver receiver = null;

    // icon bitmaps keyed by file path or resource name
    private static HashMap<String, WeakReference<Bitmap>> bitmapCache = new HashMap<>();

    /**
     * Single handler shared by all instances; each message's what field is a download id, so
     * queued updates for one download can be dropped with removeMessages(id).
     */
    private static final Handler mainHandler = new NotificationHandler();

    /**
     * types
     */
    private static final int TYPE_UPDATE_TIGHTLY = 1;
    /**
     * Sent as Message.arg1 and arg2: the handler reads arg1 equal to 1 as force-show, arg2 equal
     * to 1 as cancel-before-notify, and arg2 equal to 2 as a final state that is still posted
     * after its task has left DownloadCenter.
     */
    private static final int TYPE_UPDATE_LOOSE = 2;

    //////////////////////////////////////////////////
    // static methods
    //////////////////////////////////////////////////
    private static Bitmap loadFileBitmap(File file) {
        // The absolute path is both the cache key and the path decoded, so the same file reached
        // through different relative paths shares one entry.
        String key = file.getAbsolutePath();
        Bitmap bitmap = null;
        WeakReference<Bitmap> ref = bitmapCache.get(key);
        if (ref != null) {
            bitmap = ref.get();
        }
        // Decodes again when nothing is cached, the bitmap was garbage collected, or it was
        // recycled, and the new result replaces the stale entry. A failed decode yields null,
        // which is cached weakly and returned, so the next call tries again.
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = BitmapFactory.decodeFile(key);
            bitmapCache.put(key, new WeakReference<>(bitmap));
        }
        return bitmap;
    }

    /**
     * Same weak-reference caching as loadFileBitmap, but keyed by the drawable name, which
     * ResourceUtils resolves to a resource id; file paths and drawable names share one map.
     */
    private static Bitmap loadResourceBitmap(Context context, String resId) {
        Bitmap bitmap = null;
        WeakReference<Bitmap> ref = bitmapCache.get(resId);
        if (ref != null) {
            bitmap = ref.get();
        }
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = BitmapFactory.decodeResource(ResourceUtils.getResources(context),
                    ResourceUtils.getDrawableId(context, resId));
            bitmapCache.put(resId, new WeakReference<>(bitmap));
        }
        return bitmap;
    }

    @SuppressLint("DefaultLocale")
    private static String formatMegabytes(long bytes) {
        // Divides by 1000 twice, so the value is in decimal megabytes: 2,500,000 bytes becomes 2.5
        // before the format pattern is applied.
        return String.format(ORIM.decrypt(new byte[]{}, 238), bytes / 1000.0f / 1000.0f);
    }

    /**
     * Public entry used by NotificationInfo to render both the total size and the downloaded size.
     */
    public static String formatSize(long smallFileTotalBytes) {
        return formatMegabytes(smallFileTotalBytes);
    }

    /**
     * Only the first call creates and registers the receiver; callers in this class reach it
     * through the main-looper handler.
     */
    private static void registerReceiver2() {
        if (receiver != null) {
            return;
        }
        receiver = new NotificationReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ORIM.decrypt(new byte[]{}, 242));
        intentFilter.addAction(StringDecoder.decode(new byte[]{}, 171));
        // From API 33 the receiver must declare whether it is exported; registering it as not
        // exported keeps other apps from sending it these actions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ServiceProvider.getContext().registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            ServiceProvider.getContext().registerReceiver(receiver, intentFilter);
        }
    }

    /**
     * Ensures the receiver exists before a notification whose intents it handles is shown.
     */
    private static void postNotification(int downloadId, Notification notification) {
        registerReceiver2();
        NotificationManager manager =
                (NotificationManager) ServiceProvider.getContext().getSystemService(StringDecoder.decode(new byte[]{}, 23));
        try {
            // From Android O every notification needs a channel. Lights, vibration, sound and
            // badge are turned off so frequent progress updates stay silent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String id = StringDecoder.decode(new byte[]{}, 41);
                String name = StringDecoder.decode(new byte[]{}, 93);
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel channel = new NotificationChannel(id, name, importance);
                //注册通道，注册后除非卸载再安装否则不改变
                channel.enableLights(false);
                channel.enableVibration(false);
                channel.setSound(null, null);
                channel.setShowBadge(false);
                manager.createNotificationChannel(channel);
            }
            // The download id doubles as the notification id, so each download has at most one
            // notification and each post replaces the previous one.
            manager.notify(downloadId, notification);
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        }
    }

    public static void notify(int downloadId, Notification notification) {
        postNotification(downloadId, notification);
    }

    /**
     * Returns null only for a null task. When the task's tag is a DownloadParams, size, id and
     * path are written into that same object; otherwise a fresh params object gets only these
     * three fields.
     */
    private static DownloadParams buildParams(DownloadTask task) {
        DownloadParams dp = null;
        if (task == null) {
            return dp;
        }
        Object tag = task.getTag();
        if (tag instanceof DownloadParams) {
            dp = (DownloadParams) tag;
        } else {
            dp = new DownloadParams();
        }
        dp.mAppSize = task.getSmallFileTotalBytes();
        dp.mTaskId = task.getId();
        dp.filePath = task.getTargetFilePath();
        return dp;
    }

    /**
     * Fills the install layout. The downloaded icon file is tried first, and the default drawable
     * is used when the file is absent or setting it threw.
     */
    private void updateInstallNotification(Context context, InstallNotificationBuilder builder,
                                           NotificationInfo info) {
        builder.setName(info.getName());
        boolean use = true;
        File iconFile = info.getIconFile();
        if (iconFile != null && iconFile.exists()) {
            // setIconFromFile returns true on success, so use becomes false and the default icon
            // is skipped.
            use = !setIconFromFile(builder, iconFile);
        }
        if (use) {
            String id = NotificationInfo.getDefaultName();
            setIconFromResource(context, builder, id);
        }
        builder.setStatus(info.getStatusText());
        builder.setSize(info.getTotalSizeText());
        builder.setInstallText(info.getInstallText());
    }

    /**
     * Same icon fallback as the install variant, plus progress fields. The bar maximum is fixed at
     * 100 because NotificationInfo.progress is a percentage.
     */
    private void updateProgressNotification(Context context, ProgressNotificationBuilder builder,
                                            NotificationInfo info) {
        builder.setName(info.getName());
        boolean use = true;
        File iconFile = info.getIconFile();
        if (iconFile != null && iconFile.exists()) {
            use = !setIconFromFile(builder, iconFile);

        }
        if (use) {
            String id = NotificationInfo.getDefaultName();
            setIconFromResource(context, builder, id);
        }
        builder.setStatus(info.getStatusText());
        builder.setSize(info.getSizeProgressText());
        builder.setPercentNum(info.getPercentText());
        builder.setProgress(100, info.getProgress(), false);
        // Switches the layout's control button to its paused look according to the task's paused
        // flag.
        builder.setControlBtnPaused(info.isPaused());
    }

    /**
     * Uses the decorated custom style with one view for both the collapsed and the expanded
     * layout; if the builder throws, it falls back to setContent with the same view.
     */
    private static void setCustomViews(KsNotificationCompat.Builder builder, RemoteViews view) {
        try {
            builder.setDecoratedCustomStyle().setCustomBigContentView(view).setCustomContentView(view);
        } catch (Throwable t) {
            builder.setContent(view);
        }
    }

    //////////////////////////////////////////////////
    // inner classes
    //////////////////////////////////////////////////
    public static final class NotificationReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            // Intents without extras cannot carry a download id, so they are ignored.
            if (intent == null || intent.getExtras() == null) {
                return;
            }
            String action = intent.getAction();
            if ((StringDecoder.decode(new byte[]{}, 67)).equals(action)) {
                cancelDownloadOnClick(intent);
            } else if ((StringDecoder.decode(new byte[]{}, 205)).equals(action)) {
                markNotificationRemoved(intent);
            }
        }

        /**
         * Cancels the download through DownloadCenter only when the intent names a task
         * DownloadCenter still knows.
         */
        private static void cancelDownloadOnClick(@NonNull Intent intent) {
            DownloadTask task = findTaskFromIntent(intent);
            if (task == null) {
                return;
            }
            DownloadCenter.getInstance().cancelDownload(task.getId());
        }

        /**
         * 用户手动删除 notify
         */
        private static void markNotificationRemoved(@NonNull Intent intent) {
            DownloadTask task = findTaskFromIntent(intent);
            if (task == null) {
                return;
            }
            // showProgressNotification and showNotification check this flag and return early, so a
            // notification the user dismissed is not posted again for this task.
            task.setNotificationRemoved(true);
        }

        @Nullable
        private static DownloadTask findTaskFromIntent(Intent intent) {
            Bundle extras = intent.getExtras();
            // A missing id reads as 0, which means no task, so a download with id 0 can never be
            // matched here.
            int downloadId = extras.getInt(StringDecoder.decode(new byte[]{}, 204), 0);
            if (downloadId == 0) {
                return null;
            }
            return DownloadCenter.getInstance().getTask(downloadId);
        }
    }

    public static final class NotificationInfo {
        /**
         * Drawable name used for the icon when no downloaded icon file exists.
         */
        private static String defaultName = (StringDecoder.decode(new byte[]{}, 202));
        private File iconFile = null;
        private String name;
        private int progress;
        private String sizeProgressText;
        private String totalSizeText;
        private boolean paused = false;
        private String statusText;
        private String installText;

        private NotificationInfo() {
        }

        public static String getDefaultName() {
            return defaultName;
        }

        /**
         * Name and icon come only from a DownloadParams tag. Without one, name stays null, getName
         * then returns an empty string, and no icon file is set.
         */
        private static NotificationInfo createFromTask(DownloadTask task, String statusText, String installText,
                                                       boolean useSmoothProgress, int speed) {
            NotificationInfo info = new NotificationInfo();
            Object tag = task.getTag();
            if (tag instanceof DownloadParams) {
                DownloadParams dp = (DownloadParams) tag;

                File iconFile = ServiceProvider.get(DownloadFileService.class).getFile(dp.mAppIcon);
                if (iconFile != null && iconFile.exists()) {
                    info.iconFile = iconFile;
                }
                info.name = dp.mAppName;
            }
            info.paused = task.isPaused();
            info.statusText = statusText;
            info.installText = installText;
            info.totalSizeText = formatSize(task.getSmallFileTotalBytes());

            // The percentage comes from ProgressUtils, which also receives the two trailing
            // arguments unchanged.
            info.progress =
                    ProgressUtils.calculateProgress(task.getSmallFileSoFarBytes(), task.getSmallFileTotalBytes(),
                            useSmoothProgress, speed);
            // The downloaded size shown is derived from the percentage rather than the byte count:
            // 40 percent of 5,000,000 total bytes gives sizeCurrent 2,000,000, so text and bar
            // agree.
            double scale = info.progress * 1.00d / 100;
            long sizeCurrent = (long) (task.getSmallFileTotalBytes() * scale);

            // Joins the downloaded and total sizes, both in megabytes, with a separator string.
            info.sizeProgressText =
                    formatSize(sizeCurrent) + (StringDecoder.decode(new byte[]{}, 218)) +
                            formatSize(task.getSmallFileTotalBytes());
            return info;
        }

        /**
         * 通过DownloadTask获取新建通知的数据包
         */
        public static NotificationInfo fromTask(DownloadTask task, String statusText, String installText,
                                                boolean useSlowGrowSpeedControl, int slowGrowThresh) {
            return createFromTask(task, statusText, installText, useSlowGrowSpeedControl, slowGrowThresh);
        }

        public final String getSizeProgressText() {
            return sizeProgressText;
        }

        public final String getTotalSizeText() {
            return totalSizeText;
        }

        public final String getStatusText() {
            return statusText;
        }

        public final File getIconFile() {
            return iconFile;
        }

        /**
         * Wraps the integer percentage in a prefix and a suffix string.
         */
        public final String getPercentText() {
            return StringDecoder.decode(new byte[]{}, 111) + progress + StringDecoder.decode(new byte[]{}, 145);
        }

        public final String getInstallText() {
            return installText;
        }

        /**
         * Never returns null, so setName always receives text.
         */
        public final String getName() {
            return name != null ? name : "";
        }

        public final int getProgress() {
            return progress;
        }

        public final boolean isPaused() {
            return paused;
        }

        /**
         * 通过参数获取新建通知的数据包
         */
        public static NotificationInfo fromParams(DownloadParams params, String statusText, String installText) {
            return createFromParams(params, statusText, installText);
        }

        /**
         * Builds info for the completed and install notifications, which run from params alone.
         * Progress stays 0 and sizeProgressText null, because only the install layout, which reads
         * the total size, consumes this info.
         */
        private static NotificationInfo createFromParams(DownloadParams params, String statusText,
                                                         String installText) {
            NotificationInfo info = new NotificationInfo();
            info.name = params.mAppName;
            // Unlike createFromTask, an empty icon URL skips the file lookup entirely.
            if (!TextUtils.isEmpty(params.mAppIcon)) {
                File iconFile = ServiceProvider.get(DownloadFileService.class).getFile(params.mAppIcon);
                if (iconFile != null && iconFile.exists()) {
                    info.iconFile = iconFile;
                }
            }
            info.statusText = statusText;
            info.totalSizeText = formatSize(params.mAppSize);
            info.installText = installText;
            return info;
        }
    }

    public static final class NotificationHandler extends Handler {

        /**
         * Time of the last posted notification per download id, used to space out updates that are
         * not forced.
         */
        private final SparseArray<Long> lastShownTimes = new SparseArray<>();

        public NotificationHandler() {
            // Bound to the main looper, so notifications are posted on the main thread whichever
            // thread sends the message.
            super(Looper.getMainLooper());
        }

        @Override
        public final void handleMessage(Message msg) {
            // Minimum spacing in milliseconds between two non-forced posts for the same download.
            int width = 110;

            // arg1 equal to 1 bypasses the spacing check; arg2 equal to 1 cancels the old
            // notification first; arg2 equal to 2 marks a final state.
            boolean forceShow = msg.arg1 == TYPE_UPDATE_TIGHTLY;
            boolean cancelFirst = msg.arg2 == TYPE_UPDATE_TIGHTLY;
            boolean isCompletedOrFail = msg.arg2 == TYPE_UPDATE_LOOSE;
            Long lastShownTime = lastShownTimes.get(msg.what);
            NotificationManager systemService = (NotificationManager) DownloadCenter.getInstance().getContext()
                    .getSystemService(StringDecoder.decode(new byte[]{}, 120));
            if (systemService == null) {
                return;
            }
            // Once the task has left DownloadCenter, only final-state messages are still posted;
            // any other message drops the download's queued updates and clears its notification.
            if (DownloadCenter.getInstance().getTask(msg.what) == null) {
                if (!isCompletedOrFail) {
                    // the task is gone: drop pending updates and clear its notification
                    removeMessages(msg.what);
                    systemService.cancel(msg.what);
                    return;
                }
            }

            // unless forced, show at most one update per interval
            if (!forceShow && lastShownTime != null &&
                    System.currentTimeMillis() - lastShownTime < width) {
                // Re-queues a copy for the rest of the interval, since the original message is
                // recycled after dispatch. Example: last shown at 1000 ms and now 1050 ms, so the
                // copy is sent after 1000 + 110 − 1050 = 60 ms.
                Message message = Message.obtain(msg);
                sendMessageDelayed(message, lastShownTime + width - System.currentTimeMillis());
                return;
            }

            // Removes the existing notification for this id before the new one is posted under the
            // same id.
            if (cancelFirst) {
                systemService.cancel(msg.what);
            }
            DownloadNotificationManager.notify(msg.what, (Notification) msg.obj);
            // The time is recorded only after a post, so the next non-forced update is measured
            // from this moment.
            lastShownTimes.put(msg.what, System.currentTimeMillis());
        }
    }

    //////////////////////////////////////////////////
    // instance methods
    //////////////////////////////////////////////////
    private boolean initialized = false;
    /**
     * Read once from ConfigService2 on the first show call and passed to NotificationInfo.fromTask
     * as its two trailing arguments.
     */
    private boolean notifyEnabled = false;
    private int notifyStyle = 0;

    /**
     * Returns true when the icon was set. Any exception from decoding or setting is logged and
     * reported, and the false result lets the caller fall back to the default icon.
     */
    private boolean setIconFromFile(ProgressNotificationBuilder builder, File iconFile) {
        try {
            builder.setIcon(loadFileBitmap(iconFile));
            return true;
        } catch (Exception e) {
            Logger2.printStackTrace(e);
            ExceptionReporter.gatherException(e);
        }
        return false;
    }

    private boolean setIconFromResource(Context context, ProgressNotificationBuilder builder, String iconId) {
        try {
            builder.setIcon(loadResourceBitmap(context, iconId));
            return true;
        } catch (Exception e) {
            Logger2.printStackTrace(e);
            ExceptionReporter.gatherException(e);
        }
        return false;
    }


    /**
     * Same contract as the progress-builder overload, for the install layout.
     */
    private boolean setIconFromFile(InstallNotificationBuilder builder, File iconFile) {
        try {
            builder.setIcon(loadFileBitmap(iconFile));
            return true;
        } catch (Exception e) {
            Logger2.printStackTrace(e);
            ExceptionReporter.gatherException(e);
        }
        return false;
    }

    private boolean setIconFromResource(Context context, InstallNotificationBuilder builder, String iconId) {
        try {
            builder.setIcon(loadResourceBitmap(context, iconId));
            return true;
        } catch (Exception e) {
            Logger2.printStackTrace(e);
            ExceptionReporter.gatherException(e);
        }
        return false;
    }

    /**
     * Builds the notification and queues it on the shared handler instead of posting directly, so
     * the handler's spacing and cancel rules apply; forceShow and cancelFirst become arg1 and
     * arg2.
     */
    private void buildAndPost(Context context, RemoteViews remoteViews, boolean preventClick, boolean setDeleteIntent,
                              @Nullable PendingIntent contentIntent, int downloadId, int forceShow, int cancelFirst) {
        KsNotificationCompat.Builder builder = new KsNotificationCompat.Builder(
                context, StringDecoder.decode(new byte[]{}, 171));
        // Neither ongoing nor auto-cancel: the user can swipe it away, but tapping it leaves it in
        // place. Alerting only once keeps repeated updates silent, and priority −1 is low.
        builder.setWhen(System.currentTimeMillis())
                .setOngoing(false)
                .setAutoCancel(false)
                .setOnlyAlertOnce(true)
                .setPriority(-1)
                .setContentIntent(contentIntent)
                .setSmallIcon(ResourceUtils.getAppIconId(context));

        setCustomViews(builder, remoteViews);
        // The delete intent carries the download id as an extra, so a receiver can tell which
        // download's notification was dismissed.
        if (setDeleteIntent) {
            Intent intent = new Intent(ORIM.decrypt(new byte[]{}, 19));
            intent.putExtra(ORIM.decrypt(new byte[]{}, 140), downloadId);
            builder.setDeleteIntent(PendingIntentUtils.getBroadcastPendingIntent(context, downloadId, intent));
        }

        Handler mainHandler = DownloadNotificationManager.mainHandler;
        // Drops any queued or delayed message for this download, so only the newest notification
        // for it is waiting.
        mainHandler.removeMessages(downloadId);
        // what is the download id, so the handler keys its spacing and cleanup by it.
        Message message = mainHandler.obtainMessage(downloadId, forceShow, cancelFirst, builder.build());
        message.sendToTarget();
    }

    //////////////////////////////////////////////////
    // public methods
    //////////////////////////////////////////////////

    @Override
    public final void onDownloadCompleted(String path) {
        Context context = ServiceProvider.getContext();
        // Params are looked up under the completed file's path and removed before the null checks,
        // so an entry is consumed at most once.
        DownloadParams dp = DownloadCache.getInstance().getParams(path);

        DownloadCache.getInstance().removeParams(path);
        if (context == null || dp == null) {
            return;
        }
        // Also removes the entry stored under the params' own file path, which can differ from the
        // path received.
        DownloadCache.getInstance().removeParams(dp.filePath);

        NotificationInfo info = NotificationInfo.fromParams(dp,
                StringDecoder.decode(new byte[]{}, 8), ORIM.decrypt(new byte[]{}, 253));
        InstallNotificationBuilder builder = InstallNotificationBuilder.create(context);
        if (builder == null) {
            return;
        }
        updateInstallNotification(context, builder, info);
        // Tapping launches the package named in the params. arg2 is 2, so the post still happens
        // after the task has left DownloadCenter.
        buildAndPost(context, builder.build(), false, false,
                PendingIntentUtils.getLaunchPendingIntent(context, dp.mPkgname, dp.mTaskId),
                dp.mTaskId, TYPE_UPDATE_TIGHTLY, TYPE_UPDATE_LOOSE);
    }

    /**
     * 移除通知栏
     */
    @Override
    public final void cancelNotification(int downloadId) {
        Context context = ServiceProvider.getContext();
        if (context == null) {
            return;
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(
                ORIM.decrypt(new byte[]{}, 20));
        // Cancels through the system service directly rather than through mainHandler.
        nm.cancel(downloadId);
    }

    /**
     * 最后的安装通知栏
     */
    @Override
    public final void onInstallStarted(File apkFile) {
        Context context = ServiceProvider.getContext();
        if (context == null) {
            return;
        }
        // Read and removed under the APK path before the null check, as in onDownloadCompleted.
        DownloadParams dp = DownloadCache.getInstance().getParams(apkFile.getAbsolutePath());

        DownloadCache.getInstance().removeParams(apkFile.getAbsolutePath());

        if (dp == null) {
            return;
        }
        // Sets the ad template's install source before the install notification is shown.
        AdTemplate tpl = DownloadCache.getInstance().getAdTemplate(dp.mDownloadid);
        if (tpl != null) {
            tpl.installFrom = (StringDecoder.decode(new byte[]{}, 66));
        }
        NotificationInfo info = NotificationInfo.fromParams(dp, ORIM.decrypt(new byte[]{}, 173),
                ORIM.decrypt(new byte[]{}, 140));

        InstallNotificationBuilder builder = InstallNotificationBuilder.create(
                context);
        if (builder == null) {
            return;
        }

        updateInstallNotification(context, builder, info);
        // Tapping starts installing this APK; posting uses the same forced, final-state arguments
        // as onDownloadCompleted.
        buildAndPost(context, builder.build(), false, false,
                PendingIntentUtils.getInstallPendingIntent(context, apkFile, dp.mTaskId, dp.requestInstallPermission),
                dp.mTaskId, TYPE_UPDATE_TIGHTLY, TYPE_UPDATE_LOOSE);
    }

    /**
     * 获取 icon
     */
    @Override
    public final void prefetchAppIcon(DownloadTask task) {
        // Starts an icon download only for a DownloadParams tag with a non-empty icon URL whose
        // file is not yet present, so later notifications can show it.
        Object tag = task.getTag();

        if (tag instanceof DownloadParams) {
            DownloadParams dp = (DownloadParams) tag;
            String appIconUrl = dp.mAppIcon;
            if (!TextUtils.isEmpty(appIconUrl)) {
                File iconFile = ServiceProvider.get(DownloadFileService.class).getFile(appIconUrl);
                if (iconFile == null || !iconFile.exists()) {
                    ServiceProvider.get(DownloadFileService.class).downloadFile(true, appIconUrl, "", "");
                }
            }
        }
    }

    @Override
    public final void showProgressNotification(DownloadTask task) {
        Context context = ServiceProvider.getContext();
        if (context == null) {
            return;
        }
        if (task.isNotificationRemoved()) {
            // Do not show the progress updated info at the SystemUI top,
            // if the user have been clean it actively.
            return;
        }

        // Both byte counts must be positive for the alternative status text; otherwise the default
        // status text is kept.
        boolean canAccurateProgress = task.getSmallFileSoFarBytes() > 0 && task.getSmallFileTotalBytes() > 0;
        boolean useSmoothProgress = canAccurateProgress;

        String statusText = StringDecoder.decode(new byte[]{}, 170);
        if (useSmoothProgress) {
            statusText = (StringDecoder.decode(new byte[]{}, 91));
        }
        // Config is read once per instance, and later calls reuse the stored values.
        if (!initialized) {
            initialized = true;
            notifyEnabled = ServiceProvider.get(ConfigService2.class).isNotifyEnabled();
            notifyStyle = ServiceProvider.get(ConfigService2.class).getNotifyStyle();
        }
        Logger2.d((StringDecoder.decode(new byte[]{}, 52)),
                StringDecoder.decode(new byte[]{}, 135));

        // Progress notifications carry no install text.
        NotificationInfo info = NotificationInfo.fromTask(task, statusText, null, notifyEnabled, notifyStyle);
        ProgressNotificationBuilder builder = ProgressNotificationBuilder.create(context,
                task.getId(), task.downloadEnablePause);
        if (builder == null) {
            return;
        }
        updateProgressNotification(context, builder, info);
        // Always force-shown and asks for a delete intent. arg2 is 1 for a completed task, so the
        // old notification is cancelled first, and 0 otherwise.
        buildAndPost(context, builder.build(), false, true,
                null,
                task.getId(), TYPE_UPDATE_TIGHTLY, task.isCompleted() ? 1 : 0);
    }

    /**
     * 最后的安装通知栏
     */
    @Override
    public final void showCompletedNotification(DownloadTask task) {
        Context context = ServiceProvider.getContext();
        if (context == null) {
            return;
        }
        // When the task's tag is a DownloadParams, buildParams writes into it, so the params
        // stored in DownloadCache below include size, id and path.
        DownloadParams dp = buildParams(task);
        if (dp == null) {
            return;
        }

        InstallNotificationBuilder builder = InstallNotificationBuilder.create(
                context);
        if (builder == null) {
            return;
        }
        if (!initialized) {
            initialized = true;
            notifyEnabled = ServiceProvider.get(ConfigService2.class).isNotifyEnabled();
            notifyStyle = ServiceProvider.get(ConfigService2.class).getNotifyStyle();
        }

        Logger2.d(ORIM.decrypt(new byte[]{}, 80),
                StringDecoder.decode(new byte[]{}, 78));

        updateInstallNotification(context, builder, NotificationInfo.fromTask(task, ORIM.decrypt(new byte[]{}, 224),
                ORIM.decrypt(new byte[]{}, 29), notifyEnabled, notifyStyle));

        // Stored under the target path so onDownloadCompleted and onInstallStarted, which receive
        // only a path, can rebuild the notification after the task is gone.
        DownloadCache.getInstance().putParams(task.getTargetFilePath(), dp);
        DownloadCache.getInstance().putParams(dp.mPkgname, dp);

        PendingIntent installPendingIntent =
                PendingIntentUtils.getInstallPendingIntent(context, new File(task.getTargetFilePath()), dp.mTaskId,
                        dp.requestInstallPermission);
        // arg1 and arg2 are both 1: posted past the spacing check, with the previous notification
        // removed first.
        buildAndPost(context, builder.build(), false, false,
                installPendingIntent,
                task.getId(), TYPE_UPDATE_TIGHTLY, TYPE_UPDATE_TIGHTLY);
    }

    /**
     * 通用
     */
    @Override
    public final void showNotification(DownloadTask task, boolean temporal) {

        Context context = ServiceProvider.getContext();
        if (context == null) {
            return;
        }
        // Same opt-out as showProgressNotification for a notification the user dismissed.
        if (task.isNotificationRemoved()) {
            return;
        }
        ProgressNotificationBuilder builder = ProgressNotificationBuilder.create(context,
                task.getId(), task.downloadEnablePause);
        if (builder == null) {
            return;
        }

        if (!initialized) {
            initialized = true;
            notifyEnabled = ServiceProvider.get(ConfigService2.class).isNotifyEnabled();
            notifyStyle = ServiceProvider.get(ConfigService2.class).getNotifyStyle();
        }

        Logger2.d(StringDecoder.decode(new byte[]{}, 183),
                StringDecoder.decode(new byte[]{}, 180));
        NotificationInfo info = NotificationInfo.fromTask(task, StringDecoder.decode(new byte[]{}, 116), null,
                notifyEnabled, notifyStyle);
        updateProgressNotification(context, builder, info);
        // temporal sets forceShow: with 1 the spacing is skipped, and with 0 the handler may delay
        // the post until 110 ms after the last one.
        buildAndPost(context, builder.build(), false, true, null,
                task.getId(), temporal ? 1 : 0, task.isCompleted() ? 1 : 0);
    }
}
