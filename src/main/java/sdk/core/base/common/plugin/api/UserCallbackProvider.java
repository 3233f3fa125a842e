/*
 * Contract pairing a UserInfo getter and setter with a setter for a DownloadResultListener
 * callback.
 */
package sdk.core.base.common.plugin.api;

import sdk.core.base.common.plugin.model.user.DownloadResultListener;
import sdk.core.base.common.plugin.model.user.UserInfo;

public interface UserCallbackProvider {

    UserInfo getUserInfo();

    void setDownloadCallback(DownloadResultListener cb);

    void setUserInfo(UserInfo info);

}
