/*
 * Single-method contract that initializes an implementation from an Android Context.
 */
package sdk.core.base.common.plugin.api;

import android.content.Context;

public interface ContextInitializer {

    void init(Context context);

}
