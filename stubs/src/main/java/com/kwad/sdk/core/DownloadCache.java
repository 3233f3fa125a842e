package com.kwad.sdk.core;

import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// Stand-in for the Kuaishou ad SDK's DownloadCache: the params of running and finished downloads (by file
// path or package name) and the ad of each download id.
public final class DownloadCache {
    private static final DownloadCache INSTANCE = new DownloadCache();
    private final Map<String, DownloadParams> params = new ConcurrentHashMap<>();
    private final Map<String, AdTemplate> templates = new ConcurrentHashMap<>();

    public static DownloadCache getInstance() {
        return INSTANCE;
    }

    public void putParams(String key, DownloadParams value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
    }

    public DownloadParams getParams(String key) {
        return key == null ? null : params.get(key);
    }

    public void removeParams(String key) {
        if (key != null) {
            params.remove(key);
        }
    }

    public void putAdTemplate(String downloadId, AdTemplate adTemplate) {
        if (downloadId != null && adTemplate != null) {
            templates.put(downloadId, adTemplate);
        }
    }

    public AdTemplate getAdTemplate(String downloadId) {
        return downloadId == null ? null : templates.get(downloadId);
    }
}
