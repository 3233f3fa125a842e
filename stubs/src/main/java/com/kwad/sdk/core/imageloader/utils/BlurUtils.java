package com.kwad.sdk.core.imageloader.utils;

import android.graphics.Bitmap;

// Stand-in for the Kuaishou ad SDK's BlurUtils: blurs a bitmap by averaging each pixel with its
// neighbours within the radius, a row pass then a column pass (the bitmap is reused when allowed).
public final class BlurUtils {
    public static Bitmap stackBlur(Bitmap source, int radius, boolean canReuse) {
        if (source == null) {
            return null;
        }
        Bitmap bitmap = canReuse && source.isMutable() ? source : source.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] out = new int[pixels.length];
        pass(pixels, out, w, h, radius, true);
        pass(out, pixels, w, h, radius, false);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static void pass(int[] in, int[] out, int w, int h, int radius, boolean rows) {
        int lines = rows ? h : w;
        int length = rows ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                long a = 0, r = 0, g = 0, b = 0;
                int count = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int p = in[rows ? line * w + k : k * w + line];
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    count++;
                }
                out[rows ? line * w + i : i * w + line] = (int) (a / count) << 24 | (int) (r / count) << 16
                        | (int) (g / count) << 8 | (int) (b / count);
            }
        }
    }
}
