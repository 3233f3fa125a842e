/*
 * Measures TCP connect latency to one IP. It opens several non-blocking connections on a dedicated
 * selector thread and times how long each takes to complete. probe creates a ConnectThread, starts
 * it and hands each ProbeTask to connectAsync. It then sleeps for the timeout plus a fifth of it,
 * shuts the thread down and joins it before reading results. connectAsync queues tasks under the
 * pendingTasks lock and wakes the selector so the thread's loop registers them, while a
 * main-looper Handler closes each channel once its task's timeout passes.
 */
package com.kwad.sdk.ip.direct;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.IoUtils;
import com.zc.dc.ORIM;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

import com.zc.dc.StringDecoder;

public final class IpDirectProber {

    /**
     * Bound to the main looper, so the delayed channel closes scheduled by connectAsync run on the
     * main thread whichever thread called it.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Destination port for each ProbeTask address, read when the task is constructed, so a change
     * affects only tasks built afterwards.
     */
    public static int port = 80;

    public static int probePort = 80;

    /**
     * connectAsync may be called from any thread and only queues work, while run owns the selector
     * and is where channels are registered and connect completion is observed.
     */
    public static final class ConnectThread extends Thread {
        public Selector selector;
        /**
         * Guarded by its own monitor; filled by connectAsync and drained by registerPending, so
         * registration happens on the selector thread.
         */
        public LinkedList pendingTasks = new LinkedList();
        /**
         * volatile so the flag set by shutdown on another thread is seen by the loop after the
         * selector wakes.
         */
        public volatile boolean stopRequested = false;

        public ConnectThread() throws IOException {
            this.selector = Selector.open();
            setName(ORIM.decode(new byte[]{}, 218));
        }

        /**
         * Starts a non-blocking connect and records startTimeMs; a connect that completes at once
         * gets endTimeMs equal to startTimeMs and so reports 0 ms latency. Any throwable closes
         * the channel and is stored in task.error.
         */
        public final void connectAsync(final ProbeTask task) {
            SocketChannel ch = null;
            try {
                ch = SocketChannel.open();
                ch.configureBlocking(false);
                boolean immediatelyConnected = ch.connect(task.address);
                task.channel = ch;
                task.startTimeMs = SystemClock.elapsedRealtime();
                if (immediatelyConnected) {
                    task.endTimeMs = task.startTimeMs;
                    IoUtils.closeQuietly(ch);
                    return;
                }
                // not connected immediately, add to pending connects, and wakeup thread to register the channel
                synchronized (pendingTasks) {
                    pendingTasks.add(task);
                }
                // Waking the selector makes a blocked select return, so run reaches
                // registerPending and registers the task just queued.
                final Selector s = this.selector;
                if (s != null) {
                    try {
                        s.wakeup();
                    } catch (Throwable e) {
                        // ignore
                    }
                }
            } catch(Throwable e) {
                // error, close socket
                IoUtils.closeQuietly(ch);
                task.error = e;
            } finally {
                // no matter what, always schedule a timeout for ch
                try {
                    // ch may still be null if open failed. For a channel still pending when the
                    // delay ends, this close ends the attempt and endTimeMs stays 0.
                    final SocketChannel channelToClose = ch;
                    getMainHandler().postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            IoUtils.closeQuietly(channelToClose);
                        }
                    }, task.timeoutMs);
                } catch(Throwable e) {
                    // ignore
                }
            }
        }

        /**
         * Registers each queued channel for OP_CONNECT with its task attached, so processSelected
         * can get the task back from the key. A failed registration closes the channel and keeps
         * the error in the task.
         */
        private void registerPending() throws IOException {
            synchronized (pendingTasks) {
                while (pendingTasks.size() > 0) {
                    final ProbeTask task = (ProbeTask) pendingTasks.removeFirst();
                    try {
                        task.channel.register(selector, SelectionKey.OP_CONNECT, task);
                    } catch (Throwable e) {
                        task.channel.close();
                        task.error = e;
                    }
                }
            }
        }

        /**
         * Keys are removed from the selected set before handling so the next select does not
         * report them again. finishConnect returning false leaves the key registered for another
         * round, and an exception closes the channel and records the error.
         */
        private void processSelected() {
            final Set readyKeys = selector.selectedKeys();
            final Iterator readyKeysIterator = readyKeys.iterator();
            while (readyKeysIterator.hasNext()) {
                final SelectionKey key = (SelectionKey) readyKeysIterator.next();
                readyKeysIterator.remove();
                final ProbeTask task = (ProbeTask) key.attachment();
                final SocketChannel ch = (SocketChannel) key.channel();
                try {
                    if (ch.finishConnect()) {
                        key.cancel();
                        task.endTimeMs = SystemClock.elapsedRealtime();
                        ch.close();
                    }
                } catch (Throwable ct) {
                    IoUtils.closeQuietly(ch);
                    task.error = ct;
                }
            }
        }

        @Override
        public final void run() {
            for (;;) {
                try {
                    // Blocks until a connect is ready or connectAsync or shutdown calls wakeup.
                    final int readyCount = this.selector.select();
                    if (readyCount > 0) {
                        processSelected();
                    }
                    // Runs after every wakeup, so tasks queued while select was blocked get
                    // registered on this pass.
                    registerPending();
                    // Checked only after pending tasks are registered. Every throwable is caught
                    // inside the loop, so one failing pass does not end the thread.
                    if (stopRequested) {
                        break;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            // Closing the selector cancels its remaining keys; channels still open are closed
            // later by the main-looper timeouts.
            final Selector s = this.selector;
            if (s != null) {
                try {
                    s.close();
                } catch (IOException e) {
                    // ignore the exception
                }
            }
        }

        /**
         * Sets the flag first, then wakes select so run sees it without waiting for a connect to
         * become ready.
         */
        public final void shutdown() {
            this.stopRequested = true;
            final Selector s = this.selector;
            if (s != null) {
                try {
                    s.wakeup();
                } catch (Throwable e) {
                    // ignore
                }
            }
        }
    }

    /**
     * Returns a result with only the ip set (latency -1, not successful) if the thread cannot be
     * created or started, or if sleeping or joining throws. Example: probeTimeoutMs 1000 gives
     * intervalMs 200, so each task times out after 1200 ms and the caller sleeps 1200 ms before
     * stopping the thread.
     */
    public static IpProbeResult probe(String ip, final long probeTimeoutMs) {
        final long intervalMs = probeTimeoutMs / 5;
        Logger2.d(StringDecoder.decode(new byte[]{}, 139),
                new StringBuilder(ORIM.decode(new byte[]{}, 102)).append(ip).toString());
        final IpProbeResult result = new IpProbeResult(ip);

        ConnectThread connectThread = null;
        try {
            connectThread = new ConnectThread();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (connectThread == null) return result;

        try {
            connectThread.start();
        } catch(Throwable e) {
            e.printStackTrace();
            return result;
        }
        final LinkedList tasks = new LinkedList();
        // A new IpProbeResult has probeCount 3, so three connects to the same address run side by
        // side.
        for (int i = 0; i < result.getProbeCount(); i++) {
            final ProbeTask task = new ProbeTask(ip);
            task.timeoutMs = probeTimeoutMs + intervalMs;
            tasks.add(task);
            try {
                connectThread.connectAsync(task);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        try {
            // Sleeps as long as each task's timeout, so every attempt gets its full window before
            // the thread is stopped.
            Thread.sleep(probeTimeoutMs + intervalMs);
        } catch (Throwable e) {
            e.printStackTrace();
            return result;
        }

        try {
            connectThread.shutdown();
            // join ensures the selector thread has stopped writing task fields before they are
            // read below.
            connectThread.join();
        } catch (Throwable e) {
            e.printStackTrace();
            return result;
        }

        // success is ANDed across tasks and stored after each one, so the result ends successful
        // only if every task connected. Failed tasks add 0 to the total but still count in the
        // division: 30 ms, 50 ms and one failure give 80 / 3 ≈ 26.7.
        boolean success = true;
        float totalLantencyMs = 0;
        for (Object object : tasks) {
            final ProbeTask task = (ProbeTask) object;
            task.report();
            success &= ProbeTask.wasSuccessful(task);
            result.setSuccess(success);
            totalLantencyMs += ProbeTask.getLatencyMs(task);
        }
        Logger2.d(StringDecoder.decode(new byte[]{}, 145),
                new StringBuilder(StringDecoder.decode(new byte[]{}, 167)).append(totalLantencyMs).append(ORIM.decode(new byte[]{}, 172)).append(tasks.size()).toString());
        result.setLatency(totalLantencyMs / tasks.size());
        return result;
    }

    /**
     * One connect attempt whose fields are written by connectAsync, the selector thread and
     * report. endTimeMs stays 0 unless the connect completed, which is how report tells success
     * from failure.
     */
    public static final class ProbeTask {
        public InetSocketAddress address;
        public SocketChannel channel;
        public Throwable error;
        public long startTimeMs;
        public long endTimeMs = 0;
        public long timeoutMs;
        private float latencyMs;
        private boolean success;
        public boolean reported = false;

        /**
         * Uses InetAddress.getByName, which may perform a DNS lookup for a hostname. A failure
         * leaves address null and keeps the error.
         */
        public ProbeTask(String ip) {
            try {
                this.address = new InetSocketAddress(InetAddress.getByName(ip), IpDirectProber.port);
            } catch (Throwable e) {
                this.error = e;
            }
        }


        public static boolean wasSuccessful(ProbeTask task) { return task.success; }
        public static float getLatencyMs(ProbeTask task) { return task.latencyMs; }

        /**
         * With endTimeMs set, latency is endTimeMs − startTimeMs (start 1000, end 1045 gives 45
         * ms) and success is true. Otherwise it logs the error text or a fixed string, sets
         * success false and leaves latencyMs at 0.
         */
        public final void report() {
            String result;
            if (endTimeMs != 0) {
                result = Long.toString(endTimeMs - startTimeMs) + ORIM.decode(new byte[]{}, 85);
                this.latencyMs = endTimeMs - startTimeMs;
                this.success = true;
            }else{
                if (error != null) {
                    result = error.toString();
                } else {
                    result = ORIM.decode(new byte[]{}, 93);
                }
                this.success = false;
            }
            Logger2.d(StringDecoder.decode(new byte[]{}, 127),
                    new StringBuilder().append(address).append(ORIM.decode(new byte[]{}, 48)).append(result).toString());
            reported = true;
        }
    }
}
