/*
 * Contract pairing a UserInfo getter and setter with a setter for a UserListener.
 */
package sdk.core.base.common.plugin.api;

import sdk.core.base.common.plugin.model.user.UserInfo;
import sdk.core.base.common.plugin.model.user.UserListener;

public interface UserCallback {

    UserInfo getUserInfo();

    void setUserListener(UserListener listener);

    void setUserInfo(UserInfo info);

}
