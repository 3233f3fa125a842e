package com.kwad.sdk.export.proxy;

// Stand-in for the Kuaishou ad SDK's multipart form builder.
public interface AdHttpFormDataBuilder {
    void addFormDataPart(String name, String value);

    void addFormDataPart(String name, String fileName, String contentType, byte[] content);
}
