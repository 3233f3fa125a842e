package com.kwad.sdk.report.model;

import com.kwad.sdk.core.response.base.ResponseModel;

// Stand-in for the Kuaishou ad SDK's NameInfo: a name and its description.
public class NameInfo extends ResponseModel {
    public String name;
    public String description;

    public NameInfo() {
    }

    public NameInfo(String name, String description) {
        this.name = name;
        this.description = description;
    }
}
