/*
 * loadAd and requestAd are separate hooks, and only showAd receives the AdHost it renders into. No
 * step returns a value, so subclasses report outcomes through the AdRequest.
 */
package app.splash;

import ad.manager.AdHost;
import ad.manager.AdRequest;

/** Base of the Pangle agents (HeadlineAdapter's loaders): every step of an ad's life, doing nothing unless overridden. */
public abstract class EmptyHolder {
    public void loadAd(AdRequest request) {
    }

    public void requestAd(AdRequest request) {
    }

    public void showAd(AdRequest request, AdHost host) {
    }

    public void closeAd(AdRequest request) {
    }

    public void discardAd(AdRequest request) {
    }

    public void releaseAd(AdRequest request) {
    }
}
