package com.kwad.sdk.export.proxy;

// Stand-in for the Kuaishou ad SDK's multipart body: fills the form builder it is handed.
public interface AdHttpBodyBuilder {
    void buildFormData(AdHttpFormDataBuilder builder);
}
