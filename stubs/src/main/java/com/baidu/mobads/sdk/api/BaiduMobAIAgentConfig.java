package com.baidu.mobads.sdk.api;

/** Stand-in for the Baidu SDK's AI-agent settings (not served). */
public class BaiduMobAIAgentConfig {
    private final String appSid;
    private final String taId;
    private final String componentId;
    private final String securityKey;
    private final String accessKey;
    private final String query;
    private final String tagId;

    public BaiduMobAIAgentConfig(String appSid, String taId, String componentId, String securityKey,
                                 String accessKey, String query, String tagId) {
        this.appSid = appSid;
        this.taId = taId;
        this.componentId = componentId;
        this.securityKey = securityKey;
        this.accessKey = accessKey;
        this.query = query;
        this.tagId = tagId;
    }

    public String getAppSid() {
        return appSid;
    }

    public String getTaId() {
        return taId;
    }

    public String getComponentId() {
        return componentId;
    }

    public String getSecurityKey() {
        return securityKey;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public String getQuery() {
        return query;
    }

    public String getTagId() {
        return tagId;
    }
}
