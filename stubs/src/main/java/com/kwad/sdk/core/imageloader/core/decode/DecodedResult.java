package com.kwad.sdk.core.imageloader.core.decode;

import android.graphics.Bitmap;

// Stand-in for the Kuaishou ad SDK's DecodedResult: a loaded image.
public class DecodedResult {
    public Bitmap mBitmap;

    public DecodedResult(Bitmap bitmap) {
        mBitmap = bitmap;
    }
}
