package com.kwad.components.ad.reward.apkinfo;

// Stand-in for the Kuaishou ad SDK's H5ClickCallback: told the text and progress an H5 card's button shows.
public class H5ClickCallback {
    public void onH5Action(String text, int progress) {
    }
}
