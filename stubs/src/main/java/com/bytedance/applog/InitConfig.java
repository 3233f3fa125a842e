package com.bytedance.applog;

/** Stand-in for the AppLog SDK's start settings (analytics SDK, not rebuilt): app id, channel and switches. */
public final class InitConfig {
    private final String aid;
    private final String channel;
    private int uriConfig;
    private boolean logEnable;
    private boolean enablePlay;
    private ILogger logger;

    public InitConfig(String aid, String channel) {
        this.aid = aid;
        this.channel = channel;
    }

    public String getAid() {
        return aid;
    }

    public String getChannel() {
        return channel;
    }

    public void setUriConfig(int uriConfig) {
        this.uriConfig = uriConfig;
    }

    public void setLogEnable(boolean logEnable) {
        this.logEnable = logEnable;
    }

    public boolean isLogEnable() {
        return logEnable;
    }

    public void setEnablePlay(boolean enablePlay) {
        this.enablePlay = enablePlay;
    }

    public void setLogger(ILogger logger) {
        this.logger = logger;
    }
}
