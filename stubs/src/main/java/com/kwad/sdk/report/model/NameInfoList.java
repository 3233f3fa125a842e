package com.kwad.sdk.report.model;

import com.kwad.sdk.core.response.model.ResponseModel;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the Kuaishou ad SDK's NameInfoList: a list of names with their descriptions.
public class NameInfoList extends ResponseModel {
    public List<NameInfo> nameInfos = new ArrayList<>();
}
