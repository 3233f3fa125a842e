/*
 * Deletes stale files from a fixed subdirectory of the app's data directory while keeping the
 * newest matching one. scheduleClean records the current time and, after a 10-second delay on
 * TaskExecutor, calls cleanFrom, which forwards to cleanOldFiles; any Throwable from the cleanup
 * is logged and swallowed. A single shared instance lives in the nested holder class and is
 * returned by getInstance.
 */
package com.kwad.components.core.cache2;

import android.content.Context;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.TaskExecutor;
import com.zc.dc.ORIM;

import java.io.File;
import java.io.FileFilter;
import java.util.concurrent.TimeUnit;

import com.zc.dc.StringDecoder;

public final class CacheCleaner {

    public static final class SingletonHolder {
        private static final CacheCleaner INSTANCE = new CacheCleaner((byte) 0);

        public static CacheCleaner getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Lets the holder class build the instance through the private constructor; the byte value is
     * ignored.
     */
    public CacheCleaner(byte unused) {
        this();
    }

    private CacheCleaner() {
    }

    // Deletes matching files that are older than the newest one, never past the given time.
    private void cleanOldFiles(Context context, long now) {
        File[] filesToDelete = getCacheDir(context).listFiles(new FileFilter() {
            public final boolean accept(File file) {
                String fileName = file.getName();
                return fileName.startsWith(ORIM.decrypt(new byte[]{}, 181))
                        && fileName.endsWith(StringDecoder.decode(new byte[]{}, 152));
            }
        });

        // listFiles returns null when the directory is missing or unreadable, so that case does
        // nothing.
        if (filesToDelete != null
                && filesToDelete.length > 0) {
            long cachedFileLastModifiedMax = 0;
            for (File cacheFile : filesToDelete) {
                cachedFileLastModifiedMax = Math.max(cachedFileLastModifiedMax, cacheFile.lastModified());
            }
            // Files modified at 100, 200 and 300 with now = 250 give threshold 250, deleting 100
            // and 200; with now = 1000 the threshold is 300, so the newest file and any tied with
            // it survive.
            long cleanThreshold = Math.min(now, cachedFileLastModifiedMax);
            for (File cacheFile2 : filesToDelete) {
                // A file may disappear between listing and this check.
                if (cacheFile2.exists()
                        && cacheFile2.lastModified() < cleanThreshold) {
                    cacheFile2.delete();
                }
            }
        }
    }

    private static File getCacheDir(Context context) {
        return new File(context.getApplicationInfo().dataDir, StringDecoder.decode(new byte[]{}, 216));
    }

    public static void cleanFrom(CacheCleaner cacheCleaner, Context context, long now) {
        cacheCleaner.cleanOldFiles(context, now);
    }

    public static CacheCleaner getInstance() {
        return SingletonHolder.getInstance();
    }

    public final void scheduleClean(Context context) {
        // Captured at scheduling time, so files written during the delay are newer than the
        // threshold and kept.
        final long now = System.currentTimeMillis();
        TaskExecutor.schedule(new Runnable() {
            public final void run() {
                try {
                    cleanFrom(CacheCleaner.this, context, now);
                } catch (Throwable e) {
                    Logger2.printStackTraceOnly(e);
                }
            }
        }, 10, TimeUnit.SECONDS);
    }
}
