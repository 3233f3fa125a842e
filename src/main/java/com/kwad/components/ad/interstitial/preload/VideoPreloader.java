/*
 * Preloads an ad's video before display, choosing the method from the configured preload size. It
 * records on the template how much was fetched, which method was used and whether it succeeded.
 * Start and failure events go to the report managers. The returned boolean matches the download
 * status stored on the template.
 */
package com.kwad.components.ad.interstitial.preload;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.components.ad.interstitial.report.InterstitialReportManager;
import com.kwad.components.ad.interstitial.report.realtime.InterstitialRealTimeReporter;
import com.kwad.sdk.core.config.ConfigManager2;
import com.kwad.sdk.core.diskcache.helper.DiskCacheHelper;
import com.kwad.sdk.core.network.http.ProxyDownloader;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.videocache.VideoCacheProxy;
import com.kwad.sdk.core.videocache.proxy.VideoProxyFactory;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.FileUtils;
import com.zc.dc.ORIM;

import java.io.File;

public final class VideoPreloader {
    public static boolean preloadVideo(@NonNull AdTemplate adTemplate) {
        String materialUrl = AdInfoHelper.getMaterialUrl(AdTemplateHelper.getAdInfo(adTemplate));
        // With no material URL, only a failure is reported and false is returned; the start event
        // and the download fields on the template are never set.
        if (TextUtils.isEmpty(materialUrl)) {
            InterstitialReportManager.getInstance().reportPreloadFailed(adTemplate, ORIM.decrypt(new byte[]{}, 150));
            return false;
        }
        InterstitialReportManager.getInstance().reportPreloadStart(adTemplate);
        // < 0: whole file into the disk cache, > 0: that many KB through the video proxy, 0: no preload
        int preloadSize = ConfigManager2.getPreloadVideoSize();
        String errorMsg = "";
        boolean success = true;
        if (preloadSize < 0) {
            // The file is looked up before any download, so its length on the next steps is read
            // after the download attempt. File.length gives 0 when nothing exists at that path.
            File cachedFile = DiskCacheHelper.getInstance().getCacheFile(materialUrl);
            // An existing cache file counts as success without downloading, leaving errorMsg
            // empty.
            if (FileUtils.exists(cachedFile)) {
                success = true;
            } else {
                ProxyDownloader.DownloadResult downloadResult = new ProxyDownloader.DownloadResult();
                success = DiskCacheHelper.getInstance().download(materialUrl, downloadResult);
                errorMsg = downloadResult.msg;
            }
            adTemplate.setDownloadSize(cachedFile != null ? cachedFile.length() : 0L);
            adTemplate.setDownloadType(2);
        } else if (preloadSize > 0) {
            ProxyDownloader.DownloadResult downloadResult2 = new ProxyDownloader.DownloadResult();
            // Proxy mode 1 and mode 2 both create a proxy with second argument 1, differing in the
            // third argument (0 or 1). Any other mode uses the default proxy.
            VideoCacheProxy videoProxy = ConfigManager2.getVideoCacheProxyMode() == 1 ? VideoProxyFactory.create(ServiceProvider.getContext(), 1, 0) : ConfigManager2.getVideoCacheProxyMode() == 2 ? VideoProxyFactory.create(ServiceProvider.getContext(), 1, 1) : VideoProxyFactory.createDefault(ServiceProvider.getContext());
            // An already cached URL skips the preload; success stays true and the message comes
            // from the unused result object.
            if (!videoProxy.isCached(materialUrl)) {
                success = videoProxy.preload(materialUrl, preloadSize * 1024, downloadResult2, null);
            }
            String resultMsg = downloadResult2.msg;
            // The recorded size is the configured amount, not the bytes fetched. For example, 512
            // gives 524288.
            adTemplate.setDownloadSize(preloadSize * 1024L);
            adTemplate.setDownloadType(3);
            errorMsg = resultMsg;
        } else {
            // A size of 0 downloads nothing yet still ends with status 1 and a true result.
            adTemplate.setDownloadSize(0L);
            adTemplate.setDownloadType(1);
        }
        if (success) {
            adTemplate.setDownloadStatus(1);
        } else {
            // Status 2 marks failure; the same message goes to both the regular and the real-time
            // reporter.
            adTemplate.setDownloadStatus(2);
            InterstitialReportManager.getInstance().reportPreloadFailed(adTemplate, errorMsg);
            InterstitialRealTimeReporter.getInstance().reportMaterialError(errorMsg, adTemplate);
        }
        return success;
    }
}
