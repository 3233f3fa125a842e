package com.kwad.sdk.core.diskcache.helper;

import com.kwad.sdk.core.network.http.ProxyDownloader;
import com.kwad.sdk.service.ServiceProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

// Stand-in for the Kuaishou ad SDK's disk cache of ad files: a URL's file is kept in the app's cache folder
// under the MD5 of the URL, downloaded through ProxyDownloader.
public final class DiskCacheHelper {
    private static final DiskCacheHelper INSTANCE = new DiskCacheHelper();

    public static DiskCacheHelper getInstance() {
        return INSTANCE;
    }

    public File getCacheFile(String url) {
        if (ServiceProvider.getContext() == null || url == null) {
            return null;
        }
        File dir = new File(ServiceProvider.getContext().getCacheDir(), "ksad_disk_cache");
        return new File(dir, md5(url));
    }

    public boolean download(String url, ProxyDownloader.DownloadResult result) {
        File file = getCacheFile(url);
        if (file == null) {
            result.msg = "no cache folder";
            return false;
        }
        file.getParentFile().mkdirs();
        File temp = new File(file.getPath() + ".tmp");
        boolean ok;
        try (FileOutputStream out = new FileOutputStream(temp)) {
            ok = ProxyDownloader.download(url, out, result, -1L, false, null);
        } catch (Exception e) {
            result.msg = e.getMessage();
            ok = false;
        }
        if (!ok || !temp.renameTo(file)) {
            temp.delete();
            return false;
        }
        return true;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return String.valueOf(text.hashCode());
        }
    }
}
