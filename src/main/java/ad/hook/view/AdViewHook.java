package ad.hook.view;

import android.view.View;

import oooO0OO.oo00Oooo.O0000.nativead.NativeAdInfo;

/** Ties a rendered ad view to its native ad, so the view can be told whose ad it shows. */
public final class AdViewHook {
    private AdViewHook() {
    }

    public static void attach(NativeAdInfo info, View view) {
        view.setTag(info);
    }

    public static NativeAdInfo infoOf(View view) {
        Object tag = view.getTag();
        return tag instanceof NativeAdInfo ? (NativeAdInfo) tag : null;
    }
}
