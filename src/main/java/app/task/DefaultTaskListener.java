/*
 * A TaskController subclass for ad load callbacks in which only onLoadReady and onLoadStart must
 * be implemented. The other six callbacks default to doing nothing, so a subclass overrides only
 * the ones it needs.
 */
package app.task;

import ad.manager.AdHost;
import ad.manager.AdRequest;

public abstract class DefaultTaskListener extends TaskController {

    public void onLoadPrepare(AdRequest adRequest) {

    }

    public void onLoadCancel(AdRequest adRequest) {
        //noop
    }

    public abstract void onLoadReady(AdRequest adRequest);

    public abstract void onLoadStart(AdRequest adRequest);

    public void onLoadSuccess(AdRequest adRequest) {
        //noop
    }

    public void onLoadPause(AdRequest adRequest) {
        //noop
    }

    public void onLoadFailed(AdRequest adRequest) {

        //noop
    }

    public void onLoadResult(AdRequest adRequest, AdHost adInfo) {
        //noop
    }
}
