package com.kwad.sdk.reflect;

import com.kwad.sdk.core.response.model.ResponseModel;
import java.util.List;

// Stand-in for the Kuaishou ad SDK's AdTemplateInfo: the fields its in-tree parser
// (core.json.parser.AdTemplateParser2) reads and writes.
public class AdTemplateInfo extends ResponseModel {
    public int type;
    public List<String> primaryItems;
    public ReflectSpec reflectSpec;
    public List<String> secondaryItems;
    public List<String> extraItems;
}
