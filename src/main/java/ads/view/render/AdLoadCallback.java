/*
 * Declares a callback that can be closed and asked whether an ad should show.
 */
package ads.view.render;

import app.ads.banner2.ViewHost;
import app.net.channel.base.SessionState;
import app.net.session.Connection;

public interface AdLoadCallback {

    void close();

    boolean shouldShowAd(Connection data, ViewHost target,
                         SessionState out);
}
