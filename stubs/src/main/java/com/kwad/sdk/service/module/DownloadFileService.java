package com.kwad.sdk.service.module;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.HashUtils;
import com.kwad.sdk.utils.IoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

// Stand-in for the Kuaishou ad SDK's small-file download service (icons and the like): a URL's file is
// kept in the cache folder under the MD5 of the URL.
public class DownloadFileService {
    public File getFile(String url) {
        Context context = ServiceProvider.getContext();
        if (context == null || TextUtils.isEmpty(url)) {
            return null;
        }
        return new File(new File(context.getCacheDir(), "ksad_files"), HashUtils.hash(url));
    }

    /** Fetches the URL into its file, in the background when async; true when the file is there afterwards. */
    public boolean downloadFile(boolean async, final String url, String referer, String tag) {
        final File target = getFile(url);
        if (target == null) {
            return false;
        }
        if (async) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    fetch(url, target);
                }
            }, "ksad-file").start();
            return false;
        }
        return fetch(url, target);
    }

    private static boolean fetch(String url, File target) {
        HttpURLConnection connection = null;
        InputStream in = null;
        OutputStream out = null;
        File temp = new File(target.getPath() + ".tmp");
        try {
            target.getParentFile().mkdirs();
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() != 200) {
                return false;
            }
            in = connection.getInputStream();
            out = new FileOutputStream(temp);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            out.close();
            out = null;
            return temp.renameTo(target);
        } catch (Exception e) {
            return false;
        } finally {
            IoUtils.closeQuietly(in);
            IoUtils.closeQuietly(out);
            IoUtils.disconnectQuietly(connection);
            temp.delete();
        }
    }
}
