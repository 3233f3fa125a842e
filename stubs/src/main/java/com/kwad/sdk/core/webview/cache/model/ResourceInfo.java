package com.kwad.sdk.core.webview.cache.model;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's cached web resource: its type, status and headers, the request it
// answers, and where its file is.
public class ResourceInfo extends ResponseModel {
    public int status = 200;
    public String mimeType;
    public String contentEncoding;
    public String requestUrl;
    public String host;
    public String filePath;
    public Headers headers = new Headers();
    public WebResponseExtra extra;

    public static class Headers extends ResponseModel {
        public String allowOrigin = "*";
        public String allowHeaders = "*";
        public String expires = "";
    }
}
