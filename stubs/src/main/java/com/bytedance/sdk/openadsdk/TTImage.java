// Stand-in for the Pangle (CSJ) ad SDK's ad image, not rebuilt: a plain ad's images have no address.
package com.bytedance.sdk.openadsdk;

public class TTImage {
    private final String imageUrl;

    public TTImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() { return imageUrl; }
}
