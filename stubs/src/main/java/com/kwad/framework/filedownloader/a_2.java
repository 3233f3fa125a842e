package com.kwad.framework.filedownloader;

import android.os.Handler;
import android.os.Looper;

import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.utils.IoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

// Stand-in for the Kuaishou file-downloader framework's download task a: f() sets its tag, aY() the target path, bd()
// whether an existing file is replaced, a() the listener; start() downloads the URL (HTTP GET) in the
// background and tells the listener on the main thread. vW() is its status: 0 pending, 1 running, -3
// completed, -1 failed.
public class a_2 {
    public static final int STATUS_COMPLETED = -3;
    public static final int STATUS_ERROR = -1;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private Object tag;
    private String path;
    private boolean forceReDownload;
    private m listener;
    private volatile int status;

    a_2(String url) {
        this.url = url;
    }

    public a_2 f(Object tag) {
        this.tag = tag;
        return this;
    }

    public a_2 aY(String path) {
        this.path = path;
        return this;
    }

    public a_2 bd(boolean forceReDownload) {
        this.forceReDownload = forceReDownload;
        return this;
    }

    public a_2 a(m listener) {
        this.listener = listener;
        return this;
    }

    public Object getTag() {
        return tag;
    }

    public int vW() {
        return status;
    }

    public void start() {
        status = 1;
        GlobalThreadPools.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    download();
                    status = STATUS_COMPLETED;
                    deliver(null);
                } catch (Throwable t) {
                    status = STATUS_ERROR;
                    deliver(t);
                }
            }
        });
    }

    private void download() throws Exception {
        File target = new File(path);
        if (target.isFile() && !forceReDownload) {
            return;
        }
        File parent = target.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        HttpURLConnection connection = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() != 200) {
                throw new IllegalStateException("http " + connection.getResponseCode());
            }
            in = connection.getInputStream();
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            IoUtils.closeQuietly(in);
            IoUtils.closeQuietly(out);
            IoUtils.disconnectQuietly(connection);
        }
    }

    private void deliver(final Throwable error) {
        final m target = listener;
        if (target == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    target.c(a_2.this);
                } else {
                    target.a(a_2.this, error);
                }
            }
        });
    }
}
