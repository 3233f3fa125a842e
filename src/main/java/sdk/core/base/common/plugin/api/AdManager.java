/*
 * Contract for an ad manager whose operations are keyed by an int provider, an ad unit string and
 * a placement string: ads are loaded with an AdLoadListener, permissions are requested through a
 * PermissionListener, and bindView attaches a View to the same triple.
 */
package sdk.core.base.common.plugin.api;

import android.view.View;

import sdk.core.base.common.plugin.model.AdLoadListener;
import sdk.core.base.common.plugin.model.PermissionListener;

public interface AdManager {

    void release();

    boolean isEnabled();

    boolean isSupported(String placement);

    void requestPermission(int provider, String adunit, String placement, PermissionListener cb);

    int getStatusCode(boolean async);

    void reportError(int code, String msg);

    void clearCache();

    void loadAd(int provider, String adunit, String placement, AdLoadListener cb);

    /**
     * Takes a key-value pair plus three boolean flags; checkPolicy declares the identical
     * signature.
     */
    boolean checkConfig(String key, String value, boolean override, boolean checkNative, boolean save);

    void bindView(View v, int provider, String adunit, String placement);

    int getCount();

    boolean hasFeature(String adunit);

    boolean checkPolicy(String key, String value, boolean override, boolean checkNative, boolean save);

}
