/*
 * Contract with a Context init and a boolean readiness query.
 */
package sdk.core.base.common.plugin.api;

import android.content.Context;

public interface ReadyChecker {

    void init(Context context);

    boolean isReady();

}
