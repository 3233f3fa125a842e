/*
 * Contract holding a UserInfo and a token string, with setters for a ResponseListener login
 * callback and a PayInfo value.
 */
package sdk.core.base.common.plugin.api;

import sdk.core.base.common.plugin.model.user.PayInfo;
import sdk.core.base.common.plugin.model.user.ResponseListener;
import sdk.core.base.common.plugin.model.user.UserInfo;

public interface UserSessionCallback {

    UserInfo getUserInfo();

    void setLoginCallback(ResponseListener cb);

    void setPayCallback(final PayInfo cb);

    void setUserInfo(final UserInfo info);

    String getToken();

}
