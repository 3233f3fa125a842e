/*
 * Contract to log in with a Context, reporting through a LoginStateListener, and to log out.
 */
package sdk.core.base.common.plugin.api;

import android.content.Context;

import sdk.core.base.common.plugin.model.LoginStateListener;

public interface LoginListener {

    void onLogin(Context context, LoginStateListener cb);

    void onLogout();

}
