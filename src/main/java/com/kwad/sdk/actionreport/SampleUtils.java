/*
 * Shared helpers for the sampling code: a single-thread executor that runs each Task in submission
 * order on a non-daemon worker, null-tolerant list and resource helpers, a rounded reciprocal, and
 * a tagged debug logger. onError and onLog are the hooks the rest of the package calls at failures
 * and status points, and their bodies are empty here.
 */
package com.kwad.sdk.actionreport;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import app.base.common.core.support.log.Logger2;

import com.zc.dc.ORIM;

import java.io.Closeable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import com.zc.dc.StringDecoder;

public final class SampleUtils {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One core thread, one maximum thread and an unbounded queue mean tasks are never rejected for
     * capacity and run one at a time in FIFO order. As a result, SampleManager's matching tasks
     * never run at the same time.
     */
    private static final ExecutorService executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), new ThreadFactory() {
        @Override
        public final Thread newThread(Runnable runnable) {
            ThreadGroup threadGroup = Thread.currentThread().getThreadGroup();
            StringBuilder name = new StringBuilder(StringDecoder.decode(new byte[]{}, 129));
            // threadCounter is declared below the executor. This works because newThread only runs
            // on the first execute, after static initialization has finished.
            name.append(SampleUtils.getThreadCounter().getAndIncrement());
            Thread thread = new Thread(threadGroup, runnable, name.toString(), 0L);
            if (thread.isDaemon()) {
                // A new Thread inherits daemon status from the thread that creates it, so this
                // forces the worker to be non-daemon.
                thread.setDaemon(false);
            }
            return thread;
        }
    });
    private static final AtomicInteger threadCounter = new AtomicInteger(1);

    public static boolean isEmpty(@Nullable List<?> list) {
        // Treating null as empty lets every filter treat a missing list as match-all.
        return list == null || list.isEmpty();
    }

    public static AtomicInteger getThreadCounter() {
        return threadCounter;
    }

    private static String appendSuffix(String message) {
        StringBuilder sb = new StringBuilder();
        sb.append(message);
        sb.append(ORIM.decrypt(new byte[]{ (byte) 48 }, 226));
        sb.append(emptyString());
        return sb.toString();
    }

    /**
     * Swallows any Throwable from close, errors included.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable unused) {
            }
        }
    }

    private static String emptyString() {
        return "";
    }

    public static void execute(Task task) {
        executor.execute(task);
    }

    private static String prefixTag(String tag) {
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 222));
        sb.append(tag);
        return sb.toString();
    }

    // 1 / value, rounded half-up to a whole number
    public static double reciprocalRounded(double value) {
        // Both operands go through Double.toString, so BigDecimal works on the decimal text: 1/0.1
        // gives exactly 10, and 1/0.4 = 2.5 rounds half-up to 3. A value of 0 makes divide throw
        // ArithmeticException.
        return new BigDecimal(Double.toString(1.0d)).divide(new BigDecimal(Double.toString(value)), 0, RoundingMode.HALF_UP).doubleValue();
    }

    public static void disconnectQuietly(URLConnection connection) {
        try {
            // Only an HttpURLConnection has disconnect, so other connection types are left
            // untouched.
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).disconnect();
            }
        } catch (Throwable unused) {
        }
    }

    public static void logTagged(String tag, String message) {
        // The tag gets a fixed prefix and the message a fixed suffix before both go to
        // Logger2.logDebug.
        Logger2.logDebug(prefixTag(tag), appendSuffix(message));
    }

    public static void onError() {
    }

    public static void onLog() {
    }
}
