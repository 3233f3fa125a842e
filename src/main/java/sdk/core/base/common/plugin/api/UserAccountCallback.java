/*
 * Contract pairing a UserInfo getter and setter with a setter for a UserAccountListener callback.
 */
package sdk.core.base.common.plugin.api;

import sdk.core.base.common.plugin.model.user.UserAccountListener;
import sdk.core.base.common.plugin.model.user.UserInfo;

public interface UserAccountCallback {

    UserInfo getUserInfo();

    void setUserCallback(UserAccountListener cb);

    void setUserInfo(UserInfo info);

}
