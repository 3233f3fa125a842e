package com.kwad.sdk.core.response.model;

// Stand-in for the Kuaishou ad SDK's CoverMaterial: an ad's cover image and how to show it.
public class CoverMaterial extends ResponseModel {
    public String url;
    public int width;
    public int height;
    public boolean blur;
    public boolean needCrop;

    public CoverMaterial(String url, int width, int height, boolean blur, boolean needCrop) {
        this.url = url;
        this.width = width;
        this.height = height;
        this.blur = blur;
        this.needCrop = needCrop;
    }

    public String getUrl() {
        return url;
    }
}
