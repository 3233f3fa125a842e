/*
 * Mutable holder for an app's ad account settings: id, key, name, secret, type, label and tag,
 * each a public field with a plain getter and setter that does no validation.
 */
package ads.resources;

/**
 * Because the fields are public, callers may bypass the accessors. Unset strings stay null, and
 * appType defaults to 0.
 */
public class AdConfigData {
    public String appId;
    public String appKey;
    public String appName;
    public String appSecret;
    public int appType;
    public String appLabel;
    public String appTag;

    public String getAppTag() {
        return appTag;
    }
    public void setAppKey(String value) {
        appKey = value;
    }
    public void setAppType(int value) {
        appType = value;
    }
    public int getAppType() {
        return appType;
    }
    public void setAppName(String value) {
        appName = value;
    }
    public void setAppSecret(String value) {
        appSecret = value;
    }
    public String getAppSecret() {
        return appSecret;
    }
    public String getAppKey() {
        return appKey;
    }
    public void setAppLabel(String value) {
        appLabel = value;
    }
    public void setAppId(String value) {
        appId = value;
    }
    public String getAppId() {
        return appId;
    }
    public String getAppLabel() {
        return appLabel;
    }
    public String getAppName() {
        return appName;
    }
    public void setAppTag(String value) {
        appTag = value;
    }

}
