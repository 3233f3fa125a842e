/*
 * Schedules file downloads as WorkManager jobs and relays their progress to callers. schedule
 * records per-URL flags, gives the options a timestamp tag when they have none and hands them to
 * enqueue. enqueue builds the target path, derives a task id from a hash of the URL, passes the
 * options to DownloadWorker as input data and returns that id. DownloadProgress events posted on
 * EventBus reach onMessageEvent on the main thread and are forwarded to the listener registered
 * under the event's task id. cancel finds the id by URL, stops the work and clears the per-task
 * and per-URL maps.
 */
package app.download.worker;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.zc.dc.ORIM;

import java.io.File;
import java.util.HashMap;

import com.zc.dc.StringDecoder;
import app.asset.loader.AppLog2;
import app.asset.loader.PreferenceUtil;
import app.notify.progress.NotificationHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Schedules and manage Work requests and associates Work request with a
 * callback listener
 * 通过WorkManager类管理下载任务，使用观察者模式实现接口回传，对下载任务添加监听
 */
public class WorkScheduler {
    /**
     * Only the first Context passed to getInstance is ever stored; later calls return this
     * instance unchanged.
     */
    private static WorkScheduler instance;

    /**
     * Keyed by URL, holding the force flag. schedule writes it and cancel removes it.
     */
    private HashMap<String, Boolean> flagMap;
    /**
     * Keyed by URL, holding the resumable flag. cancel reads it to decide whether to also cancel
     * the notification tagged with that URL.
     */
    private HashMap<String, Boolean> notifyMap;

    /**
     * Keyed by task id. A progress event whose id has no entry here is dropped.
     */
    private HashMap<Long, TaskListener> listeners;
    private HashMap<Long, TaskOptions> taskOptions;// 下载任务

    private Context context;

    /**
     * Registering here means the singleton receives every DownloadProgress event from its creation
     * on.
     */
    private WorkScheduler(final Context context) {
        this.context = context;
        taskOptions = new HashMap<>();
        flagMap = new HashMap<>();
        notifyMap = new HashMap<>();

        listeners = new HashMap<>();

          EventBus.getDefault().register(this);
    }

    public static WorkScheduler getInstance(Context context) {
        if (instance == null) {
            instance = new WorkScheduler(context);
        }
        return instance;
    }

    /**
     * getExternalCacheDir returns null when external storage is unavailable, so the internal cache
     * directory is the fallback.
     */
    private String getDownloadDir(@NonNull Context context) {
        File cacheFile = context.getExternalCacheDir();
        if (cacheFile == null) {
            cacheFile = context.getCacheDir();
        }
        return cacheFile.getPath() + ORIM.decrypt(new byte[]{},100);
    }

    /**
     * Drops the listener but keeps the taskOptions entry, which enqueue overwrites right after
     * this call.
     */
    private void cancelWork(long taskId) {
        WorkManager.getInstance(context).cancelAllWorkByTag(String.valueOf(taskId));
        if (listeners != null && listeners.containsKey(taskId)) {
            listeners.remove(taskId);
        }

    }

    /**
     * Each call works out the target path and task id, records the options and enqueues one unique
     * work request named by that id. It returns the id so callers can pass it to addListener.
     */
    private long enqueue(TaskOptions taskOption) {
        String tag = TaskOptions.getTag(taskOption);
        // 下载文件的路径
        String dir = TaskOptions.getDir(taskOption);
        // 下载网址
        String url = TaskOptions.getUrl(taskOption);
        // 文件名称
        String paramSuffix = "";
        // The file name is the text after the last occurrence of a decoded separator, kept only
        // when the URL contains another decoded marker. Otherwise it stays empty and the download
        // directory itself becomes the target.
        if (url.indexOf(StringDecoder.decode(new byte[]{},42)) != -1) {
            paramSuffix = url.substring(url.lastIndexOf(StringDecoder.decode(new byte[]{},118)) + 1);
        }
        if (paramSuffix.contains(ORIM.decrypt(new byte[]{},159))) {
            paramSuffix = paramSuffix.replaceAll(ORIM.decrypt(new byte[]{},92), "");
        }
        String parentPath = StringDecoder.decode(new byte[]{},110) + paramSuffix;
        AppLog2.debugMessage(ORIM.decrypt(new byte[]{},131),parentPath);

        // 得到下载文件的路径
        File file;
        // TaskOptions defaults dir to an empty string, which sends the download into the
        // cache-based directory.
        if (!TextUtils.isEmpty(dir)) {
            file = new File(dir, paramSuffix);
        } else {
            file = new File(getDownloadDir(context), paramSuffix);
        }
        // mkdirs creates the whole path, including the last segment, as directories.
        if (!file.exists()) {
            file.mkdirs();
        }

        // 由URL哈希生成下载的任务ID
        long taskId = (int) (NotificationHelper.getInstance(context).hashBytes(url.getBytes()) & 0xFFFFFFFFL);
        // Scheduling the same URL again yields the same id. The running work is cancelled and its
        // listener dropped, so callers must call addListener again.
        if (taskOptions.containsKey(taskId)) {// 如果存在重复ID
            cancelWork(taskId);// 取消下载
        }

        // 添加新任务，开始下载
        taskOptions.put(taskId, taskOption);

        // DownloadWorker reads these values back from its input data under the same keys.
        Data data = new Data.Builder().putString(ORIM.decrypt(new byte[]{},211), url)
                .putString(StringDecoder.decode(new byte[]{},6), file.getPath())
                .putLong(ORIM.decrypt(new byte[]{},199), taskId)
                .putBoolean(ORIM.decrypt(new byte[]{},92), TaskOptions.isResumable(taskOption))
                .putInt(StringDecoder.decode(new byte[]{},55), TaskOptions.getRetryCount(taskOption))
                .putInt(ORIM.decrypt(new byte[]{},81), TaskOptions.getPriority(taskOption))
                .putBoolean(ORIM.decrypt(new byte[]{},225), TaskOptions.isForce(taskOption))
                .putString(ORIM.decrypt(new byte[]{},10), tag)
                .putString(ORIM.decrypt(new byte[]{},110), TaskOptions.getGroupName(taskOption))
                .build();

        OneTimeWorkRequest oneTimeWorkRequest =
                new OneTimeWorkRequest.Builder(DownloadWorker.class)
                        .addTag(String.valueOf(taskId))
                        .setInputData(data)
                        .build();

        // With KEEP, an unfinished unique work of the same name stays in place and this request is
        // ignored. The cancellation above is what lets a repeat of the same URL start again.
        WorkManager.getInstance(context)
                .enqueueUniqueWork(String.valueOf(taskId),
                        ExistingWorkPolicy.KEEP,
                        oneTimeWorkRequest);
        // Saves the most recent task id in preferences, replacing any earlier one.
        PreferenceUtil.putString(StringDecoder.decode(new byte[]{},88), StringDecoder.decode(new byte[]{},130), String.valueOf(taskId));
        return taskId;
    }

    /**
     * Add a listener associated with a work request
     *添加与工作请求关联的侦听器
     * @param taskId   taskID of a work request
     * @param listener A listener for receiving progress callbacks
     */
    public void addListener(long taskId, TaskListener listener) {
        // Call this after schedule with the returned id. Events that arrive before it is
        // registered are not replayed.
        listeners.put(taskId, listener);
    }

    /**
     * Returns 0 when taskOption is null. In that case nothing is recorded or enqueued.
     */
    public long schedule(TaskOptions taskOption) {
        long taskId = 0L;
        if (taskOption != null) {

            String url = TaskOptions.getUrl(taskOption);

            flagMap.put(url, TaskOptions.isForce(taskOption));

            notifyMap.put(url, TaskOptions.isResumable(taskOption));

            // 没有标签时以当前时间作为标签
            if (TextUtils.isEmpty(TaskOptions.getTag(taskOption))) {
                // A millisecond timestamp, so two schedules in the same millisecond share a tag.
                taskOption.setTag(String.valueOf(System.currentTimeMillis()));

            }
            taskId = enqueue(taskOption);
        }

        return taskId;
    }

    /**
     * 通过EventBus接收消息，并调用自定义接口回传到宿主
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DownloadProgress event) {
        // Runs on the main thread, so listener callbacks may touch UI. Events without a matching
        // listener are ignored.
        if (event != null) {
            long taskId = event.getTaskId();
            // 调用回调接口
            TaskListener listener = listeners.get(taskId);
            if (listener != null) {
                listener.onProgress(event);

            }
        }

    }


    /**
     * Cancel already scheduled request
     * 取消下载
     * @param url Url
     */
    public void cancel(String url) {
        // The id is found by a linear scan of taskOptions comparing URLs. If nothing matches it
        // stays 0, and the tag "0" is cancelled. IllegalArgumentException from these calls is
        // caught and swallowed.
        try {
            long taskId = 0;
            if (taskOptions != null) {
                for (long key : taskOptions.keySet()) {

                    final String cancelKey = TaskOptions.getUrl(taskOptions.get(key));

                    if (!TextUtils.isEmpty(cancelKey)) {
                        if (url.equals(cancelKey)) {
                            taskId = key;
                            break;
                        }
                    }
                }
            }
            // The notification is cancelled only when the task was scheduled as resumable.
            if (notifyMap != null && notifyMap.containsKey(url)) {
                if (notifyMap.get(url)) {
                    NotificationHelper.getInstance(context).cancelByTag(url);
                }
            }
            // 取消下载任务
            WorkManager.getInstance(context).cancelAllWorkByTag(String.valueOf(taskId));

            // 消除Map映射
            if (listeners != null && listeners.containsKey(taskId)) {
                listeners.remove(taskId);
            }

            if (taskOptions != null && taskOptions.containsKey(taskId)) {
                taskOptions.remove(taskId);
            }

            if (flagMap != null && flagMap.containsKey(url)) {
                flagMap.remove(url);
            }

            if (notifyMap != null && notifyMap.containsKey(url)) {
                notifyMap.remove(url);
            }

        } catch (IllegalArgumentException e) {
        }

    }


    /**
     * A fluent builder whose setters return this. Its defaults are an empty directory and group
     * name, one retry, priority 1, force and resumable false, and a null tag.
     */
    public static class TaskOptions {
        private String url;// 下载任务URL
        private String dir = "";// 下载任务目录
        private String groupName = "";// 下载任务组名
        private int retryCount = 1;// 下载任务重试次数
        private int priority = 1;// 下载任务优先级
        private boolean force;// 是否强制
        private String tag;// 下载任务标签
        private boolean resumable;

        public TaskOptions(String url) {
            this.url = url;
        }

        /**
         * Static accessors that take the instance, used by WorkScheduler when building the work
         * input.
         */
        public static String getUrl(TaskOptions o) {
            return o.url;
        }

        public static boolean isForce(TaskOptions o) {
            return o.force;
        }

        public static String getGroupName(TaskOptions o) {
            return o.groupName;
        }

        public static String getDir(TaskOptions o) {
            return o.dir;
        }

        public static int getPriority(TaskOptions o) {
            return o.priority;
        }

        public static int getRetryCount(TaskOptions o) {
            return o.retryCount;
        }

        public static String getTag(TaskOptions o) {
            return o.tag;
        }

        public static boolean isResumable(TaskOptions o) {
            return o.resumable;
        }

        public TaskOptions setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public TaskOptions setGroupName(String groupName) {
            this.groupName = groupName;
            return this;
        }

        public TaskOptions setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public TaskOptions setResumable(boolean resumable) {
            this.resumable = resumable;
            return this;
        }

        public TaskOptions setDir(String dir) {
            this.dir = dir;
            return this;
        }

        public TaskOptions setForce(boolean force) {
            this.force = force;
            return this;
        }


        public TaskOptions setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }


    }


    public interface TaskListener {
        /**
         * Called on the main thread for every DownloadProgress event whose task id matches the id
         * this listener was registered under.
         */
        void onProgress(DownloadProgress progress);
    }
}
