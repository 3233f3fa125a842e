package com.kwad.components.ad.reward;

// Stand-in for the Kuaishou ad SDK's PlayableCloseHelper: closes the playable shown over a reward page; the
// stand-in shows no playable, so there is nothing to close.
public final class PlayableCloseHelper {
    private static final PlayableCloseHelper INSTANCE = new PlayableCloseHelper();

    public static PlayableCloseHelper getInstance() {
        return INSTANCE;
    }

    public void notifyClose() {
    }
}
