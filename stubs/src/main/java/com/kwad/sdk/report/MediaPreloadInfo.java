package com.kwad.sdk.report;

import com.kwad.sdk.core.response.model.ResponseModel;
import com.kwad.sdk.reflect.AdTemplateInfo;
import com.kwad.sdk.reflect.ReflectSpec;
import java.util.List;

// Stand-in for the Kuaishou ad SDK's MediaPreloadInfo: the fields its in-tree parser
// (core.json.parser.PreloadConfigJsonParser) reads and writes.
public class MediaPreloadInfo extends ResponseModel {
    public long funcSwitch;
    public List<String> preloadUrls;
    public List<ActivityRule> activityRules;
    public long byteCount;
    public double sampleRate;
    public List<ReflectSpec> reflectSpecs;
    public List<AdTemplateInfo> templateInfos;

    public static class ActivityRule extends ResponseModel {
        public String primaryText;
        public String secondaryText;
    }
}
