/*
 * Contract with a Context init and an event hook taking a string.
 */
package sdk.core.base.common.plugin.api;

import android.content.Context;

public interface ContextEventListener {

    void init(Context context);

    void onEvent(Context context, String to);

}
