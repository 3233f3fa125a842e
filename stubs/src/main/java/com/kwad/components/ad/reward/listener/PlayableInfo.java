package com.kwad.components.ad.reward.listener;

// Stand-in for the Kuaishou ad SDK's PlayableInfo: what is known of a playable being opened.
public class PlayableInfo {
}
