package com.kwad.components.core.plugin.report;

// Stand-in for the Kuaishou ad SDK's PluginDownloadReporter: the download steps of an offline component, as
// PluginLoadReporter sends them.
public final class PluginDownloadReporter {
    public static void reportDownloadStart(String pluginId, long duration, String stage) {
        PluginLoadReporter.report("download_start", pluginId, duration, stage);
    }

    public static void reportDownloadSuccess(String pluginId, long duration, long downloadTime, String stage) {
        PluginLoadReporter.report("download_success", pluginId, duration, downloadTime + "@" + stage);
    }

    public static void reportDownloadFail(String pluginId, long duration, int code, String stage, String msg) {
        PluginLoadReporter.report("download_fail", pluginId, duration, code + ":" + msg + "@" + stage);
    }
}
