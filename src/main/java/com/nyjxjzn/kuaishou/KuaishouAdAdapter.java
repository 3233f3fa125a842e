/*
 * Every BaseAdAdapter call is passed on to one InterstitialAdAgent owned by this adapter, so
 * loading, showing and closing a request all go through the same agent; checkAD does nothing.
 */
package com.nyjxjzn.kuaishou;

import ad.manager.AdHost;
import ad.manager.AdRequest;
import ad.manager.BaseAdAdapter;
import app.ad.interstitial.InterstitialAdAgent;

/**
 * The app's adapter of the Kuaishou ad SDK (its log tag is the one the Kuaishou ad agents log under): the network's
 * interstitial and full-screen video ads, through its agent (InterstitialAdAgent).
 */
public final class KuaishouAdAdapter extends BaseAdAdapter {
    /**
     * The simple class name, while getName returns the fully qualified one.
     */
    public static final String TAG = KuaishouAdAdapter.class.getSimpleName();

    private final InterstitialAdAgent agent = new InterstitialAdAgent();

    @Override
    public String getName() {
        return KuaishouAdAdapter.class.getName();
    }

    @Override
    public void checkAD(AdRequest request) {
    }

    @Override
    public void loadAD(AdRequest request) {
        agent.loadAd(request);
    }

    @Override
    public void openAD(AdRequest request, AdHost host) {
        agent.showAd(request, host);
    }

    @Override
    public void closeAD(AdRequest request) {
        agent.closeAd(request);
    }

    @Override
    public void clearTimeOutAd(AdRequest request) {
        // A timed-out ad is reported to the agent as a failed exposure.
        agent.reportExposureFailed(request);
    }
}
