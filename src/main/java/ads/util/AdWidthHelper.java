/*
 * Keeps a process-wide ad page width in dp. loadWidth restores a stored value into sWidth.
 * applyWidthOnLayout measures a view after its first layout, caches the result in sWidth and
 * stores it. isTargetType tests an ad type's hex hash against two held keys.
 */
package ads.util;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import com.zc.dc.ORIM;

import app.ui.toast.DensityUtil;
import app.asset.loader.HashUtil;
import app.asset.loader.PreferenceUtil;
import ad.manager.OverlayAdManager;
import com.zc.dc.StringDecoder;

/**
 * 描述：广告页面width辅助
 */
public class AdWidthHelper {

    private static String sFirstKey = "";
    private static String sSecondKey = "";

    /**
     * Width in dp used until a non-zero value is loaded or measured.
     */
    public static int sWidth = 320;

    public static int loadWidth() {
        // A stored 0, which is also the default when nothing is stored, counts as absent, so
        // sWidth keeps its last value (320 at start).
        int anInt = PreferenceUtil.getInt(ORIM.decrypt(new byte[]{}, 158), StringDecoder.decode(new byte[]{}, 158), 0);
        if (anInt != 0) {
            sWidth = anInt;
        }
        return sWidth;
    }

    public static boolean isTargetType(String adType) {
        if (TextUtils.isEmpty(adType)) {
            return false;
        }
        // A type matches only when its hex hash equals one of the two keys; an empty or null type
        // is rejected before hashing.
        String s = HashUtil.hashStringHex(adType);
        return sFirstKey.equals(s) || sSecondKey.equals(s);
    }

    public static void applyWidthOnLayout(final View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed before any work so only the first layout pass is measured; later passes
                // leave sWidth as it was set.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The view's pixel width is turned into a dp value by DensityUtil, using the
                // manager's context.
                int w = DensityUtil.pxToDp(OverlayAdManager.getManager().getContext(), view.getWidth());
                sWidth = w;
                PreferenceUtil.putInt(ORIM.decrypt(new byte[]{}, 253),
                        StringDecoder.decode(new byte[]{}, 211), w);
            }
        });
    }
}
