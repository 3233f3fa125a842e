package com.kwad.components.core.internal.api;

import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Stand-in for the Kuaishou ad SDK's AdItem: an ad the app shows, whose listeners hear when it is attached
// (shown) and detached; it supports a push ad when its ad allows one.
public class AdItem implements AdTemplateHolder {
    private final AdTemplate adTemplate;
    private final List<AdLifecycleListener> listeners = new CopyOnWriteArrayList<>();

    public AdItem(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
    }

    @Override
    public AdTemplate getAdTemplate() {
        return adTemplate;
    }

    public boolean supportPushAd() {
        return AdInfoHelper.shouldShowAdPush(AdTemplateHelper.getAdInfo(adTemplate));
    }

    public void registerListener(AdLifecycleListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(AdLifecycleListener listener) {
        listeners.remove(listener);
    }

    /** The ad's view was attached: the listeners are told. */
    public void notifyAttached() {
        for (AdLifecycleListener listener : listeners) {
            listener.onAdAttached(this);
        }
    }

    /** The ad's view was detached: the listeners are told. */
    public void notifyDetached() {
        for (AdLifecycleListener listener : listeners) {
            listener.onAdDetached(this);
        }
    }
}
