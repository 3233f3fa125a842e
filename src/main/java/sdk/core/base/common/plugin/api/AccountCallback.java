/*
 * Contract pairing a UserInfo getter and setter with a method that attaches an AccountListener.
 */
package sdk.core.base.common.plugin.api;

import sdk.core.base.common.plugin.model.user.AccountListener;
import sdk.core.base.common.plugin.model.user.UserInfo;

public interface AccountCallback {

    UserInfo getUserInfo();

    void setAccountListener(AccountListener listener);

    void setUserInfo(UserInfo info);

}
