package com.kwad.sdk.core.report;

import android.content.Context;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's report base: a report of some type for an app, made in a context.
public abstract class BaseReport extends ResponseModel {
    public final transient Context context;
    public final String name;
    public final int appId;
    public final String reportType;

    protected BaseReport(Context context, String name, int appId, String reportType) {
        this.context = context;
        this.name = name;
        this.appId = appId;
        this.reportType = reportType;
    }
}
