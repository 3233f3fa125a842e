/*
 * Requests aggregated scene templates when the presenter is bound and relays every loader callback
 * to the listeners held in listenerHolder. The request goes out only if the bound template has a
 * scene and local ads are enabled, with this presenter as the listener. On success, the first
 * template decides whether a cache key and type are saved, and this happens before the list is
 * fanned out. mAdTemplate and listenerHolder are not declared in this class.
 */
package com.kwad.components.ad.reward.presenter;

import androidx.annotation.Nullable;

import com.kwad.components.core.scene.SceneLoader;
import com.kwad.components.core.scene.SceneTemplate;
import com.kwad.sdk.core.local.LocalConfigHelper;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdDataHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.zc.dc.ORIM;

import java.util.List;

/**
 * 激励的广告加载
 */
public final class AdLoadPresenter extends BasePresenter implements SceneLoader.LoadListener {
    @Override
    public final void onBind() {
        // Base binding runs before the load request is issued.
        super.onBind();

        boolean isLocalAdEnabled = LocalConfigHelper.isLocalAdEnabled();
        Logger2.debug(ORIM.decode(new byte[]{}, 38), ORIM.decode(new byte[]{}, 115) + isLocalAdEnabled);
        final SceneImpl sceneImpl = mAdTemplate.mAdScene;
        // Both conditions must hold; otherwise nothing is loaded and no callback ever reaches the
        // held listeners.
        if (sceneImpl != null && isLocalAdEnabled) {
            SceneLoader.loadAggregate(sceneImpl, this);
        }
    }

    @Override
    public final void onTemplates(@Nullable List<SceneTemplate> list) {
        // A null or empty result returns early, so listeners get no onTemplates call at all rather
        // than an empty list.
        if (list == null || list.size() == 0) {
            return;
        }

        Logger2.debug(ORIM.decode(new byte[]{}, 88), ORIM.decode(new byte[]{}, 193) + list.size());
        // Only the first template decides caching; the full list is still forwarded unchanged.
        final AdTemplate adTemplate = list.get(0).getAdTemplate();
        boolean shouldCache = AdDataHelper.shouldSaveCache(adTemplate);
        List<SceneLoader.LoadListener> loadListeners = listenerHolder.getLoadListeners();
        if (shouldCache) {
            String cacheKey = AdDataHelper.getCacheKey(adTemplate);
            String cacheType = AdDataHelper.getCacheType(adTemplate);
            LocalConfigHelper.saveCache(cacheKey, cacheType);
        }
        // A null listener list means the result is dropped after caching.
        if (loadListeners != null) {
            for (SceneLoader.LoadListener listener : loadListeners) {
                listener.onTemplates(list);
            }
        }
    }

    @Override
    public final void onError(int error, String errorMsg) {
        // Errors are relayed the same way as results, with the code and message passed through as
        // given.
        List<SceneLoader.LoadListener> loadListeners = listenerHolder.getLoadListeners();
        if (loadListeners != null) {
            for (SceneLoader.LoadListener listener : loadListeners) {
                listener.onError(error, errorMsg);
            }
        }
    }

    @Override
    public final void onRequestResult(int adTemplates) {
        List<SceneLoader.LoadListener> loadListeners = listenerHolder.getLoadListeners();
        if (loadListeners != null) {
            for (SceneLoader.LoadListener listener : loadListeners) {
                listener.onRequestResult(adTemplates);
            }
        }
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
    }
}
