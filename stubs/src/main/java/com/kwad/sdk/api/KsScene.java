package com.kwad.sdk.api;

// Stand-in for the Kuaishou ad SDK's KsScene: which ad position to load and how many ads.
public class KsScene {
    private final long posId;
    private int adNum = 1;

    private KsScene(long posId) {
        this.posId = posId;
    }

    public long getPosId() {
        return posId;
    }

    public int getAdNum() {
        return adNum;
    }

    public void setAdNum(int adNum) {
        this.adNum = adNum;
    }

    public static class Builder {
        private final KsScene scene;

        public Builder(long posId) {
            scene = new KsScene(posId);
        }

        public Builder adNum(int adNum) {
            scene.setAdNum(adNum);
            return this;
        }

        public KsScene build() {
            return scene;
        }
    }
}
