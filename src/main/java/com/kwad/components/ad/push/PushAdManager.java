/*
 * Tracks which ads are currently attached and which proxy pages are open, and decides when queued
 * push tasks may fire. Ads report attach and detach through the lifecycle listener registered on
 * them. Attaching an eligible ad creates a PushAdTask and starts its load. Detaching an ad passes
 * it to every task and, for ads of the listed styles, tries to schedule. Closing the last proxy
 * page also tries to schedule. Scheduling only proceeds when isPushAllowed finds no listed-style
 * ad still attached and no page open.
 */
package com.kwad.components.ad.push;

import com.kwad.components.core.internal.api.AdItem;
import com.kwad.components.core.internal.api.AdLifecycleListener;
import com.kwad.components.core.proxy.ProxyListener;
import com.kwad.components.core.proxy.ProxyManager;
import com.kwad.components.core.proxy.ProxyPage;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.zc.dc.ORIM;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import com.zc.dc.StringDecoder;

public class PushAdManager implements AdLifecycleListener {
    /**
     * Shared dummy value: both weak maps serve as sets of their keys, and weak keys let an entry
     * drop out once its ad or page is no longer strongly reachable.
     */
    private static final Object placeholder = new Object();
    /**
     * Ad style values that block pushing for as long as an ad with that style stays tracked;
     * filled once in the constructor.
     */
    private Set<Integer> pushStyles = new HashSet();
    private List<PushAdTask> pushTasks = new ArrayList();
    private Map<AdItem, Object> pendingAds = new WeakHashMap();
    private Map<ProxyPage, Object> activePages = new WeakHashMap();
    /**
     * Registered with ProxyManager in the constructor to track open proxy pages; when the page
     * count reaches zero, scheduling is retried, because an open page is one of the two blocking
     * conditions.
     */
    private ProxyListener lifecycleListener = new ProxyListener() {
        @Override
        public final void onPageAttached(ProxyPage proxyPage) {
            super.onPageAttached(proxyPage);
            activePages.put(proxyPage, placeholder);
        }

        @Override
        public final void onPageDetached(ProxyPage proxyPage) {
            super.onPageDetached(proxyPage);
            activePages.remove(proxyPage);
            if (activePages.isEmpty()) {
                schedulePushTasks();
            }
        }
    };
    private static volatile PushAdManager instance;

    /**
     * Double-checked lazy creation; the volatile field makes the fully built instance visible to
     * threads that skip the lock.
     */
    public static PushAdManager getInstance() {
        if (instance == null) {
            synchronized (PushAdManager.class) {
                if (instance == null) {
                    instance = new PushAdManager();
                }
            }
        }
        return instance;
    }

    private PushAdManager() {
        ProxyManager.getInstance().registerListener(lifecycleListener);
        pushStyles.add(2);
        pushStyles.add(3);
        pushStyles.add(13);
        pushStyles.add(6);
    }

    /**
     * A null template counts as not a push style, so it neither blocks pushing nor triggers
     * scheduling.
     */
    private boolean isPushStyle(AdTemplate adTemplate) {
        return adTemplate != null && pushStyles.contains(adTemplate.adStyle);
    }

    /**
     * The ad is tracked first, then only if it supports push and its ad info allows showing, a
     * task is created, starts loading, and is kept so a later detach can reach it.
     */
    private void addPendingAd(AdItem adItem) {
        pendingAds.put(adItem, placeholder);
        if (shouldPushAd(adItem)) {
            PushAdTask pushAdTask = new PushAdTask(adItem);
            pushAdTask.loadPushAd();
            pushTasks.add(pushAdTask);
        }
    }

    private static boolean shouldPushAd(AdItem adItem) {
        if (!adItem.supportPushAd()) {
            return false;
        }
        return AdInfoHelper.shouldShowAdPush(AdTemplateHelper.getAdInfo(adItem.getAdTemplate()));
    }

    /**
     * Every task receives the detached ad, and each one ignores ads whose template differs from
     * its own. Only listed-style ads trigger scheduling here, because only those were blocking.
     */
    private void removePendingAd(AdItem adItem) {
        pendingAds.remove(adItem);
        for (PushAdTask pushAdTask : pushTasks) {
            pushAdTask.onAdUpdated(adItem);
        }
        if (isPushStyle(adItem.getAdTemplate())) {
            schedulePushTasks();
        }
    }

    // Allowed only while no tracked ad of the listed styles remains and no proxy page is open.
    public final synchronized boolean isPushAllowed() {
        for (AdItem adItem : pendingAds.keySet()) {
            if (isPushStyle(adItem.getAdTemplate())) {
                return false;
            }
        }
        return activePages.isEmpty();
    }

    private synchronized void schedulePushTasks() {
        boolean isPushAllowed = isPushAllowed();
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 42));
        sb.append(isPushAllowed);
        Logger2.d(ORIM.decode(new byte[]{}, 157), sb.toString());
        if (isPushAllowed) {
            for (PushAdTask pushAdTask : pushTasks) {
                pushAdTask.schedulePush();
            }
        }
    }

    /**
     * A null item is ignored; otherwise this manager starts receiving that item's attach and
     * detach callbacks.
     */
    public final void registerListener(AdItem adItem) {
        if (adItem != null) {
            adItem.registerListener(this);
        }
    }

    public final void unregisterListener(AdItem adItem) {
        if (adItem != null) {
            adItem.unregisterListener(this);
        }
    }

    @Override
    public final void onAdAttached(AdItem adItem) {
        addPendingAd(adItem);
    }

    @Override
    public final void onAdDetached(AdItem adItem) {
        // Unregistering after removal stops further callbacks from an ad that has already
        // detached.
        removePendingAd(adItem);
        unregisterListener(adItem);
    }

    /**
     * Called from a task's dialog close callback so the finished task no longer receives ads or
     * schedule calls.
     */
    public final void removePushTask(PushAdTask pushAdTask) {
        if (pushAdTask != null) {
            pushTasks.remove(pushAdTask);
        }
    }
}
