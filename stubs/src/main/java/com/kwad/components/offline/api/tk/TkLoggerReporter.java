package com.kwad.components.offline.api.tk;

import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.ReportBuilder;
import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

// Stand-in for the Kuaishou ad SDK's TkLoggerReporter: the template engine's load and download steps are
// sent as commercial logs, tagged by the step, with its message.
public final class TkLoggerReporter {
    private static final TkLoggerReporter INSTANCE = new TkLoggerReporter();

    public static TkLoggerReporter get() {
        return INSTANCE;
    }

    public void reportTKSOLoad(String step, JSONObject msg) {
        report("tk_so_load", step, msg);
    }

    public void reportTKSODownload(String step, JSONObject msg) {
        report("tk_so_download", step, msg);
    }

    private static void report(String event, String step, final JSONObject msg) {
        CommercialReporter.report(ReportBuilder.create().setCategory("ad_tk_monitor").setRatio(1.0d)
                .setTags(event, step).setInfo(new JsonModel() {
                    @Override
                    public void parseJson(JSONObject json) {
                    }

                    @Override
                    public JSONObject toJson() {
                        return msg;
                    }
                }));
    }
}
