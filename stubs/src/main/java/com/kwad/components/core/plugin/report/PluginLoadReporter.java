package com.kwad.components.core.plugin.report;

import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.ReportBuilder;

// Stand-in for the Kuaishou ad SDK's PluginLoadReporter: each step of loading an offline component is sent
// as a commercial log tagged by the step and the component, with the time since the load began.
public final class PluginLoadReporter {
    static void report(String step, String pluginId, long duration, String detail) {
        CommercialReporter.report(ReportBuilder.create().setCategory("ad_offline_compo").setRatio(1.0d)
                .setTags(step, pluginId + "|" + duration + "|" + detail));
    }

    public static void reportInitStart(String pluginId, long duration) {
        report("init_start", pluginId, duration, "");
    }

    public static void reportLoadStart(String pluginId, long duration, String stage) {
        report("load_start", pluginId, duration, stage);
    }

    public static void reportUseInstalled(String pluginId, long duration, int state) {
        report("use_installed", pluginId, duration, String.valueOf(state));
    }

    public static void reportPluginLoaded(String pluginId, long duration, String stage) {
        report("plugin_loaded", pluginId, duration, stage);
    }

    public static void reportClassLoadStart(String pluginId, long duration) {
        report("class_load_start", pluginId, duration, "");
    }

    public static void reportLoadSuccess(String pluginId, long duration, int state) {
        report("load_success", pluginId, duration, String.valueOf(state));
    }

    public static void reportLoadFail(String pluginId, long duration, int code, String msg, String stage) {
        report("load_fail", pluginId, duration, code + ":" + msg + "@" + stage);
    }

    public static void reportLoadCancel(String pluginId, long duration, String stage) {
        report("load_cancel", pluginId, duration, stage);
    }
}
