package com.kwad.sdk.internal.api;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's scene: where an ad is requested for (position id, style, count).
public class SceneImpl extends ResponseModel {
    public long posId;
    public int adStyle;
    public int adNum = 1;

    public long getPosId() {
        return posId;
    }

    public int getAdStyle() {
        return adStyle;
    }

    public void setAdStyle(int adStyle) {
        this.adStyle = adStyle;
    }

    public int getAdNum() {
        return adNum;
    }

    public void setAdNum(int adNum) {
        this.adNum = adNum;
    }

    /** The scene of an app's KsScene: its position and ad count. */
    public static SceneImpl covert(com.kwad.sdk.api.KsScene scene) {
        SceneImpl impl = new SceneImpl();
        if (scene != null) {
            impl.posId = scene.getPosId();
            impl.adNum = scene.getAdNum();
        }
        return impl;
    }

    @Override
    public SceneImpl clone() {
        SceneImpl copy = new SceneImpl();
        copy.posId = posId;
        copy.adStyle = adStyle;
        copy.adNum = adNum;
        return copy;
    }
}
