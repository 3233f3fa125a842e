package com.kwad.components.core.internal.api;

import com.kwad.sdk.core.response.model.AdTemplate;

// Stand-in for the Kuaishou ad SDK's AdTemplateHolder: an ad object of the app's that holds its template.
public interface AdTemplateHolder {
    AdTemplate getAdTemplate();
}
