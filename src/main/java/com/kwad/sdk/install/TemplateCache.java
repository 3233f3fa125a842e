/*
 * Keeps a process-wide stack of ad templates whose app files were downloaded, so an install
 * reminder can pick one later. The stack is saved with Java serialization to one file in the cache
 * directory. init runs once on a background task: it loads the stack, drops entries whose file is
 * missing or older than seven days, rewrites the file and notifies the listener. addAsync and
 * removeAsync change the stack on TaskExecutor and rewrite the whole file each time.
 * getValidTemplate scans a copy from the top for an entry whose file is still recent and whose app
 * is not installed.
 */
package com.kwad.sdk.install;

import android.content.Context;

import com.kwad.components.core.exception.ExceptionReporter;
import com.kwad.sdk.core.config.ConfigManager2;
import com.kwad.sdk.core.download.DownloadPathHelper;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.install.reminder.counter.ReminderCounter;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.PackageUtils;
import com.kwad.sdk.utils.StorageUtils;
import com.kwad.sdk.utils.TaskExecutor;
import com.kwad.sdk.utils.TaskRunnable;
import com.zc.dc.ORIM;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Stack;

import com.zc.dc.StringDecoder;

public class TemplateCache {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private static volatile TemplateCache sInstance;
    private File cacheFile;
    /**
     * Set before the background load runs, so init does its work at most once, even if loading
     * fails.
     */
    private boolean mHasInit;
    /**
     * The top of the stack is the most recently added template. init replaces the whole object
     * with the deserialized one.
     */
    private Stack<AdTemplate> templates = new Stack<>();

    public static TemplateCache getInstance() {
        if (sInstance == null) {
            synchronized (TemplateCache.class) {
                if (sInstance == null) {
                    sInstance = new TemplateCache();
                }
            }
        }
        return sInstance;
    }

    private TemplateCache() {
    }

    /**
     * Each call rewrites the entire stack, truncating the file. There is no duplicate check, so
     * adding the same template twice stores it twice.
     */
    private synchronized void addAndPersist(AdTemplate adTemplate) {
        this.templates.add(adTemplate);
        ObjectOutputStream objectOutputStream = null;
        try {
            objectOutputStream = new ObjectOutputStream(new FileOutputStream(obtainCacheFile()));
            objectOutputStream.writeObject(this.templates);
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        } finally {
            IoUtils.closeQuietly(objectOutputStream);
        }
    }

    public synchronized void init(final CacheListener cacheListener) {
        // Repeat calls return without touching cacheListener.
        if (this.mHasInit) {
            return;
        }
        this.mHasInit = true;
        TaskExecutor.execute(new TaskRunnable() {
            @Override
            public final void doTask() {
                try {
                    // When the switch is off or the counter is positive, the task returns early
                    // and the listener gets neither callback.
                    if (ConfigManager2.getInstallReminderSwitch() == 0) {
                        return;
                    }
                    if (ReminderCounter.getCount() > 0) {
                        return;
                    }
                    HashMap hashMap = new HashMap();
                    File obtainCacheFile = TemplateCache.this.obtainCacheFile();
                    ObjectInputStream objectInputStream = null;
                    try {
                        // A missing file is only logged. obtainCacheFile has already created an
                        // empty file, and reading an empty file throws, so control moves to the
                        // catch block.
                        if (!obtainCacheFile.exists()) {
                            Logger2.logDebug(ORIM.decrypt(new byte[]{}, 129), ORIM.decrypt(new byte[]{}, 64));
                        }
                        // Clearing first means a read failure leaves the stack empty rather than
                        // holding stale entries.
                        TemplateCache.this.templates.clear();
                        objectInputStream = new ObjectInputStream(new FileInputStream(obtainCacheFile));
                        TemplateCache.this.templates = (Stack) objectInputStream.readObject();
                        if (!TemplateCache.this.templates.isEmpty()) {
                            // Keep only templates whose downloaded file still exists and is younger than seven days
                            Stack stack = new Stack();
                            // Popping into a temporary stack reverses the order, and the second
                            // loop reverses it back. For example, a stored stack A,B,C (C on top)
                            // becomes A,B,C with A on top, then returns to C on top with the stale
                            // entries removed.
                            while (!TemplateCache.this.templates.isEmpty()) {
                                AdTemplate adTemplate = (AdTemplate) TemplateCache.this.templates.pop();
                                if (adTemplate != null) {
                                    String templateId = String.valueOf(AdTemplateHelper.getTemplateId(adTemplate));
                                    File cachedFile = TemplateCache.getCachedFile(adTemplate);
                                    // 604800000 ms is 7 × 24 × 60 × 60 × 1000, or seven days. A
                                    // file modified at time t is kept only while the current time
                                    // is below t + 604800000.
                                    if (cachedFile == null || !cachedFile.exists() || cachedFile.lastModified() + 604800000 <= System.currentTimeMillis()) {
                                        hashMap.put(templateId, true);
                                    } else {
                                        stack.push(adTemplate);
                                    }
                                }
                            }
                            while (!stack.isEmpty()) {
                                TemplateCache.this.templates.push((AdTemplate) stack.pop());
                            }
                        }
                    } catch (Exception e) {
                        Logger2.logDebug(ORIM.decrypt(new byte[]{}, 197), StringDecoder.decode(new byte[]{}, 205) + e);
                        // With a listener, a read failure reports onFailed and skips the rewrite.
                        // Without one, execution continues and rewrites whatever the stack holds
                        // at that point.
                        if (cacheListener != null) {
                            cacheListener.onFailed();
                            IoUtils.closeQuietly(objectInputStream);
                            return;
                        }
                    } finally {
                        IoUtils.closeQuietly(objectInputStream);
                    }
                    ObjectOutputStream objectOutputStream = null;
                    try {
                        // Writing the filtered stack back keeps the dropped entries out of later
                        // loads.
                        objectOutputStream = new ObjectOutputStream(new FileOutputStream(obtainCacheFile));
                        objectOutputStream.writeObject(TemplateCache.this.templates);
                    } catch (Exception e) {
                        Logger2.printStackTrace(e);
                        if (cacheListener != null) {
                            cacheListener.onFailed();
                            IoUtils.closeQuietly(objectOutputStream);
                            return;
                        }
                    } finally {
                        IoUtils.closeQuietly(objectOutputStream);
                    }
                    if (cacheListener != null) {
                        cacheListener.onComplete();
                    }
                } catch (Throwable th) {
                    // Any other Throwable is reported, and the listener is not called.
                    ExceptionReporter.reportSdkCaughtException(th);
                }
            }
        });
    }

    /**
     * Resolves the file lazily and caches it in cacheFile. It creates the directory (a single
     * level) and an empty file if they are missing. A failed createNewFile is only printed, and
     * the File is still returned.
     */
    private synchronized File obtainCacheFile() {
        if (cacheFile != null) {
            return this.cacheFile;
        }
        String dirPath = StorageUtils.getCacheDirPath(ServiceProvider.getContext());
        File file = new File(dirPath);
        if (!file.exists()) {
            file.mkdir();
        }
        // The file has a fixed name inside the cache directory, so every call reads and writes the
        // same file.
        File file2 = new File(dirPath + File.separator + StringDecoder.decode(new byte[]{}, 33));
        this.cacheFile = file2;
        if (!file2.exists()) {
            try {
                this.cacheFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return this.cacheFile;
    }

    /**
     * Works on a clone, so popping does not change the live stack. Returns null when no entry
     * qualifies.
     */
    public final synchronized AdTemplate getValidTemplate() {
        AdTemplate validTemplate = null;
        Stack<AdTemplate> stack = (Stack) this.templates.clone();
        while (!stack.isEmpty()) {
            AdTemplate adTemplate = stack.pop();
            if (adTemplate == null) {
                continue;
            }
            // The package name is read without null checks on the ad info.
            String str = AdTemplateHelper.getAdInfo(adTemplate).adBaseInfo.appPackageName;
            Context context = ServiceProvider.getContext();
            File cachedFile = getCachedFile(adTemplate);
            // The downloaded file must be younger than seven days and the app not installed yet
            if (cachedFile != null && cachedFile.exists() && cachedFile.lastModified() + 604800000 > System.currentTimeMillis()
                    && !PackageUtils.isAppInstalled(context, str)) {
                validTemplate = adTemplate;
                break;
            }
        }
        return validTemplate;
    }

    public final void addAsync(final AdTemplate adTemplate) {
        // Null is ignored. Persisting happens later on the executor, so a getValidTemplate call
        // made right afterwards may not see the new template yet.
        if (adTemplate == null) {
            return;
        }
        TaskExecutor.execute(new TaskRunnable() {
            @Override
            public final void doTask() {
                TemplateCache.this.addAndPersist(adTemplate);
            }
        });
    }

    public final void removeAsync(final AdTemplate adTemplate) {
        if (adTemplate == null) {
            return;
        }
        TaskExecutor.execute(new TaskRunnable() {
            @Override
            public final void doTask() {
                TemplateCache.this.removeAndPersist(adTemplate);
            }
        });
    }

    /**
     * Matches entries by template id, so every entry with that id is removed. The file is
     * rewritten only if something matched.
     */
    private synchronized void removeAndPersist(AdTemplate adTemplate) {
        boolean removed = false;
        Iterator<AdTemplate> it = this.templates.iterator();
        while (it.hasNext()) {
            if (AdTemplateHelper.getTemplateId(it.next()) == AdTemplateHelper.getTemplateId(adTemplate)) {
                it.remove();
                removed = true;
            }
        }
        if (!removed) {
            return;
        }
        ObjectOutputStream objectOutputStream = null;
        try {
            objectOutputStream = new ObjectOutputStream(new FileOutputStream(this.cacheFile));
            objectOutputStream.writeObject(this.templates);
        } catch (Exception e) {
            Logger2.logDebug(StringDecoder.decode(new byte[]{}, 68), ORIM.decrypt(new byte[]{}, 237) + e);
        } finally {
            IoUtils.closeQuietly(objectOutputStream);
        }
    }

    private static File getCachedFile(AdTemplate adTemplate) {
        // Returns null when FileUtils rejects the file, and both callers treat that as a stale
        // entry.
        File file = new File(DownloadPathHelper.getDownloadFilePath(AdTemplateHelper.getAdInfo(adTemplate)));
        if (FileUtils.isValidFile(file)) {
            return file;
        }
        return null;
    }

    /**
     * Told whether loading and rewriting the cached templates failed or completed.
     */
    public interface CacheListener {
        /**
         * Called when reading or rewriting the cache fails, and only when a listener was given.
         */
        void onFailed();

        /**
         * Called after the filtered stack has been written back successfully.
         */
        void onComplete();
    }
}
