// Stand-in for the appunion ad SDK (an ad SDK, not rebuilt): the "more like this" list of a loader's ads.
package adsdk.api;

import java.util.ArrayList;
import java.util.List;

public class NativeLikeData {
    private AdLoader loader;
    private boolean loadLike;

    public void loadAd(AdLoader loader) {
        this.loader = loader;
        loadLike = true;
    }

    public void setLoadLike(boolean loadLike) { this.loadLike = loadLike; }

    public List<ApkInfo> getLikeDataList() {
        return loader == null ? new ArrayList<>() : new ArrayList<>(loader.loaded);
    }
}
