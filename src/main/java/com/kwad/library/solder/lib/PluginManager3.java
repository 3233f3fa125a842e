/*
 * Builds and holds one shared plugin runtime: on first use it turns the static PluginConfig into a
 * PluginEnv (retry count, debug flag, a bounded custom thread pool), then wires a file store, an
 * updater and a PluginManager2 task executor around it. preload and queryPlugin run init only when
 * a context is given, while runTask always calls init first and then starts the task. Because init
 * runs once, setCallback must come before the first such call for its settings to take effect,
 * though the updater callback reads the config live on every downloaded file. Each pool thread's
 * name before renaming is recorded in a shared static map that hasThreadName checks.
 */
package com.kwad.library.solder.lib;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.library.solder.lib.ext.PluginEnv;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.PluginListener;
import com.kwad.library.solder.lib.ext.PluginListener2;
import com.kwad.library.solder.lib.task.Plugin2;
import com.kwad.library.solder.lib.task.PluginTask;
import com.kwad.library.solder.lib.task.PluginUpdater;
import com.kwad.sdk.utils.IoUtils;
import com.zc.dc.ORIM;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import com.zc.dc.StringDecoder;
import app.base.common.core.support.log.Logger2;

public final class PluginManager3 {
    /**
     * Volatile so the unlocked first check in getInstance never sees a partly built instance.
     */
    private static volatile PluginManager3 instance = null;

    @Nullable
    private static PluginConfig config = null;

    /**
     * Keys are each pool thread's name before the suffix is added and values are always 1; written
     * from whatever thread the pool creates threads on, hence the concurrent map.
     */
    private static Map<String, Integer> threadNames =
            new ConcurrentHashMap<>(8);

    private PluginManager2 taskExecutor;

    /**
     * Set only as the last step of init, and volatile so the unlocked checks in preload and
     * queryPlugin see a fully wired taskExecutor.
     */
    private volatile boolean mHasInit = false;

    private PluginManager3() {
    }

    /**
     * 线程名是否存在
     * @param threadName 被检测线程名
     * @return 是否存在该线程
     */
    public static boolean hasThreadName(String threadName) {
        // Any failure, including a null map, yields false rather than an exception.
        try {
            final Map<String, Integer> names = threadNames;
            if (names != null) {
                return names.containsKey(threadName);
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * The core size must lie between 0 and the maximum of 3, or the ThreadPoolExecutor constructor
     * throws IllegalArgumentException; idle threads above the core size expire after 60 seconds.
     */
    private static ExecutorService createThreadPool(final int corePoolSize) {
        return new ThreadPoolExecutor(corePoolSize,
                3,
                60L,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(),
                new ThreadFactory() {
                    private final AtomicInteger poolNumber = new AtomicInteger(1);

                    @Override
                    public Thread newThread(@NonNull Runnable r) {
                        Thread thread = new Thread(r);
                        try {
                            // The map key is the name read here, before setName appends the
                            // suffix, so hasThreadName matches the unsuffixed name.
                            String name = thread.getName();
                            thread.setName(name + ORIM.decode(new byte[]{}, 177));
                            getThreadNames().put(name, 1);
                        } catch (Throwable throwable) {
                            SolderLog.e(
                                    StringDecoder.decode(new byte[]{}, 31),
                                    Logger2.stackTraceOf(throwable)
                            );
                        }
                        return thread;
                    }
                });
    }

    public static PluginManager3 getInstance() {
        // Double-checked locking: the lock is taken only while no instance exists yet.
        if (instance == null) {
            synchronized (PluginManager3.class) {
                if (instance == null) {
                    instance = new PluginManager3();
                }
            }
        }
        return instance;
    }

    public static Map getThreadNames() {
        return threadNames;
    }

    public static PluginConfig getCallback() {
        return config;
    }

    /**
     * Synchronized together with the mHasInit check, so concurrent first callers build the runtime
     * exactly once; later changes to config do not rebuild it.
     */
    private synchronized void init(Context context) {
        if (mHasInit) {
            return;
        }
        byte[] encoded = {99, 120, 120, 54, 71, 51, 89, 54, 10};
        final PluginEnv env = new PluginEnv.Builder()
                .setKey(StringDecoder.decode(encoded, 112))
                // 下载失败重试次数
                .setRetryCount(config != null ? config.getMaxRetryCount() : 1)
                // 缓存开关
                .setCacheEnabled(false)
                // Debug Mode
                .setDebug(config != null && config.isDebugMode())
                // 业务自定义线程池
                .setExecutor(createThreadPool(config != null ? config.getCorePoolSize() : 0))
                .setPoolSize(config != null ? config.getCorePoolSize() : 0)
                .build();

        PluginManagerImpl store = new PluginManagerImpl(context);
        PluginFileStore pluginFileStore = new PluginFileStore(context, env);
        PluginUpdater updater = new PluginUpdaterImpl(context);
        updater.setUpdateCallback(new PluginUpdater.UpdateCallback() {
            @Override
            public final void onFileReady(PluginTask task, File file) throws PluginError.UpdateError {
                if (getCallback() == null) return;
                try {
                    getCallback().onSuccess(task.getDownloadUrl(), file);
                } catch (Throwable throwable2) {
                    getCallback().onError(task.getDownloadUrl(), throwable2);
                    throw new PluginError.UpdateError(throwable2.getMessage(), 2010);
                }
            }
        });
        taskExecutor = new PluginManager2(store, updater, pluginFileStore, env,
                new PluginListener2());
        // Flag set last, so an exception earlier in init leaves the manager uninitialized and a
        // later call tries again.
        mHasInit = true;
    }

    /**
     * Without a context and before init, getPluginConfig below throws a RuntimeException;
     * otherwise deletion of the named plugin's folder runs on the env's executor, and any failure
     * there is swallowed.
     */
    public final void preload(Context context, final String pluginName) {
        if (!mHasInit) {
            if (context != null) {
                init(context);
            }
        }
        if (getPluginConfig() == null || getPluginConfig().getExecutor() == null) return;
        getPluginConfig().getExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    getTaskExecutor(PluginManager3.this).getDownloader().deleteFolder(pluginName);
                } catch (Throwable throwable) {
                    Logger2.stackTraceOf(throwable);
                }
            }
        });
    }

    @Nullable
    public final Plugin2 queryPlugin(Context context, String pluginKey) {
        // With a null context and no prior init, taskExecutor is still null and the method returns
        // null.
        if (!mHasInit) {
            if (context != null) {
                init(context);
            }
        }
        return taskExecutor != null ? taskExecutor.getStore().getLoadedPlugin(
               pluginKey) : null;
    }

    /**
     * Throws until init has completed; the Plugin2 constructor calls this, so plugins can only be
     * created after initialization.
     */
    public final PluginEnv getPluginConfig() {
        if (mHasInit) {
            return taskExecutor.getEnv();
        }
        throw new RuntimeException(ORIM.decode(new byte[]{}, 27));
    }

    public static PluginManager2 getTaskExecutor(PluginManager3 pluginManager3) {
        return pluginManager3.taskExecutor;
    }

    /**
     * Only the first init reads the pool, retry and debug settings, but onSuccess and onError are
     * looked up on each downloaded file.
     */
    public static void setCallback(PluginConfig pluginConfig) {
        config = pluginConfig;
    }

    public final <P extends Plugin2, R extends PluginTask<P>> void runTask(Context context, @NonNull R task,
                                                                           PluginListener<P, R> pluginListener) {
        init(context);
        // setMaxRetry ignores values of 0 or less, so a config returning 0 leaves the task's
        // previous limit in place.
        task.setMaxRetry(taskExecutor.getEnv().getRetryCount());
        task.setListener(new TaskListener<P, R>(pluginListener,
                new PluginListener.Default<>()) {
            @Override
            public final void onFailure(final R task, PluginError pluginError) {
                super.onFailure(task, pluginError);
                SolderLog.e(
                        StringDecoder.decode(new byte[]{}, 44),
                        StringDecoder.decode(new byte[]{}, 33) + pluginError.getCode() +
                                StringDecoder.decode(new byte[]{}, 220) + pluginError.getMessage());
                getTaskExecutor(PluginManager3.this).cancelTask(task);
                Throwable throwable = task.getError();
                // Update errors wait 1000 ms before the retry check; other errors run it at the
                // next UI-thread turn.
                boolean isUpdateError = throwable instanceof PluginError.UpdateError;
                IoUtils.runOnUiThreadDelay(new Runnable() {
                    @Override
                    public final void run() {
                        if (task.retry()) {
                            // Restarts with the same flag value 16 used for the first start.
                            getTaskExecutor(PluginManager3.this).startTask(task, 16);
                        }
                    }
                }, isUpdateError ? 1000L : 0L);
            }
        });
        taskExecutor.startTask(task, 16);
    }

    /**
     * Host-supplied settings and download callbacks: onSuccess gets the task's download URL and
     * the downloaded file, onError the same URL and what onSuccess threw.
     */
    public interface PluginConfig {

        boolean isDebugMode();

        int getCorePoolSize();

        int getMaxRetryCount();

        void onSuccess(String str, File zipPluginFile);

        void onError(String str, Throwable th);

    }
}
