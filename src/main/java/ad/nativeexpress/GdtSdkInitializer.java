/*
 * Starts the GDT ad SDK once per process with the given app id, using the application held by
 * OverlayAdManager. That application has to be stored before this runs. Start success and failure
 * are only logged, through AppLog2.
 */
package ad.nativeexpress;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.zc.dc.ORIM;

import ad.manager.OverlayAdManager;
import app.asset.loader.AppLog2;
import com.zc.dc.StringDecoder;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class GdtSdkInitializer {

    /**
     * Set only at the end of a full initialization, so a call with a null app id leaves it false
     * and a later call can still initialize.
     */
    private static boolean initialized = false;

    public static void initSdk(String appId) {
        AppLog2.debugTagged(StringDecoder.decode(new byte[]{}, 87), StringDecoder.decode(new byte[]{}, 139) + appId);
        AppLog2.debugTagged(StringDecoder.decode(new byte[]{}, 102), ORIM.decrypt(new byte[]{}, 188) + initialized);

        // A null appId skips the whole block, including the global settings below.
        if (!initialized && appId != null) {
            GDTAdSdk.initWithoutStart(OverlayAdManager.getManager().getApplication(), appId);

            // The start result is only logged; initialized becomes true as soon as start has been
            // requested, whether or not it later succeeds.
            GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                @Override
                public void onStartSuccess() {
                    AppLog2.debugTagged(StringDecoder.decode(new byte[]{}, 112), ORIM.decrypt(new byte[]{}, 179));
                }

                @Override
                public void onStartFailed(Exception e) {
                    AppLog2.debugWithThrowable(StringDecoder.decode(new byte[]{}, 172), StringDecoder.decode(new byte[]{}, 21), e);
                }
            });

            // These process-wide settings are applied only inside the one-time block, after start
            // has been requested.
            MultiProcessFlag.setMultiProcess(true);
            SSLSocketFactory.getSocketFactory().setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
            initialized = true;
        }
    }
}
