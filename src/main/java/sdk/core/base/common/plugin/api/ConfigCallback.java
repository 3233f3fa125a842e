/*
 * Contract that looks up a config value by two keys, reports named success or failure, and takes a
 * ConfigResult listener.
 */
package sdk.core.base.common.plugin.api;

import sdk.core.base.common.plugin.model.ConfigResult;

public interface ConfigCallback {

    String getConfigValue(String configKey, String buildConfigKey);

    void onError(String name);

    void onSuccess(String name, String content);

    void setListener(ConfigResult listener);

}
