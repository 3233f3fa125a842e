/*
 * Once the container an ad was registered into has been laid out, measures it. Its pixel width
 * goes through DensityUtil.pxToDp and is stored on the shared EventRecorder, then saved to
 * preferences so the next EventRecorder.loadAd can size its ad from it. The ad view's height and
 * the container's size are also logged.
 */
package ad.nativeexpress;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.zc.dc.ORIM;

import ad.manager.OverlayAdManager;
import app.ui.toast.DensityUtil;
import app.asset.loader.AppLog2;
import app.asset.loader.PreferenceUtil;
import com.zc.dc.StringDecoder;

public class ExposureLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ViewRegistrar registrar;
    public final ViewGroup group;

    public ExposureLayoutListener(ViewRegistrar viewRegistrar, ViewGroup viewGroup) {
        registrar = viewRegistrar;
        group = viewGroup;
    }

    @Override
    public void onGlobalLayout() {
        // Unregisters first, so the measurement runs once per registration rather than on every
        // later layout pass.
        group.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Remember the container width (in dp) for sizing later loads
        EventRecorder.setLastWidth(registrar.listener.recorder, DensityUtil.pxToDp(OverlayAdManager.getManager().getCurrentActivity(), group.getWidth()));
        // Reads back the value just stored, so the persisted number is exactly the converted
        // width.
        int widthInt = EventRecorder.getLastWidth(registrar.listener.recorder);
        PreferenceUtil.putInt4(ORIM.decrypt(new byte[]{}, 7), ORIM.decrypt(new byte[]{}, 96), widthInt);
        AppLog2.debugText(StringDecoder.decode(new byte[]{}, 12), registrar.adView.getHeight() + StringDecoder.decode(new byte[]{}, 25) + group.getWidth() + ORIM.decrypt(new byte[]{}, 12) + group.getHeight());
        AppLog2.debugText(ORIM.decrypt(new byte[]{}, 255), StringDecoder.decode(new byte[]{}, 139) + DensityUtil.pxToDp(OverlayAdManager.getManager().getCurrentActivity(), group.getWidth()) + StringDecoder.decode(new byte[]{}, 145) + DensityUtil.pxToDp(OverlayAdManager.getManager().getCurrentActivity(), group.getHeight()));

    }
}
