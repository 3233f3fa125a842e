package com.kwad.sdk.core.report;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's report action: one numbered SDK action to report.
public class ReportAction extends ResponseModel {
    public final long actionId;
    public int playerType;

    public ReportAction(long actionId) {
        this.actionId = actionId;
    }
}
