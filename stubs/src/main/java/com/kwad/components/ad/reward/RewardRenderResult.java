package com.kwad.components.ad.reward;

// Stand-in for the Kuaishou ad SDK's RewardRenderResult: how a reward page is rendered.
public enum RewardRenderResult {
    DEFAULT, LIVE_TK, TK_IMAGE, FULLSCREEN_TK
}
