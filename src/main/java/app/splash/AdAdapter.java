/*
 * Every step has an empty body, so a subclass overrides only the steps its ad format needs.
 * Callers may call any step on any subclass without checking which steps it implements.
 */
package app.splash;

import ad.manager.AdHost;
import ad.manager.AdRequest;

/** Base of the Pangle banner and feed agents: load, render, dismiss, lose a bid, release, destroy; nothing by default. */
public abstract class AdAdapter {
    public void loadAd(AdRequest request) {
    }

    public void renderAd(AdRequest request, AdHost host) {
    }

    public void onAdDismiss(AdRequest request) {
    }

    public void onAdLoss(AdRequest request) {
    }

    public void releaseAd(AdRequest request) {
    }

    public void destroyAd(AdRequest request) {
    }
}
