package com.kwad.sdk.core.response.model;

// Stand-in for the Kuaishou ad SDK's TemplateConfig: the fields its in-tree parser
// (core.json.parser.TemplateConfigParser) reads and writes.
public class TemplateConfig extends ResponseModel {
    public String h5Url;
    public String h5Version;
    public String h5Checksum;
}
