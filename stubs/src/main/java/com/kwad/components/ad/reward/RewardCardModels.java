package com.kwad.components.ad.reward;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's RewardCardModels: only the models nested in it, which the in-tree parsers
// fill.
public final class RewardCardModels {
    public static class RewardCardInfo extends ResponseModel {
        public int style;
        public String title;
        public String subtitle;
        public String actionText;
        public String iconUrl;
        public String endText;
        public String tipText;
        public String imageUrl;
        public String videoUrl;
        public String footer;
    }
}
