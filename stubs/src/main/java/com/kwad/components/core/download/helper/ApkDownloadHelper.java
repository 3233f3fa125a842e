package com.kwad.components.core.download.helper;

import com.kwad.sdk.core.download.deeplink.DownloadStatusAdapter;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.PackageUtils;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Stand-in for the Kuaishou ad SDK's ApkDownloadHelper: the download of an ad's app and its listeners. A
// listener hears the app's state when it is added: installed, or not downloaded yet.
public class ApkDownloadHelper {
    private final AdTemplate adTemplate;
    private final List<DownloadStatusAdapter> listeners = new CopyOnWriteArrayList<>();

    public ApkDownloadHelper(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
    }

    public void addListener(DownloadStatusAdapter listener) {
        listeners.add(listener);
        String packageName = AdInfoHelper.getAppPackageName(AdTemplateHelper.getAdInfo(adTemplate));
        if (PackageUtils.isAppInstalled(ServiceProvider.getContext(), packageName)) {
            listener.onInstalled();
        } else {
            listener.onIdle();
        }
    }

    public void removeListener(DownloadStatusAdapter listener) {
        listeners.remove(listener);
    }
}
