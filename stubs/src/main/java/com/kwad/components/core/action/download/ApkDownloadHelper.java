package com.kwad.components.core.action.download;

import com.kwad.sdk.core.response.model.AdTemplate;

// Stand-in for the Kuaishou ad SDK's ApkDownloadHelper under its second package: the download helper of
// core.download.helper.
public class ApkDownloadHelper extends com.kwad.components.core.download.helper.ApkDownloadHelper {
    public ApkDownloadHelper(AdTemplate adTemplate) {
        super(adTemplate);
    }
}
